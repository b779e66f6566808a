package com.welrania.sailor.compat;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

import org.joml.Vector3d;
import org.valkyrienskies.core.api.ships.LoadedServerShip;
import org.valkyrienskies.core.api.ships.PhysShip;
import org.valkyrienskies.core.api.ships.Ship;
import org.valkyrienskies.core.api.ships.ShipForcesInducer;
import org.valkyrienskies.mod.common.VSGameUtilsKt;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;

/**
 * Bridge to Valkyrien Skies 2. ShipCompat loads this class by name only when valkyrienskies is
 * present, so nothing else in Sailor links against that mod.
 */
public final class VsBridge {
    /** A stroke pushes for 8 server ticks, the shovel's cooldown, with this force in newtons. */
    private static final int STROKE_TICKS = 8;
    private static final double STROKE_FORCE = 30_000.0;
    private static final Set<Paddle> STROKING = Collections.synchronizedSet(Collections.newSetFromMap(new WeakHashMap<>()));
    private static boolean registered;

    /** The world position of the block's centre, through the ship's transform when a ship holds it. */
    public static Vec3 worldPosition(Level level, BlockPos pos) {
        Vec3 centre = Vec3.m_82512_(pos);
        Ship ship = VSGameUtilsKt.getShipManagingPos(level, pos);
        if (ship == null) return centre;
        Vector3d world = ship.getTransform().getShipToWorld().transformPosition(new Vector3d(centre.f_82479_, centre.f_82480_, centre.f_82481_));
        return new Vec3(world.x, world.y, world.z);
    }

    public static boolean isShipyard(Level level, int chunkX, int chunkZ) {
        return VSGameUtilsKt.isChunkInShipyard(level, chunkX, chunkZ);
    }

    /**
     * Pushes the ship that holds the block along the horizontal part of the direction. False when
     * no ship holds it, when the direction has no horizontal part, or before register().
     */
    public static boolean paddle(Level level, BlockPos pos, Vec3 direction) {
        if (!registered || !(level instanceof ServerLevel server)) return false;
        LoadedServerShip ship = VSGameUtilsKt.getShipObjectManagingPos(server, pos);
        Vec3 flat = new Vec3(direction.f_82479_, 0, direction.f_82481_);
        if (ship == null || flat.m_82556_() < 1.0E-4) return false;
        Paddle paddle = ship.getAttachment(Paddle.class);
        if (paddle == null) ship.saveAttachment(Paddle.class, paddle = new Paddle());
        flat = flat.m_82541_();
        paddle.stroke(flat.f_82479_ * STROKE_FORCE, flat.f_82481_ * STROKE_FORCE);
        STROKING.add(paddle);
        return true;
    }

    /** Set up once: strokes are counted down on the server tick, which the physics thread does not follow. */
    public static void register() {
        if (registered) return;
        registered = true;
        MinecraftForge.EVENT_BUS.addListener(VsBridge::tick);
    }

    private static void tick(TickEvent.ServerTickEvent event) {
        if (event.phase != TickEvent.Phase.END) return;
        synchronized (STROKING) {
            STROKING.removeIf(Paddle::countDown);
        }
    }

    /** Ship attachment that applies the current stroke's force on each physics step. */
    public static final class Paddle implements ShipForcesInducer {
        private final Vector3d force = new Vector3d();
        private int ticks;

        synchronized void stroke(double x, double z) {
            force.set(x, 0, z);
            ticks = STROKE_TICKS;
        }

        /** True once the stroke is over. */
        synchronized boolean countDown() {
            if (--ticks > 0) return false;
            force.zero();
            return true;
        }

        @Override
        public synchronized void applyForces(PhysShip physShip) {
            if (ticks > 0) physShip.applyInvariantForce(new Vector3d(force));
        }
    }

    private VsBridge() {}
}
