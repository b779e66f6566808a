// Stand-in for Minecraft 1.20.1's NearestAttackableTargetGoal, not the real code: an untargeted mob takes the nearest valid entity of the type.
package net.minecraft.world.entity.ai.goal.target;

import java.util.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.*;

public class NearestAttackableTargetGoal<T extends LivingEntity> extends TargetGoal {
  private final Class<T> targetType;
  private final boolean mustSee;
  private T found;

  public NearestAttackableTargetGoal(Mob mob, Class<T> targetType, boolean mustSee) { super(mob); this.targetType = targetType; this.mustSee = mustSee; }

  @Override public boolean m_8036_() {
    if (mob.m_5448_() != null) return false;
    found = mob.m_9236_().m_6443_(targetType, mob.m_20191_().m_82400_(mob.m_21133_(Attributes.f_22277_)), t -> valid(t) && (!mustSee || mob.m_21574_().m_148306_(t)))
      .stream().min(Comparator.comparingDouble(mob::m_20280_)).orElse(null);
    return found != null;
  }
  @Override public void m_8056_() { mob.m_6710_(found); }
}
