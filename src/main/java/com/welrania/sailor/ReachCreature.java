/*
 * Defines one hostile mob whose stats, goals and periodic special attack depend on the Kind fixed
 * at construction. m_8024_ works with the current target: flying kinds steer toward a point above
 * it, then the shared ability countdown decides when the kind's attack may fire.
 */
package com.welrania.sailor;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

/** One hostile mob class whose stats and special ability depend on its kind. */
public final class ReachCreature extends Monster {
    public enum Kind { RAIDER, STALKER, WISP, CORSAIR, RAY }
    private final Kind kind;
    /**
     * Attack countdown: starts at 60, drops by one per m_8024_ call with a live target, and is
     * reset to 80, 100 or 120 after it fires.
     */
    private int ability = 60;

    public ReachCreature(EntityType<? extends ReachCreature> type, Level level, Kind kind) {
        super(type, level); this.kind = kind; this.f_21364_ = kind == Kind.RAY ? 15 : 8; this.m_20242_(flies());
    }
    public Kind kind() { return kind; }
    public boolean flies() { return kind == Kind.WISP || kind == Kind.RAY; }
    public static AttributeSupplier.Builder attributes(Kind kind) {
        // The switch expression has no default, so a new Kind constant will not compile until it
        // gets a value here.
        return Monster.m_33035_().m_22268_(Attributes.f_22276_, switch (kind) {
            case STALKER -> 36; case CORSAIR -> 60; case RAY -> 44; case WISP -> 24; case RAIDER -> 50;
        }).m_22268_(Attributes.f_22281_, kind == Kind.CORSAIR ? 10 : 6).m_22268_(Attributes.f_22279_, kind == Kind.STALKER ? .34 : .25)
                .m_22268_(Attributes.f_22277_, 32).m_22268_(Attributes.f_22284_, kind == Kind.CORSAIR ? 8 : 2);
    }
    @Override protected void m_8099_() {
        this.f_21345_.m_25352_(0, new FloatGoal(this)); this.f_21345_.m_25352_(2, new MeleeAttackGoal(this, 1.0, true));
        this.f_21345_.m_25352_(6, new WaterAvoidingRandomStrollGoal(this, .8));
        this.f_21345_.m_25352_(7, new LookAtPlayerGoal(this, Player.class, 16));
        this.f_21346_.m_25352_(1, new HurtByTargetGoal(this)); this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(this, Player.class, true));
    }
    @Override public boolean m_6040_() { return true; }
    @Override protected void m_8024_() {
        super.m_8024_(); LivingEntity target = this.m_5448_();
        // Returning here, before ability--, means the countdown only advances while a live target
        // exists on a server level.
        if (!(this.m_9236_() instanceof ServerLevel level) || target == null || !target.m_6084_()) return;
        if (flies()) {
            this.m_21573_().m_26573_();
            Vec3 wanted = target.m_20182_().m_82520_(0, kind == Kind.WISP ? 3 : 2, 0).m_82546_(this.m_20182_());
            // Farther than 4 from the hover point, velocity keeps 80% and gains 0.09 toward it,
            // settling near 0.09 / 0.2 = 0.45; closer, it only damps by 0.85.
            if (wanted.m_82553_() > 4) this.m_20256_(this.m_20184_().m_82490_(.8).m_82549_(wanted.m_82541_().m_82490_(.09))); else this.m_20256_(this.m_20184_().m_82490_(.85));
        }
        ability--;
        // Out of range the countdown keeps falling below zero, so the attack fires on the first
        // call back in range; 400, 25, 81 and 36 are 20, 5, 9 and 6 squared.
        if (ability > 0 || this.m_20280_(target) > 400) return;
        // The reset comes before each kind's own check, so a failed range or sight test still
        // costs the full 80; STALKER and RAY override it only when they act.
        ability = 80;
        switch (kind) {
            case RAIDER -> { if (this.m_20280_(target) < 25) { target.m_6469_(this.m_269291_().m_269333_(this), 6); target.m_5997_(0, .35, 0); target.f_19864_ = true; } }
            // STALKER lunges: velocity becomes 0.7 along the unit direction to the target, plus
            // 0.2 upward.
            case STALKER -> { if (this.m_20280_(target) < 81) { this.m_20256_(target.m_20182_().m_82546_(this.m_20182_()).m_82541_().m_82490_(.7).m_82520_(0, .2, 0)); ability = 100; } }
            // WISP and RAY act only when m_21574_().m_148306_(target) holds, not on any distance check.
            case WISP -> { if (this.m_21574_().m_148306_(target)) { level.m_8767_(ParticleTypes.f_123810_, target.m_20185_(), target.m_20186_() + 1, target.m_20189_(), 12, .3, .6, .3, 0); target.m_7292_(new MobEffectInstance(MobEffects.f_19619_, 80)); target.m_6469_(this.m_269291_().m_269104_(this, this), 4); } }
            case CORSAIR -> { if (this.m_20280_(target) < 36) { target.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 40)); target.m_6469_(this.m_269291_().m_269333_(this), 8); } }
            case RAY -> { if (this.m_21574_().m_148306_(target)) { level.m_8767_(ParticleTypes.f_175830_, target.m_20185_(), target.m_20186_() + 1, target.m_20189_(), 20, .5, 1, .5, 0); target.m_6469_(this.m_269291_().m_269104_(this, this), 7); ability = 120; } }
        }
    }
}
