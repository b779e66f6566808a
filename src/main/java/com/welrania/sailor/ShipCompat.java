/*
 * Reaches an optional bridge class through reflection, so this code loads whether or not the
 * valkyrienskies mod is present. initialize() runs on the first call of any public method and
 * looks up three static bridge methods. Each public method then invokes its handle, and falls back
 * to a plain answer (the block-based vector, false, or nothing) when the handle is null or the
 * call throws. Every failure goes through warn(), which logs only the first one.
 */
package com.welrania.sailor;

import java.lang.reflect.Method;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.fml.ModList;

public final class ShipCompat {
    private static Method worldPosition;
    private static Method paddle;
    private static Method shipyard;
    private static boolean initialized;
    private static boolean warned;

    private static void initialize() {
        if (initialized) return;
        // Set before the lookup, so a failed lookup is not retried on later calls.
        initialized = true;
        if (!ModList.get().isLoaded("valkyrienskies")) return;
        try {
            Class<?> bridge = Class.forName("com.welrania.sailor.compat.VsBridge");
            // The lookups run in order. If the second one throws, worldPosition stays usable while
            // paddle and shipyard remain null.
            worldPosition = bridge.getMethod("worldPosition", Level.class, BlockPos.class);
            paddle = bridge.getMethod("paddle", Level.class, BlockPos.class, Vec3.class);
            shipyard = bridge.getMethod("isShipyard", Level.class, int.class, int.class);
        } catch (ReflectiveOperationException | LinkageError e) {
            warn(e);
        }
    }

    public static Vec3 worldPosition(Level level, BlockPos pos) {
        initialize();
        if (worldPosition != null) {
            try {
                return (Vec3) worldPosition.invoke(null, level, pos);
            } catch (ReflectiveOperationException | LinkageError e) {
                warn(e);
            }
        }
        // Fallback value built from the block position alone, used when the bridge is absent or
        // the call failed.
        return Vec3.m_82512_(pos);
    }

    public static void register() {
        initialize();
        if (paddle == null) return;
        try {
            // register is looked up on the bridge class only here, through paddle's declaring
            // class, so it is skipped whenever the paddle lookup failed.
            paddle.getDeclaringClass().getMethod("register").invoke(null);
        } catch (ReflectiveOperationException | LinkageError e) {
            warn(e);
        }
    }

    public static boolean isShipyard(Level level, int chunkX, int chunkZ) {
        initialize();
        if (!ModList.get().isLoaded("valkyrienskies")) return false;
        // With the mod loaded but no working bridge, no chunk is answered as shipyard.
        if (shipyard == null) return false;
        try {
            return (boolean) shipyard.invoke(null, level, chunkX, chunkZ);
        } catch (ReflectiveOperationException | LinkageError e) {
            warn(e);
            return false;
        }
    }

    public static boolean paddle(Level level, BlockPos pos, Vec3 direction) {
        initialize();
        if (paddle == null) return false;
        try {
            return (boolean) paddle.invoke(null, level, pos, direction);
        } catch (ReflectiveOperationException | LinkageError e) {
            warn(e);
            return false;
        }
    }

    /**
     * warned is never reset, so after the first message every later failure is dropped without
     * logging.
     */
    private static void warn(Throwable error) {
        if (!warned) {
            warned = true;
            Sailor.LOGGER.warn("Sailor could not activate VS integration; stationary nets and the standalone raft still work.", error);
        }
    }
}
