/*
 * A chest-boat variant whose paddle inputs count only while the driver holds a shovel, and which
 * can be fitted once with a net item. The net state lives in a synced data flag, is saved as
 * CollectionNet and drops back as an item when the raft is destroyed. While the net is fitted and
 * the raft is in water, the server pulls nearby floating items into the raft's inventory every ten
 * ticks. paddle adds a look-directed push, capped at a horizontal speed of 0.4.
 */
package com.welrania.sailor;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.vehicle.ChestBoat;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ShovelItem;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.HopperBlockEntity;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.network.NetworkHooks;

public class RaftEntity extends ChestBoat {
    /**
     * The net flag is synced so clients see it; m_8097_ defines it as false before any read.
     */
    private static final EntityDataAccessor<Boolean> NET =
        SynchedEntityData.m_135353_(RaftEntity.class, EntityDataSerializers.f_135035_);

    public RaftEntity(EntityType<? extends RaftEntity> type, Level level) {
        super(type, level);
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        f_19804_.m_135372_(NET, false);
    }

    public boolean hasNet() {
        return f_19804_.m_135370_(NET);
    }

    @Override
    public Item m_38369_() {
        return Sailor.RAFT_ITEM.get();
    }

    @Override
    public Packet<ClientGamePacketListener> m_5654_() {
        return NetworkHooks.getEntitySpawningPacket(this);
    }

    /** Paddling only works while the driver holds a shovel in either hand. */
    @Override
    public void m_38342_(boolean left, boolean right, boolean forward, boolean backward) {
        // Either hand counts. With no driver or a non-player driver, shovel is false, so all four
        // inputs are suppressed.
        boolean shovel = m_6688_() instanceof Player player
            && (player.m_21205_().m_41720_() instanceof ShovelItem
                || player.m_21206_().m_41720_() instanceof ShovelItem);
        super.m_38342_(left && shovel, right && shovel,
            forward && shovel, backward && shovel);
    }

    @Override
    public InteractionResult m_6096_(Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);
        // Only a raft without a net accepts one; otherwise the click falls through to the normal
        // chest-boat interaction.
        if (stack.m_150930_(Sailor.NET_ITEM.get()) && !hasNet()) {
            if (!m_9236_().f_46443_) {
                // The flag changes only on the server, and clients receive the change through
                // synced data.
                f_19804_.m_135381_(NET, true);
                if (!player.m_150110_().f_35937_) stack.m_41774_(1);
            }
            return InteractionResult.m_19078_(m_9236_().f_46443_);
        }
        return super.m_6096_(player, hand);
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        // Collection runs on the server only when the tick count is a multiple of 10, the net is
        // fitted and the raft itself is in water.
        if (!m_9236_().f_46443_ && hasNet() && f_19797_ % 10 == 0 && m_20069_()) {
            // The search box grows by NET_RADIUS horizontally and 0.8 vertically. Unless
            // COLLECT_ALL_ITEMS is on, only DebrisEntity items qualify.
            for (ItemEntity item : m_9236_().m_6443_(ItemEntity.class,
                m_20191_().m_82377_(SailorConfig.NET_RADIUS.get(), 0.8, SailorConfig.NET_RADIUS.get()),
                entity -> entity.m_6084_() && (SailorConfig.COLLECT_ALL_ITEMS.get()
                    || entity instanceof DebrisEntity))) {
                // Items that are out of water are skipped even inside the box.
                if (!item.m_20069_()) continue;
                // A copy is inserted, so the entity's own stack changes only through the
                // remainder. An empty remainder removes the entity; otherwise the entity keeps
                // what did not fit.
                ItemStack remaining = HopperBlockEntity.m_59326_(null, this, item.m_32055_().m_41777_(), null);
                if (remaining.m_41619_()) item.m_146870_();
                else item.m_32045_(remaining);
            }
        }
    }

    public void paddle(Player player) {
        Vec3 look = player.m_20154_();
        // The vertical part of the look is dropped before normalizing, so the push of 0.08 is
        // applied along the flattened look direction.
        Vec3 impulse = new Vec3(look.f_82479_, 0, look.f_82481_).m_82541_().m_82490_(0.08);
        Vec3 motion = m_20184_().m_82549_(impulse);
        double horizontal = motion.m_165924_();
        // Horizontal speed above 0.4 is scaled down to 0.4, keeping its direction and the vertical
        // part. For example, a speed of 0.5 multiplies x and z by 0.8.
        if (horizontal > 0.4) {
            motion = new Vec3(motion.f_82479_ * 0.4 / horizontal, motion.f_82480_, motion.f_82481_ * 0.4 / horizontal);
        }
        m_20256_(motion);
    }

    @Override
    public void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        tag.m_128379_("CollectionNet", hasNet());
    }

    @Override
    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        // A tag without CollectionNet loads as a raft with no net.
        f_19804_.m_135381_(NET, tag.m_128471_("CollectionNet"));
    }

    @Override
    public void m_213560_(DamageSource source) {
        super.m_213560_(source);
        // The net comes back as an item only on the server and only when GameRules.f_46137_ is on;
        // the flag is then cleared.
        if (!m_9236_().f_46443_ && hasNet() && m_9236_().m_46469_().m_46207_(GameRules.f_46137_)) {
            m_19998_(Sailor.NET_ITEM.get());
            f_19804_.m_135381_(NET, false);
        }
    }
}
