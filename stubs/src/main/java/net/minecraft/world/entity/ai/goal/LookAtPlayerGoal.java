// Stand-in for Minecraft 1.20.1's LookAtPlayerGoal, not the real code.
package net.minecraft.world.entity.ai.goal;

import net.minecraft.world.entity.*;

public class LookAtPlayerGoal extends Goal {
  public LookAtPlayerGoal(Mob mob, Class<? extends LivingEntity> look, float range) {}
}
