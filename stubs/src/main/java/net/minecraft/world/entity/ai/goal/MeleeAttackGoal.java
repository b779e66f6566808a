// Stand-in for Minecraft 1.20.1's MeleeAttackGoal, not the real code.
package net.minecraft.world.entity.ai.goal;

import net.minecraft.world.entity.*;

public class MeleeAttackGoal extends Goal {
  public MeleeAttackGoal(PathfinderMob mob, double speed, boolean followUnseen) {}
}
