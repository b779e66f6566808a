// Stand-in for Minecraft 1.20.1's Mob, not the real code: the server AI step runs the target and goal selectors, m_8024_, then the navigation.
package net.minecraft.world.entity;

import net.minecraft.sounds.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.entity.ai.goal.*;
import net.minecraft.world.entity.ai.navigation.*;
import net.minecraft.world.entity.ai.sensing.*;
import net.minecraft.world.level.*;

public abstract class Mob extends LivingEntity {
  protected final GoalSelector f_21345_ = new GoalSelector(), f_21346_ = new GoalSelector();
  protected int f_21364_;
  private final PathNavigation navigation = new PathNavigation(this);
  private final Sensing sensing = new Sensing(this);
  private LivingEntity target;
  private boolean persistent;

  protected Mob(EntityType<? extends Mob> type, Level level) {
    super(type, level);
    if (!level.f_46443_) m_8099_();
  }

  protected void m_8099_() {}
  protected void m_8024_() {}
  /**
   * Unlike the game, sensing is not ticked and m_8024_ runs before navigation rather than after
   * it.
   */
  @Override protected void serverAiStep() { f_21346_.tick(); f_21345_.tick(); m_8024_(); navigation.tick(); }
  protected SoundEvent m_7515_() { return null; }
  protected SoundEvent m_7975_(net.minecraft.world.damagesource.DamageSource source) { return null; }
  protected SoundEvent m_5592_() { return null; }
  public boolean m_6785_(double distance) { return true; }
  public boolean m_7327_(Entity target) { return target.m_6469_(m_269291_().m_269333_(this), (float) m_21133_(Attributes.f_22281_)); }
  public PathNavigation m_21573_() { return navigation; }
  public Sensing m_21574_() { return sensing; }
  public LivingEntity m_5448_() { return target; }
  public void m_6710_(LivingEntity target) { this.target = target; }
  public void m_21530_() { persistent = true; }
  public void m_21409_(EquipmentSlot slot, float chance) {}
}
