// Stand-in for Minecraft 1.20.1's LivingEntity, not the real code: health from attributes, hurt and death events, effects, equipment.
package net.minecraft.world.entity;

import java.util.*;
import net.minecraft.nbt.*;
import net.minecraft.server.level.*;
import net.minecraft.world.*;
import net.minecraft.world.damagesource.*;
import net.minecraft.world.effect.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.storage.loot.*;
import net.minecraft.world.level.storage.loot.parameters.*;
import net.minecraft.world.phys.*;
import net.minecraftforge.common.*;
import net.minecraftforge.event.entity.living.*;

public abstract class LivingEntity extends Entity {
  private final AttributeSupplier attributes;
  private final Map<EquipmentSlot, ItemStack> equipment = new EnumMap<>(EquipmentSlot.class);
  private final Map<MobEffect, MobEffectInstance> effects = new LinkedHashMap<>();
  private float health;
  protected Player lastHurtByPlayer;
  public LivingEntity lastHurtByMob;
  protected int deathTime;

  protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
    super(type, level);
    attributes = DefaultAttributes.m_22297_(type);
    health = m_21233_();
  }

  public double m_21133_(Attribute attribute) { return attributes.m_22245_(attribute); }
  public float m_21223_() { return health; }
  public void m_21153_(float health) { this.health = Math.max(0, Math.min(health, m_21233_())); }
  public float m_21233_() { return (float) m_21133_(Attributes.f_22276_); }
  @Override public boolean m_6084_() { return super.m_6084_() && health > 0; }

  public ItemStack m_6844_(EquipmentSlot slot) { return equipment.getOrDefault(slot, ItemStack.f_41583_); }
  public void m_8061_(EquipmentSlot slot, ItemStack stack) { equipment.put(slot, stack); }
  public ItemStack m_21120_(InteractionHand hand) { return m_6844_(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND); }
  public void m_21008_(InteractionHand hand, ItemStack stack) { m_8061_(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND, stack); }
  public ItemStack m_21205_() { return m_21120_(InteractionHand.MAIN_HAND); }
  public ItemStack m_21206_() { return m_21120_(InteractionHand.OFF_HAND); }
  public Iterable<ItemStack> m_6168_() { return List.of(m_6844_(EquipmentSlot.FEET), m_6844_(EquipmentSlot.LEGS), m_6844_(EquipmentSlot.CHEST), m_6844_(EquipmentSlot.HEAD)); }
  public void m_21166_(EquipmentSlot slot) {}
  public void m_21190_(InteractionHand hand) {}

  public boolean m_7292_(MobEffectInstance effect) {
    MobEffectInstance old = effects.get(effect.m_19544_());
    // Always returns true and swaps in the whole new instance when it is longer or stronger,
    // whereas the game posts Forge effect events, merges the instances and returns whether
    // anything changed.
    if (old == null || effect.m_19557_() > old.m_19557_() || effect.m_19564_() > old.m_19564_()) effects.put(effect.m_19544_(), effect);
    return true;
  }
  public boolean m_21023_(MobEffect effect) { return effects.containsKey(effect); }
  public MobEffectInstance m_21124_(MobEffect effect) { return effects.get(effect); }

  public boolean m_6040_() { return false; }
  public boolean m_142582_(Entity target) {
    return target.m_9236_() == m_9236_() && m_9236_().m_45547_(new net.minecraft.world.level.ClipContext(m_146892_(), target.m_146892_(),
      net.minecraft.world.level.ClipContext.Block.COLLIDER, net.minecraft.world.level.ClipContext.Fluid.NONE, this)).m_6662_() == net.minecraft.world.phys.HitResult.Type.MISS;
  }

  /** Hurting posts LivingAttackEvent, then LivingHurtEvent; the amount left comes off the health. */
  @Override public boolean m_6469_(DamageSource source, float amount) {
    if (m_9236_().f_46443_ || m_213877_() || health <= 0) return false;
    // No armor, resistance or invulnerability ticks reduce or block the damage here, unlike the
    // game.
    if (MinecraftForge.EVENT_BUS.post(new LivingAttackEvent(this, source, amount))) return false;
    LivingHurtEvent hurt = new LivingHurtEvent(this, source, amount);
    if (MinecraftForge.EVENT_BUS.post(hurt) || hurt.getAmount() <= 0) return false;
    if (source.m_7639_() instanceof Player player) lastHurtByPlayer = player;
    if (source.m_7639_() instanceof LivingEntity attacker) lastHurtByMob = attacker;
    m_21153_(health - hurt.getAmount());
    if (health <= 0) m_6667_(source);
    return true;
  }

  @Override public boolean m_142535_(float distance, float multiplier, DamageSource source) {
    LivingFallEvent event = new LivingFallEvent(this, distance, multiplier);
    if (MinecraftForge.EVENT_BUS.post(event)) return false;
    int damage = (int) Math.ceil((event.getDistance() - 3) * event.getDamageMultiplier());
    return damage > 0 && m_6469_(source, damage);
  }

  public void m_6667_(DamageSource source) {
    // A cancelled death event leaves health at 1 here, while the game only returns.
    if (MinecraftForge.EVENT_BUS.post(new LivingDeathEvent(this, source))) { if (health <= 0) health = 1; return; }
    // Loot drops only when a player has hurt the entity, unlike the game, which also drops it when
    // no player was involved.
    if (lastHurtByPlayer != null && m_9236_() instanceof ServerLevel level) {
      LootParams params = new LootParams.Builder(level).m_287286_(LootContextParams.f_81455_, this)
        .m_287286_(LootContextParams.f_81460_, m_20182_()).m_287286_(LootContextParams.f_81456_, lastHurtByPlayer)
        .m_287235_(LootContextParamSets.f_81415_);
      level.m_7654_().m_278653_().m_278676_(m_6095_().m_20677_()).m_287195_(params).forEach(this::dropStack);
    }
  }
  private void dropStack(ItemStack stack) { m_9236_().m_7967_(new net.minecraft.world.entity.item.ItemEntity(m_9236_(), m_20185_(), m_20186_(), m_20189_(), stack)); }

  @Override public void m_8119_() {
    super.m_8119_();
    effects.values().removeIf(effect -> !effect.tick());
    if (health <= 0) { if (++deathTime >= 20) m_142687_(RemovalReason.KILLED); return; }
    if (!m_9236_().f_46443_) serverAiStep();
    travel();
  }

  protected void serverAiStep() {}

  protected void travel() {
    Vec3 motion = m_20184_();
    if (!m_20068_()) motion = m_20069_() ? motion.m_82520_(0, -0.02, 0).m_82542_(0.8, 0.8, 0.8) : motion.m_82520_(0, -0.08, 0);
    m_20256_(motion);
    m_6478_(motion);
    m_20256_(m_20184_().m_82542_(0.91, 0.98, 0.91));
  }

  @Override public void m_7380_(CompoundTag tag) { tag.m_128350_("Health", health); }
  @Override public void m_7378_(CompoundTag tag) { if (tag.m_128441_("Health")) health = tag.m_128457_("Health"); }
  @Override protected void m_8097_() {}
  public static AttributeSupplier.Builder m_21183_() {
    return AttributeSupplier.m_22244_().m_22266_(Attributes.f_22276_).m_22266_(Attributes.f_22278_).m_22266_(Attributes.f_22279_)
      .m_22266_(Attributes.f_22284_).m_22266_(Attributes.f_22285_);
  }
}
