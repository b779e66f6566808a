/*
 * A five-phase boss that fights from a fixed home position, picking its phase from remaining
 * health and alternating between two telegraphed area attacks in each phase. Each server tick,
 * m_8024_ refreshes the boss bar, runs an 80-tick intro, and handles a phase increase by
 * cancelling any cast, summoning tagged Drowned and granting a short ward. It then pulls the boss
 * back home if it strays, and either counts down a windup with particle warnings or starts a new
 * cast once the cooldown runs out. When a windup ends, strike tests each nearby player against
 * patternHits and fanHits, using the origin, direction and marks frozen when the cast began.
 * Intro, cast, variant, warning and ward counters are kept in synched entity data behind public
 * getters, and the tag save and load keep the home, phase, intro, ward and sequence parity.
 */
package com.welrania.sailor;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerBossEvent;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.world.BossEvent;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.monster.Drowned;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public final class DrownedAdmiral extends Monster {
  /**
   * These five synched integers hold the intro countdown, the phase of the cast in progress (0
   * when idle), its variant, the remaining windup and a copy of phaseWard.
   */
  private static final EntityDataAccessor<Integer> INTRO = SynchedEntityData.m_135353_(DrownedAdmiral.class, EntityDataSerializers.f_135028_);
  private static final EntityDataAccessor<Integer> CAST = SynchedEntityData.m_135353_(DrownedAdmiral.class, EntityDataSerializers.f_135028_);
  private static final EntityDataAccessor<Integer> STYLE = SynchedEntityData.m_135353_(DrownedAdmiral.class, EntityDataSerializers.f_135028_);
  private static final EntityDataAccessor<Integer> WARNING = SynchedEntityData.m_135353_(DrownedAdmiral.class, EntityDataSerializers.f_135028_);
  private static final EntityDataAccessor<Integer> WARD = SynchedEntityData.m_135353_(DrownedAdmiral.class, EntityDataSerializers.f_135028_);
  /**
   * The title is built here with a plain 1 as its second argument, but m_8024_ rebuilds it every
   * tick with the current phase name and sets the colour by phase.
   */
  private final ServerBossEvent bar = new ServerBossEvent(Component.m_237110_("boss.sailor.admiral_phase", Component.m_237115_("entity.sailor.drowned_admiral"), 1), BossEvent.BossBarColor.BLUE, BossEvent.BossBarOverlay.NOTCHED_6);
  /**
   * Arena centre; it stays null until setHome, loading or the first server tick fills it in.
   */
  private BlockPos home;
  /**
   * Ticks until the next cast; after each strike it is reset to 180 - phase * 20, so phase 3 waits
   * 120 ticks.
   */
  private int cooldown = 60;
  private int windup;
  /**
   * Highest phase handled so far; transition work runs only when phase() exceeds it, so healing
   * back above a threshold never repeats it.
   */
  private int lastPhase = 1;
  /**
   * Phase and variant captured at cast start, so telegraph and strike draw and test the same
   * pattern for the whole windup.
   */
  private int attackPhase = 1;
  private int phaseWard;
  private int attackStyle;
  /**
   * Incremented at each cast; sequence++ % 2 gives variants 0, 1, 0, 1 in turn.
   */
  private int sequence;
  /**
   * Origin and flattened unit direction captured at cast start; every warning and hit test is
   * measured from these, not from where the boss is now.
   */
  private Vec3 castOrigin = Vec3.f_82478_;
  private Vec3 castDirection = Vec3.f_82478_;
  /**
   * Positions of up to six players at cast start, used for mark rings and the marked test in
   * strike.
   */
  private final List<Vec3> marks = new ArrayList<>();

  public DrownedAdmiral(EntityType<? extends DrownedAdmiral> type, Level level) {
    super(type, level);
    f_21364_ = 240;
    m_21530_();
    m_8061_(EquipmentSlot.MAINHAND, new ItemStack(Items.f_42383_));
    m_21409_(EquipmentSlot.MAINHAND, -2.0F);
  }

  @Override
  protected void m_8097_() {
    super.m_8097_();
    // A newly created boss starts its 80-tick intro; m_7378_ sets this to 0 when the loaded tag
    // has no intro entry.
    f_19804_.m_135372_(INTRO, 80);
    f_19804_.m_135372_(CAST, 0);
    f_19804_.m_135372_(STYLE, 0);
    f_19804_.m_135372_(WARNING, 0);
    f_19804_.m_135372_(WARD, 0);
  }

  public int introTicks() {
    return f_19804_.m_135370_(INTRO);
  }

  public int castingPhase() {
    return f_19804_.m_135370_(CAST);
  }

  public int castingVariant() {
    return f_19804_.m_135370_(STYLE);
  }

  public int warningTicks() {
    return f_19804_.m_135370_(WARNING);
  }

  public int wardTicks() {
    return f_19804_.m_135370_(WARD);
  }

  /**
   * Only variant 1 gets a suffix: phase 3, variant 1 gives "message.sailor.attack_3_alternate",
   * and variant 0 gives "message.sailor.attack_3".
   */
  public static String attackKey(int phase, int variant) {
    return "message.sailor.attack_" + phase + (variant == 1 ? "_alternate" : "");
  }

  public static AttributeSupplier.Builder attributes() {
    return Monster.m_33035_()
        .m_22268_(Attributes.f_22276_, 800.0)
        .m_22268_(Attributes.f_22284_, 16.0)
        .m_22268_(Attributes.f_22285_, 8.0)
        .m_22268_(Attributes.f_22281_, 16.0)
        .m_22268_(Attributes.f_22282_, 1.0)
        .m_22268_(Attributes.f_22278_, 0.85)
        .m_22268_(Attributes.f_22279_, 0.28)
        .m_22268_(Attributes.f_22277_, 48.0);
  }

  @Override
  protected void m_8099_() {
    f_21345_.m_25352_(0, new FloatGoal(this));
    f_21345_.m_25352_(2, new MeleeAttackGoal(this, 1.0, true));
    f_21345_.m_25352_(7, new LookAtPlayerGoal(this, Player.class, 24.0F));
    f_21345_.m_25352_(8, new RandomLookAroundGoal(this));
    f_21346_.m_25352_(1, new HurtByTargetGoal(this));
    f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(this, Player.class, true));
  }

  public void setHome(BlockPos pos) { home = pos.m_7949_(); }

  public int phase() { return phaseFor(m_21223_(), m_21233_()); }

  /**
   * Each bound is exclusive, so with max 800 a health of 640 is phase 2 and 480 is phase 3, not 2.
   * A max of 0 fails every test and gives phase 5.
   */
  public static int phaseFor(float health, float max) {
    return health > max * 0.8F ? 1 : health > max * 0.6F ? 2 : health > max * 0.4F ? 3 : health > max * 0.2F ? 4 : 5;
  }

  @Override public boolean m_6040_() { return true; }
  @Override public boolean m_6785_(double distance) { return false; }
  @Override
  public boolean m_142535_(float distance, float multiplier, DamageSource source) { return false; }
  /**
   * Melee hits are refused during the intro and while a cast is winding up.
   */
  @Override public boolean m_7327_(Entity target) { return introTicks() == 0 && windup == 0 && super.m_7327_(target); }

  @Override
  public boolean m_6469_(DamageSource source, float amount) {
    // Invulnerable during the intro and phase ward unless the source bypasses invulnerability
    if ((introTicks() > 0 || phaseWard > 0) && !source.m_269533_(DamageTypeTags.f_268738_)) return false;
    // Sources outside the bypass tag are capped at 90 per hit, so a 150-point hit deals 90;
    // sources with the tag keep their full amount.
    return super.m_6469_(source, source.m_269533_(DamageTypeTags.f_268738_) ? amount : Math.min(amount, 90));
  }

  @Override
  protected void m_8024_() {
    // All behaviour below runs only on a server level and only while the boss is alive.
    if (!(m_9236_() instanceof ServerLevel level) || !m_6084_()) return;
    if (home == null) home = m_20183_();
    int phase = phase();
    // Clamped so the bar never goes below 0 when health is negative.
    bar.m_142711_(Math.max(0F, m_21223_() / m_21233_()));
    bar.m_6456_(Component.m_237110_("boss.sailor.admiral_phase", Component.m_237115_("entity.sailor.drowned_admiral"), Component.m_237115_("boss.sailor.phase_" + phase)));
    bar.m_6451_(switch (phase) { case 1 -> BossEvent.BossBarColor.YELLOW; case 3 -> BossEvent.BossBarColor.PURPLE; case 4 -> BossEvent.BossBarColor.WHITE; case 5 -> BossEvent.BossBarColor.RED; default -> BossEvent.BossBarColor.BLUE; });
    // During the intro the boss is held still and skips super.m_8024_ and all attack logic. Rings
    // grow as the count falls, for example radius 0 at 80, 6.0 at 40 and 11.4 at 4, with sounds on
    // the first and last tick.
    if (introTicks() > 0) {
      m_21573_().m_26573_();
      m_20256_(Vec3.f_82478_);
      int time = introTicks();
      f_19804_.m_135381_(INTRO, time - 1);
      if (time % 4 == 0) ring(level, m_20182_(), (80 - time) * 0.15, ParticleTypes.f_123745_);
      if (time == 80 || time == 1) level.m_5594_(null, m_20183_(), SoundEvents.f_11880_, SoundSource.HOSTILE, 1.0F, time == 80 ? 0.5F : 1.2F);
      return;
    }
    super.m_8024_();
    if (phaseWard > 0) phaseWard--;
    // A jump of several phases, such as 1 to 3, runs this block once for the new phase. Setting
    // cooldown to 1 means the decrement below reaches 0 in this same tick, so a new cast starts at
    // once if any player is in range.
    if (phase > lastPhase) {
      windup = 0;
      marks.clear();
      f_19804_.m_135381_(CAST, 0);
      sequence = 0;
      reinforcements(level, phase);
      lastPhase = phase;
      cooldown = 1;
      // The ward blocks most damage in m_6469_ for 40 ticks, or 49 in phase 5, and counts down
      // each tick once the intro is over.
      phaseWard = phase == 5 ? 49 : 40;
      level.m_8767_(ParticleTypes.f_123747_, m_20185_(), m_20186_() + 2.0, m_20189_(), 1, 0, 0, 0, 0);
    }
    f_19804_.m_135381_(WARD, phaseWard);
    // Pull the boss back to its arena when it strays too far or sinks below it
    if (m_20275_(home.m_123341_() + 0.5, home.m_123342_(), home.m_123343_() + 0.5) > 24.0 * 24.0 || m_20186_() < home.m_123342_() - 8) {
      // The boss lands at home x + 0.5 and z - 8.5, which is 9 blocks off the z centre that the
      // range check uses.
      m_6021_(home.m_123341_() + 0.5, home.m_123342_(), home.m_123343_() - 8.5);
      m_21573_().m_26573_();
      m_20256_(Vec3.f_82478_);
    }
    // Targets are players that pass the three checks and are within 48 blocks (squared 2304) of
    // the boss.
    var players = level.m_6907_().stream().filter(p -> !p.m_5833_() && !p.m_7500_() && p.m_6084_() && p.m_20280_(this) < 48.0 * 48.0).toList();
    // With no one in range any cast is cancelled and the cooldown does not count down, so it
    // pauses until players return.
    if (players.isEmpty()) {
      windup = 0;
      marks.clear();
      f_19804_.m_135381_(CAST, 0);
      f_19804_.m_135381_(WARNING, 0);
      return;
    }
    // During windup horizontal motion is zeroed while vertical motion is kept. Warnings are
    // redrawn every 4 ticks and the strike fires on the tick windup reaches 0.
    if (windup > 0) {
      m_21573_().m_26573_();
      m_20334_(0, m_20184_().f_82480_, 0);
      if (windup % 4 == 0) telegraph(level);
      f_19804_.m_135381_(WARNING, --windup);
      if (windup == 0) {
        strike(level, players);
        marks.clear();
        f_19804_.m_135381_(CAST, 0);
        cooldown = 180 - phase * 20;
      }
      return;
    }
    // The first player in the list sets the aim. If that player is straight above or below, the
    // flattened vector is near zero, so +z is used instead.
    if (--cooldown <= 0) {
      attackPhase = phase;
      attackStyle = sequence++ % 2;
      castOrigin = m_20182_();
      castDirection = players.get(0).m_20182_().m_82546_(castOrigin).m_82542_(1, 0, 1).m_82541_();
      if (castDirection.m_82556_() < 0.01) castDirection = new Vec3(0, 0, 1);
      marks.clear();
      players.stream().limit(6).forEach(p -> marks.add(p.m_20182_()));
      // Phase 5 winds up for 45 ticks, and every other phase for 36.
      windup = phase == 5 ? 45 : 36;
      f_19804_.m_135381_(CAST, phase);
      f_19804_.m_135381_(STYLE, attackStyle);
      f_19804_.m_135381_(WARNING, windup);
      telegraph(level);
      level.m_5594_(null, m_20183_(), SoundEvents.f_11822_, SoundSource.HOSTILE, 1.0F, 0.5F);
      for (var player : players) player.m_5661_(Component.m_237115_(attackKey(phase, attackStyle)), true);
    }
  }

  private void ring(ServerLevel level, Vec3 center, double radius, SimpleParticleType type) {
    // 32 points spaced PI/16 apart (11.25 degrees) form a full circle 0.2 above the centre.
    for (int point = 0; point < 32; point++) {
      double angle = point * Math.PI / 16.0;
      level.m_8767_(type, center.f_82479_ + Math.cos(angle) * radius, center.f_82480_ + 0.2, center.f_82481_ + Math.sin(angle) * radius, 1, 0, 0, 0, 0);
    }
  }

  /**
   * The shapes drawn match what patternHits tests. For variant 1, phase 1 draws four 12-block rays
   * at right angles, phase 2 rings at 4 and 9, phase 3 five rays 0.32 rad apart, and phase 4 rings
   * at 6 and 10, while phase 5 combines phases 1 and 4 with the mark rings.
   */
  private void telegraph(ServerLevel level) {
    if (attackStyle == 1) {
      if (attackPhase == 1 || attackPhase == 5) for (int i = 0; i < 4; i++) warningRay(level, castDirection.m_82524_(i * (float) Math.PI / 2.0F), 12);
      if (attackPhase == 2) { ring(level, castOrigin, 4, ParticleTypes.f_123745_); ring(level, castOrigin, 9, ParticleTypes.f_123745_); }
      if (attackPhase == 3) for (int i = -2; i <= 2; i++) warningRay(level, castDirection.m_82524_(i * 0.32F), 18);
      if (attackPhase == 4 || attackPhase == 5) { ring(level, castOrigin, 6, ParticleTypes.f_123789_); ring(level, castOrigin, 10, ParticleTypes.f_123789_); }
      if (attackPhase == 5) for (var mark : marks) ring(level, mark, 3, ParticleTypes.f_123745_);
      return;
    }
    // For variant 0 the rings at 4 and 12 in phases 4 and 5 outline the hit radius and the outer
    // edge of the pull in strike.
    if (attackPhase == 1) ring(level, castOrigin, 5, ParticleTypes.f_123797_);
    if (attackPhase == 2 || attackPhase == 5) for (var mark : marks) ring(level, mark, 3, ParticleTypes.f_123745_);
    if (attackPhase == 3 || attackPhase == 5) for (int i = -1; i <= 1; i++) {
      Vec3 ray = castDirection.m_82524_(i * 0.45F);
      for (int step = 2; step <= 18; step++) level.m_8767_(ParticleTypes.f_175830_, castOrigin.f_82479_ + ray.f_82479_ * step, castOrigin.f_82480_ + 0.5, castOrigin.f_82481_ + ray.f_82481_ * step, 1, 0, 0, 0, 0);
    }
    if (attackPhase == 4 || attackPhase == 5) { ring(level, castOrigin, 4, ParticleTypes.f_123789_); ring(level, castOrigin, 12, ParticleTypes.f_123746_); }
  }

  private void warningRay(ServerLevel level, Vec3 ray, int length) {
    for (int step = 1; step <= length; step++) level.m_8767_(ParticleTypes.f_175830_, castOrigin.f_82479_ + ray.f_82479_ * step, castOrigin.f_82480_ + 0.5, castOrigin.f_82481_ + ray.f_82481_ * step, 1, 0, 0, 0, 0);
  }

  /**
   * delta is the player's flattened offset from the cast origin and marked is computed by the
   * caller. For phase 2, variant 1, distance 9.5 hits (|9.5 - 9| = 0.5 < 1.4) while 6.5 misses
   * both bands.
   */
  public static boolean patternHits(int phase, int variant, Vec3 delta, Vec3 direction, boolean marked) {
    double distance = delta.m_82553_();
    if (variant == 1) return switch (phase) {
      case 1 -> fanHits(delta, direction, 0, 0F, 12) || fanHits(delta, direction.m_82524_((float) Math.PI / 2F), 0, 0F, 12)
          || fanHits(delta, direction.m_82524_((float) Math.PI), 0, 0F, 12) || fanHits(delta, direction.m_82524_(-(float) Math.PI / 2F), 0, 0F, 12);
      case 2 -> Math.abs(distance - 4) < 1.4 || Math.abs(distance - 9) < 1.4;
      case 3 -> fanHits(delta, direction, 2, 0.32F, 18);
      case 4 -> distance > 6 && distance < 10;
      // Phase 5 alternate is the union of a mark hit, the phase-1 cross and the phase-4 band.
      case 5 -> marked || patternHits(1, 1, delta, direction, false) || patternHits(4, 1, delta, direction, false);
      default -> false;
    };
    return switch (phase) {
      case 1 -> distance < 5;
      case 2 -> marked;
      case 3 -> fanHits(delta, direction, 1, 0.45F, 18);
      case 4 -> distance < 4;
      case 5 -> marked || fanHits(delta, direction, 1, 0.45F, 18) || distance < 4;
      default -> false;
    };
  }

  /**
   * Each of 2 * spread + 1 rays is tested by projecting delta onto it. A hit needs the projection
   * strictly between 0 and length and a perpendicular gap under 1.4. With direction (0,0,1) and
   * delta (1,0,5), along is 5 and the gap is 1, so it hits.
   */
  private static boolean fanHits(Vec3 delta, Vec3 direction, int spread, float angle, int length) {
    for (int offset = -spread; offset <= spread; offset++) {
      Vec3 ray = direction.m_82524_(offset * angle);
      double along = delta.m_82526_(ray);
      if (along > 0 && along < length && delta.m_82546_(ray.m_82490_(along)).m_82553_() < 1.4) return true;
    }
    return false;
  }

  private void strike(ServerLevel level, List<ServerPlayer> players) {
    level.m_5594_(null, m_20183_(), SoundEvents.f_12521_, SoundSource.HOSTILE, 1.0F, 0.65F);
    telegraph(level);
    for (var player : players) {
      // Hits are measured from castOrigin rather than the boss's current position, ignoring
      // height.
      Vec3 delta = player.m_20182_().m_82546_(castOrigin).m_82542_(1, 0, 1);
      double distance = delta.m_82553_();
      // A player counts as marked when within 4 blocks vertically and 3 blocks horizontally
      // (squared 9) of any stored mark.
      boolean marked = marks.stream().anyMatch(mark -> Math.abs(player.m_20186_() - mark.f_82480_) < 4 && player.m_20182_().m_82542_(1, 0, 1).m_82557_(mark.m_82542_(1, 0, 1)) < 9);
      boolean hit = patternHits(attackPhase, attackStyle, delta, castDirection, marked);
      // Variant 0 in phases 4 and 5 pulls every player 4 to 12 blocks away toward the origin,
      // whether or not they are hit.
      if (attackStyle == 0 && (attackPhase == 4 || attackPhase == 5) && distance > 4 && distance < 12) {
        Vec3 pull = delta.m_82541_().m_82490_(-0.6);
        player.m_5997_(pull.f_82479_, 0.15, pull.f_82481_);
        player.f_19864_ = true;
      }
      // Damage needs a pattern hit, a vertical gap under 5 and the m_21574_ check to pass. It is 8
      // + 2 * phase, so phase 5 deals 18, and the player is then pushed outward.
      if (hit && Math.abs(player.m_20186_() - castOrigin.f_82480_) < 5 && m_21574_().m_148306_(player)) {
        player.m_6469_(m_269291_().m_269333_(this), 8 + attackPhase * 2);
        if (attackPhase == 2) player.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 40));
        Vec3 away = delta.m_82541_().m_82490_(0.6);
        player.m_5997_(away.f_82479_, 0.25, away.f_82481_);
        player.f_19864_ = true;
      }
    }
    level.m_8767_(ParticleTypes.f_123769_, castOrigin.f_82479_, castOrigin.f_82480_ + 1, castOrigin.f_82481_, 40, 3, 1, 3, 0.15);
  }

  private void reinforcements(ServerLevel level, int phase) {
    // Counts Drowned carrying this boss's UUID within 64 blocks. The total is capped near six:
    // with 5 existing, even phase 5 adds only one.
    int existing = level.m_6443_(Drowned.class, m_20191_().m_82400_(64), this::owned).size();
    for (int i = 0; i < Math.min(phase == 5 ? 3 : 1, 6 - existing); i++) {
      Drowned mob = EntityType.f_20562_.m_20615_(level);
      if (mob == null) continue;
      // Summons are placed at corners 10 blocks from home: i = 0 at (-10, -10), i = 1 at (+10,
      // -10) and i = 2 at (-10, +10).
      mob.m_7678_(home.m_123341_() + 0.5 + (i % 2 == 0 ? -10 : 10), home.m_123342_(), home.m_123343_() + 0.5 + (i < 2 ? -10 : 10), 0, 0);
      // Tag the summon so it can be counted and removed together with this boss
      mob.getPersistentData().m_128362_("SailorAdmiralOwner", m_20148_());
      if (level.m_45786_(mob)) level.m_7967_(mob);
    }
  }

  private boolean owned(LivingEntity entity) {
    CompoundTag data = entity.getPersistentData();
    // A summon is owned only if its persistent tag holds exactly this boss's UUID.
    return data.m_128403_("SailorAdmiralOwner") && data.m_128342_("SailorAdmiralOwner").equals(m_20148_());
  }

  @Override
  public void m_6667_(DamageSource source) {
    super.m_6667_(source);
    bar.m_7706_();
    if (m_9236_() instanceof ServerLevel level) {
      DrownedReach.bossGone(level, m_20148_());
      // On death every owned Drowned within 96 blocks is removed along with the boss.
      for (var mob : level.m_6443_(Drowned.class, m_20191_().m_82400_(96), this::owned)) mob.m_146870_();
    }
  }

  /**
   * The boss bar gains a player in one override and loses that player in the other.
   */
  @Override public void m_6457_(ServerPlayer player) { super.m_6457_(player); bar.m_6543_(player); }
  @Override public void m_6452_(ServerPlayer player) { super.m_6452_(player); bar.m_6539_(player); }

  @Override
  public void m_142687_(RemovalReason reason) {
    bar.m_7706_();
    // DrownedReach.bossGone is called only for KILLED and DISCARDED removals; the bar is cleared
    // for every reason.
    if ((reason == RemovalReason.KILLED || reason == RemovalReason.DISCARDED) && m_9236_() instanceof ServerLevel level) DrownedReach.bossGone(level, m_20148_());
    super.m_142687_(reason);
  }

  @Override
  public void m_7380_(CompoundTag tag) {
    super.m_7380_(tag);
    // Cooldown, windup and marks are not written, and only the parity of sequence is kept.
    if (home != null) tag.m_128356_("SailorAdmiralHome", home.m_121878_());
    tag.m_128405_("SailorAdmiralPhase", lastPhase);
    tag.m_128405_("SailorAdmiralIntro", introTicks());
    tag.m_128405_("SailorAdmiralWard", phaseWard);
    tag.m_128405_("SailorAdmiralSequence", sequence % 2);
  }

  @Override
  public void m_7378_(CompoundTag tag) {
    super.m_7378_(tag);
    if (tag.m_128441_("SailorAdmiralHome")) home = BlockPos.m_122022_(tag.m_128454_("SailorAdmiralHome"));
    // Loaded values are clamped to the ranges the tick logic uses: phase 1 to 5, intro 0 to 80 and
    // ward 0 to 49. A missing intro key means no intro.
    lastPhase = Math.max(1, Math.min(5, tag.m_128451_("SailorAdmiralPhase")));
    f_19804_.m_135381_(INTRO, tag.m_128441_("SailorAdmiralIntro") ? Math.max(0, Math.min(80, tag.m_128451_("SailorAdmiralIntro"))) : 0);
    phaseWard = Math.max(0, Math.min(49, tag.m_128451_("SailorAdmiralWard")));
    sequence = Math.max(0, tag.m_128451_("SailorAdmiralSequence")) % 2;
  }

  @Override protected SoundEvent m_7515_() { return SoundEvents.f_11815_; }
  @Override protected SoundEvent m_7975_(DamageSource damageSource) { return SoundEvents.f_12561_; }
  @Override protected SoundEvent m_5592_() { return SoundEvents.f_11881_; }
}
