// Stand-in for Minecraft 1.20.1's TargetGoal, not the real code: keeps the mob's target while it stays attackable.
package net.minecraft.world.entity.ai.goal.target;

import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.entity.ai.goal.*;
import net.minecraft.world.entity.player.*;

public abstract class TargetGoal extends Goal {
  protected final Mob mob;

  protected TargetGoal(Mob mob) { this.mob = mob; }

  /** Alive, in the mob's level, within its follow range, and no creative or spectating player. */
  protected boolean valid(LivingEntity target) {
    return target != null && target != mob && target.m_6084_() && target.m_9236_() == mob.m_9236_() && !(target instanceof Player player && (player.m_7500_() || player.m_5833_()))
      && mob.m_20280_(target) <= Math.pow(mob.m_21133_(Attributes.f_22277_), 2);
  }

  @Override public boolean m_8045_() { return valid(mob.m_5448_()); }
  @Override public void m_8041_() { mob.m_6710_(null); }
}
