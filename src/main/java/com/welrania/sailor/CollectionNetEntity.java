/*
 * Block entity for the collection net: a 27-slot chest-style container offered to automation
 * through a Forge item handler, plus an upgrade flag saved in NBT. Every second game tick, tick
 * scans item entities around the net's world position from ShipCompat. It moves distant ones
 * closer and inserts those within one block with the hopper insertion helper. Debris gets a larger
 * reach and is steered through DebrisEntity.attractTo rather than having its velocity set here.
 */
package com.welrania.sailor;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.NonNullList;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.ContainerHelper;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ChestMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.HopperBlockEntity;
import net.minecraft.world.level.block.entity.RandomizableContainerBlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.wrapper.InvWrapper;

import org.jetbrains.annotations.Nullable;

public class CollectionNetEntity extends RandomizableContainerBlockEntity {
    private NonNullList<ItemStack> items = NonNullList.m_122780_(27, ItemStack.f_41583_);
    /**
     * Lazily wraps this container. It is invalidated when capabilities are dropped and rebuilt in
     * reviveCaps, so callers never keep a dead handler.
     */
    private LazyOptional<IItemHandler> handler = LazyOptional.of(() -> new InvWrapper(this));
    private boolean upgraded;

    public boolean upgraded() {
        return upgraded;
    }

    /**
     * One-way: returns false when already upgraded so the caller can refuse a second module. It
     * marks the entity changed so the flag gets saved.
     */
    public boolean upgrade() {
        if (upgraded) return false;
        upgraded = true;
        m_6596_();
        return true;
    }

    public double collectionRadius() {
        // The upgrade adds 1.5 blocks to the configured pickup radius, for example 3 becomes 4.5.
        return SailorConfig.NET_RADIUS.get() + (upgraded ? 1.5 : 0.0);
    }

    /**
     * True if some slot is empty, or holds the same item and tags below the smaller of the
     * container and item limits. A slot of 63 of a 64-stack item accepts; a slot of 64 does not.
     * tick uses this to leave alone items a full net couldn't take.
     */
    public boolean canAccept(ItemStack stack) {
        for (int i = 0; i < m_6643_(); i++) {
            ItemStack s = m_8020_(i);
            if (s.m_41619_()
                    || ItemStack.m_150942_(s, stack)
                    && s.m_41613_() < Math.min(m_6893_(), s.m_41741_()))
                return true;
        }
        return false;
    }

    public CollectionNetEntity(BlockPos pos, BlockState state) {
        super(Sailor.NET_ENTITY.get(), pos, state);
    }

    @Override public int m_6643_() { return 27; }
    @Override protected NonNullList<ItemStack> m_7086_() { return items; }
    @Override protected void m_6520_(NonNullList<ItemStack> items) { this.items = items; }
    @Override protected Component m_6820_() { return Component.m_237115_("block.sailor.collection_net"); }
    @Override public boolean m_6542_(Player player) {
        // Usable within 8 blocks (64 squared) of the position ShipCompat computes, not the raw
        // block position, and only while this entity still sits at that position.
        return f_58857_ != null && f_58857_.m_7702_(m_58899_()) == this && player.m_20238_(ShipCompat.worldPosition(f_58857_, m_58899_())) <= 64.0;
    }
    @Override protected AbstractContainerMenu m_6555_(int id, Inventory inventory) { return ChestMenu.m_39237_(id, inventory, this); }

    @Override
    public void m_142466_(CompoundTag tag) {
        super.m_142466_(tag);
        // The list is reset first so slots missing from the tag load as empty rather than keeping
        // old stacks.
        items = NonNullList.m_122780_(m_6643_(), ItemStack.f_41583_);
        upgraded = tag.m_128471_("CollectorUpgrade");
        // Stored items are read only when the tag carries no pending loot table; saving mirrors
        // this rule.
        if (!m_59631_(tag)) ContainerHelper.m_18980_(tag, items);
    }

