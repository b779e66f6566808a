// Stand-in for Minecraft 1.20.1's MeleeAttackGoal, not the real code: walks to the live target and strikes through the mob's m_7327_.
package net.minecraft.world.entity.ai.goal;

import net.minecraft.world.entity.*;

public class MeleeAttackGoal extends Goal {
  private final PathfinderMob mob;
  private final double speed;
  private int cooldown;

  public MeleeAttackGoal(PathfinderMob mob, double speed, boolean followUnseen) { this.mob = mob; this.speed = speed; }

  @Override public boolean m_8036_() { return mob.m_5448_() != null && mob.m_5448_().m_6084_(); }
  @Override public void m_8041_() { mob.m_21573_().m_26573_(); }

  /** Within twice the mob's width (squared, plus the target's width) it strikes every 20 ticks; farther off it walks there. */
  @Override public void m_8037_() {
    LivingEntity target = mob.m_5448_();
    double reach = Math.pow(mob.m_6095_().width * 2, 2) + target.m_6095_().width;
    cooldown = Math.max(cooldown - 1, 0);
    if (mob.m_20280_(target) > reach) mob.m_21573_().moveTo(target, speed);
    else if (cooldown == 0) { cooldown = 20; mob.m_7327_(target); }
  }
}
