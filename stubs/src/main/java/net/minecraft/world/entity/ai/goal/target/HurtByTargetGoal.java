// Stand-in for Minecraft 1.20.1's HurtByTargetGoal, not the real code.
package net.minecraft.world.entity.ai.goal.target;

import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.goal.*;

public class HurtByTargetGoal extends Goal {
  public HurtByTargetGoal(PathfinderMob mob, Class<?>... ignored) {}
}
