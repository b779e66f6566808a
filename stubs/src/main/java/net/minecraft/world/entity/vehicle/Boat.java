// Stand-in for Minecraft 1.20.1's Boat, not the real code: floats on water and moves by its rider's paddle inputs.
package net.minecraft.world.entity.vehicle;

import net.minecraft.nbt.*;
import net.minecraft.world.*;
import net.minecraft.world.damagesource.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.minecraft.world.phys.*;

public class Boat extends Entity {
  private boolean left, right, forward, backward;
  private float damage;

  public Boat(EntityType<? extends Boat> type, Level level) { super(type, level); }

  /**
   * Always the same item whatever the boat's wood type; Minecraft's Boat picks it from the type.
   */
  public Item m_38369_() { return Items.f_41852_; }
  public void m_38342_(boolean left, boolean right, boolean forward, boolean backward) { this.left = left; this.right = right; this.forward = forward; this.backward = backward; }
  @Override protected void m_8097_() {}
  @Override public LivingEntity m_6688_() { return m_20197_().isEmpty() ? null : m_20197_().get(0) instanceof LivingEntity rider ? rider : null; }

  @Override public InteractionResult m_6096_(Player player, InteractionHand hand) {
    if (player.m_6144_()) return InteractionResult.PASS;
    return m_20197_().size() < 2 && player.m_7998_(this, false) ? InteractionResult.m_19078_(m_9236_().f_46443_) : InteractionResult.PASS;
  }

  @Override public void m_8119_() {
    super.m_8119_();
    if (m_6688_() != null) {
      m_146922_(m_146908_() + (right ? 1 : 0) - (left ? 1 : 0));
      float push = (forward ? 0.04F : 0) - (backward ? 0.005F : 0);
      double yaw = Math.toRadians(m_146908_());
      m_20256_(m_20184_().m_82520_(-Math.sin(yaw) * push, 0, Math.cos(yaw) * push));
    }
    Vec3 motion = m_20184_();
    motion = m_20069_() ? new Vec3(motion.f_82479_ * 0.9, Math.max(motion.f_82480_, 0) * 0.5, motion.f_82481_ * 0.9) : motion.m_82520_(0, -0.04, 0);
    m_20256_(motion);
    m_6478_(motion);
  }

  @Override public boolean m_6469_(DamageSource source, float amount) {
    if (m_9236_().f_46443_ || m_213877_()) return true;
    damage += amount * 10;
    if (damage > 40 || source.m_7639_() instanceof Player player && player.m_150110_().f_35937_) {
      if (m_9236_().m_46469_().m_46207_(GameRules.f_46137_)) m_213560_(source);
      m_146870_();
    }
    return true;
  }

  protected void m_213560_(DamageSource source) { m_19998_(m_38369_()); }
  /**
   * Nothing is saved or loaded; Minecraft's Boat stores its wood type.
   */
  @Override protected void m_7380_(CompoundTag tag) {}
  @Override protected void m_7378_(CompoundTag tag) {}
}
