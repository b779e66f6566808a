/*
 * Records where a player left a boat or seat-like entity, then on a later server tick moves the
 * player if their box is obstructed. dismount fills the exits map and tick drains it. find
 * searches outward from the recorded anchor, testing each candidate with clear, for a free spot
 * above a sturdy floor or water.
 */
package com.welrania.sailor;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.tags.FluidTags;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.vehicle.Boat;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.EntityMountEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

/** Moves players who leave a boat or seat to a clear spot if they would otherwise end up inside blocks. */
public final class SafeDismount {
    private record Exit(ServerPlayer player, Vec3 anchor, long time) {}
    /**
     * Keyed by player UUID, so a later dismount replaces the pending entry.
     */
    private final Map<UUID, Exit> exits = new HashMap<>();

    @SubscribeEvent public void dismount(EntityMountEvent event) {
        if (!event.isDismounting() || !(event.getEntityMounting() instanceof ServerPlayer player)) return;
        Entity mount = event.getEntityBeingMounted();
        if (!(mount instanceof Boat) && !mount.m_6095_().toString().contains("seat")) return;
        Vec3 anchor = mount.m_20182_();
        // For shipyard chunks the anchor becomes ShipCompat's world position; >> 4 turns block
        // coordinates into chunk coordinates.
        if (ShipCompat.isShipyard(player.m_9236_(), mount.m_20183_().m_123341_() >> 4, mount.m_20183_().m_123343_() >> 4)) {
            anchor = ShipCompat.worldPosition(player.m_9236_(), mount.m_20183_());
        }
        // time is set one game tick ahead, so the tick handler waits at least until the next tick.
        exits.put(player.m_20148_(), new Exit(player, anchor, player.m_9236_().m_46467_() + 1));
    }

    public static boolean clear(ServerPlayer player, Vec3 target) {
        ServerLevel level = player.m_284548_();
        BlockPos pos = BlockPos.m_274446_(target);
        if (!Double.isFinite(target.f_82479_) || !Double.isFinite(target.f_82480_) || !Double.isFinite(target.f_82481_) || !level.m_46805_(pos) || !level.m_6857_().m_61937_(pos) || ShipCompat.isShipyard(level, pos.m_123341_() >> 4, pos.m_123343_() >> 4)) return false;
        // The player's box is shifted by target minus current position and shrunk by 0.01 per
        // side, so touching surfaces do not count.
        return level.m_45756_(player, player.m_20191_().m_82383_(target.m_82546_(player.m_20182_())).m_82406_(.01));
    }

    /** Searches square rings around the anchor, up to 8 blocks out and 8 up, for a clear spot above a sturdy floor or water. */
    public static Vec3 find(ServerPlayer player, Vec3 start) {
        ServerLevel level = player.m_284548_(); BlockPos center = BlockPos.m_274446_(start);
        // rise is the outer loop, so every ring at one height is tried before going higher; the
        // ring test leaves 1 + 8·(1+…+8) = 289 cells per height, at most 2601 candidates.
        for (int rise = 0; rise <= 8; rise++) for (int radius = 0; radius <= 8; radius++) for (int x = -radius; x <= radius; x++) for (int z = -radius; z <= radius; z++) {
            if (Math.max(Math.abs(x), Math.abs(z)) != radius) continue;
            BlockPos feet = center.m_7918_(x, rise, z); Vec3 candidate = Vec3.m_82539_(feet);
            if (clear(player, candidate)) {
                BlockState floor = level.m_8055_(feet.m_7495_());
                if (floor.m_60783_(level, feet.m_7495_(), Direction.UP) || floor.m_60819_().m_205070_(FluidTags.f_13131_)) return candidate;
            }
        }
        return null;
    }

    @SubscribeEvent public void tick(TickEvent.ServerTickEvent event) {
        if (event.phase != TickEvent.Phase.END) return;
        Iterator<Exit> it = exits.values().iterator();
        while (it.hasNext()) {
            Exit exit = it.next(); ServerPlayer player = exit.player;
            if (player.m_213877_() || player.m_20159_()) { it.remove(); continue; }
            // Each entry is removed once its time is reached, whether or not the player is moved;
            // if find returns null the player stays put.
            if (player.m_9236_().m_46467_() < exit.time) continue; it.remove();
            if (clear(player, player.m_20182_())) continue;
            Vec3 safe = find(player, exit.anchor);
            if (safe != null) { player.m_6021_(safe.f_82479_, safe.f_82480_, safe.f_82481_); player.f_19789_ = 0; }
        }
    }
}