    @Override
    protected void m_183515_(CompoundTag tag) {
        super.m_183515_(tag);
        tag.m_128379_("CollectorUpgrade", upgraded);
        if (!m_59634_(tag)) ContainerHelper.m_18973_(tag, items);
    }

    @Override
    public <T> LazyOptional<T> getCapability(Capability<T> cap, @Nullable Direction side) {
        // The item handler is offered only while the entity hasn't been removed.
        if (!m_58901_() && cap == ForgeCapabilities.ITEM_HANDLER) return handler.cast();
        return super.getCapability(cap, side);
    }

    @Override public void invalidateCaps() { super.invalidateCaps(); handler.invalidate(); }
    @SuppressWarnings("deprecation")
    @Override public void reviveCaps() { super.reviveCaps(); handler = LazyOptional.of(() -> new InvWrapper(this)); }

    public static void tick(Level level, BlockPos pos, BlockState state, CollectionNetEntity net) {
        // Runs on even game ticks only, halving the scan cost. DebrisEntity's four-tick collector
        // hold covers the gap.
        if (level.m_46467_() % 2 != 0) return;
        Vec3 center = ShipCompat.worldPosition(level, pos);
        double radius = net.collectionRadius();
        // Reach for debris: the configured current radius, plus 8 when upgraded. A value of 10
        // gives 18, and this also sizes the search box.
        double currentRadius = SailorConfig.NET_CURRENT_RADIUS.get() + (net.upgraded() ? 8 : 0);
        for (ItemEntity item : level.m_6443_(ItemEntity.class,
                new AABB(center, center).m_82400_(currentRadius),
                e -> e.m_6084_() && (SailorConfig.COLLECT_ALL_ITEMS.get() || e instanceof DebrisEntity))) {
            // Items more than 1.6 blocks above or below the centre are ignored whatever their
            // horizontal distance.
            if (Math.abs(item.m_20186_() - center.f_82480_) > 1.6) continue;
            // squared distance
            double distance = item.m_20182_().m_82557_(center);
            double range = item instanceof DebrisEntity ? currentRadius : radius;
            // Both sides are squared: radius 3 accepts a squared distance of up to 9.
            if (distance > range * range) continue;
            if (!net.canAccept(item.m_32055_())) continue;
            // A ray runs from half a block above the centre to the item. If it hits a block and
            // the item is more than about 1.22 blocks away (1.5 squared), the item is skipped, so
            // nets don't pull through walls but items touching the net still count.
            if (!level.m_45547_(new ClipContext(center.m_82520_(0.0, 0.5, 0.0), item.m_20182_().m_82520_(0.0, 0.1, 0.0), ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, item)).m_6662_().equals(HitResult.Type.MISS) && item.m_20182_().m_82557_(center) > 1.5) continue;
            // Beyond one block items are moved closer; within it they are inserted.
            if (item.m_20182_().m_82557_(center) > 1.0) {
                Vec3 target = center.m_82520_(0.0, 0.15, 0.0);
                if (item instanceof DebrisEntity debris) {
                    // Debris steers itself. Highlighting is asked for only within 4 blocks (16
                    // squared).
                    debris.attractTo(target, distance <= 16.0);
                    continue;
                }
                Vec3 pull = target.m_82546_(item.m_20182_());
                // Keeps a quarter of the current velocity and adds 0.15 along the unit direction
                // to a point just above the centre.
                item.m_20256_(item.m_20184_().m_82490_(0.25).m_82549_(pull.m_82541_().m_82490_(0.15)));
                item.f_19812_ = true;
                continue;
            }
            // Inserts a copy. Whatever doesn't fit is written back to the entity, and the entity
            // is removed only when all of it went in.
            ItemStack remainder = HopperBlockEntity.m_59326_(null, net, item.m_32055_().m_41777_(), null);
            if (remainder.m_41619_()) item.m_146870_();
            else item.m_32045_(remainder);
        }
    }
}
