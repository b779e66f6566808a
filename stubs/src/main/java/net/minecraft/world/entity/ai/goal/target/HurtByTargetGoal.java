// Stand-in for Minecraft 1.20.1's HurtByTargetGoal, not the real code: targets the mob's last attacker.
package net.minecraft.world.entity.ai.goal.target;

import net.minecraft.world.entity.*;

public class HurtByTargetGoal extends TargetGoal {
  public HurtByTargetGoal(PathfinderMob mob, Class<?>... ignored) { super(mob); }

  @Override public boolean m_8036_() { return mob.lastHurtByMob != mob.m_5448_() && valid(mob.lastHurtByMob); }
  @Override public void m_8056_() { mob.m_6710_(mob.lastHurtByMob); }
}
