// Stand-in for Minecraft 1.20.1's PathNavigation, not the real code: no paths, a straight walk toward the entity it was sent to.
package net.minecraft.world.entity.ai.navigation;

import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.phys.*;

public class PathNavigation {
  private final Mob mob;
  private Entity goal;
  private double speed;

  public PathNavigation(Mob mob) { this.mob = mob; }
  public void moveTo(Entity goal, double speed) { this.goal = goal; this.speed = speed; }
  public void m_26573_() { goal = null; }

  /** Sets the mob's level motion toward the goal at its movement speed times the goal's speed. */
  public void tick() {
    if (goal == null) return;
    Vec3 to = goal.m_20182_().m_82546_(mob.m_20182_()).m_82542_(1, 0, 1);
    if (to.m_82556_() < 0.01) return;
    to = to.m_82541_().m_82490_(speed * mob.m_21133_(Attributes.f_22279_));
    mob.m_20256_(new Vec3(to.f_82479_, mob.m_20184_().f_82480_, to.f_82481_));
  }
}
