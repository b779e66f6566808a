/*
 * Floating salvage item entity with its own server-side movement. Each tick, after the normal item
 * tick, it is removed once past the configured lifetime, then it uses the first steering mode that
 * applies: a 35-tick reel pull, a collector pull refreshed by nets through attractTo, or a
 * horizontal drift while in water. Only driftAge is saved, so targets and timers reset on reload.
 */
package com.welrania.sailor;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.network.NetworkHooks;

public class DebrisEntity extends ItemEntity {
    private int driftAge;
    private Vec3 reelTarget;
    private int reelTicks;
    private Vec3 collectorTarget;
    private int collectorTicks;
    private long collectorRequestTick = -1;
    private boolean collectorHighlight;
    private Vec3 driftTarget;

    public DebrisEntity(EntityType<? extends DebrisEntity> type, Level level) { super(type, level); }

    public DebrisEntity(Level level, double x, double y, double z) {
        this(Sailor.DEBRIS.get(), level);
        m_6034_(x, y, z);
        float roll = level.f_46441_.m_188501_();
        // One roll picks the contents: below 0.18 a resource parcel, up to 0.22 engineering cargo
        // (4%), up to 0.34 supply cargo (12%), otherwise salvage (66%).
        ItemStack stack = roll < 0.18f ? ResourceParcels.randomParcel(level.f_46441_)
                : new ItemStack(roll < 0.22f ? Sailor.ENGINEERING_CARGO.get()
                : roll < 0.34f ? Sailor.SUPPLY_CARGO.get() : Sailor.SALVAGE.get());
        m_32045_(stack);
        m_32060_();
        m_149678_();
    }

    public void reelTo(Vec3 target) { reelTarget = target; reelTicks = 35; }
    public void driftToward(Vec3 target) { driftTarget = target; }

    public void attractTo(Vec3 target, boolean highlight) {
        // An active reel overrides any net's pull.
        if (reelTicks > 0) return;
        // Several nets may call in the same game tick, and the nearest target wins. The first call
        // on a new tick always replaces the old target.
        if (collectorRequestTick != m_9236_().m_46467_() || collectorTarget == null || m_20182_().m_82557_(target) <= m_20182_().m_82557_(collectorTarget)) {
            collectorTarget = target;
            collectorHighlight = highlight;
        }
        collectorRequestTick = m_9236_().m_46467_();
        // Four ticks bridge the two-tick gap between net scans, so the pull stops soon after no
        // net asks any more.
        collectorTicks = 4;
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        if (m_9236_().f_46443_) return;
        // driftAge counts server ticks only; past the configured LIFETIME the entity is discarded.
        if (++driftAge > SailorConfig.LIFETIME.get()) { m_146870_(); return; }
        // Glows only while a collector pull is active, that pull asked for highlighting and the
        // config allows it.
        m_146915_(collectorTicks > 0 && collectorHighlight && SailorConfig.DEBRIS_HIGHLIGHT.get());
        if (reelTicks > 0 && reelTarget != null) {
            reelTicks--;
            Vec3 to = reelTarget.m_82546_(m_20182_());
            // Within 0.8 blocks it moves 40% of the remaining offset per tick; farther out it
            // moves at a fixed speed of 0.6.
            m_20256_(to.m_82553_() < .8 ? to.m_82490_(.4) : to.m_82541_().m_82490_(.6));
            f_19812_ = true;
            return;
        }
        if (collectorTicks > 0 && collectorTarget != null) {
            collectorTicks--;
            Vec3 to = collectorTarget.m_82546_(m_20182_());
            // Slower (0.095) beyond 6 blocks and 0.2 nearer. Inside one block it takes 20% of the
            // offset, blended 25% old velocity to 75% desired.
            double maxSpeed = to.m_82553_() > 6 ? .095 : .2;
            Vec3 desired = to.m_82553_() < 1 ? to.m_82490_(.2) : to.m_82541_().m_82490_(maxSpeed);
            m_20256_(m_20184_().m_82490_(.25).m_82549_(desired.m_82490_(.75)));
            f_19812_ = true;
            return;
        }
        if (m_20069_()) {
            Vec3 velocity = m_20184_();
            if (driftTarget != null) {
                // Horizontal only. Within one block the remaining offset becomes the velocity;
                // farther out the speed is 0.035, and vertical motion is kept.
                Vec3 to = driftTarget.m_82546_(m_20182_()).m_82542_(1, 0, 1);
                if (to.m_82553_() > 1) to = to.m_82541_().m_82490_(.035);
                m_20334_(to.f_82479_, velocity.f_82480_, to.f_82481_);
            } else {
                // With no drift target it follows a fixed slow current toward positive x and z.
                m_20334_(.012, velocity.f_82480_, .006);
            }
        }
    }

    @Override
    public void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        tag.m_128405_("DriftAge", driftAge);
    }

    @Override
    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        driftAge = tag.m_128451_("DriftAge");
        m_149678_();
    }

    @Override
    public Packet<ClientGamePacketListener> m_5654_() { return NetworkHooks.getEntitySpawningPacket(this); }
}
