// Stand-in for Valkyrien Skies 2's VSGameUtilsKt, not the real code: a plain ship world; each ship owns a shipyard region far out on +x.
package org.valkyrienskies.mod.common;

import java.util.*;
import net.minecraft.core.*;
import net.minecraft.server.level.*;
import net.minecraft.world.level.*;
import net.minecraft.world.phys.*;
import net.minecraftforge.common.*;
import net.minecraftforge.event.*;
import org.joml.*;
import org.valkyrienskies.core.api.ships.*;
import org.valkyrienskies.core.api.ships.properties.*;

public class VSGameUtilsKt {
  public static final int SHIPYARD_CHUNK = 1_000_000;
  private static final List<StandInShip> SHIPS = new ArrayList<>();

  public static Ship getShipManagingPos(Level level, BlockPos pos) { return find(level, pos); }
  public static LoadedServerShip getShipObjectManagingPos(ServerLevel level, BlockPos pos) { return find(level, pos); }
  public static boolean isChunkInShipyard(Level level, int chunkX, int chunkZ) { return chunkX >= SHIPYARD_CHUNK; }

  private static StandInShip find(Level level, BlockPos pos) {
    int chunkX = pos.m_123341_() >> 4, chunkZ = pos.m_123343_() >> 4;
    for (StandInShip ship : SHIPS)
      if (ship.level == level && chunkX >= ship.chunkX && chunkX < ship.chunkX + 16 && chunkZ >= ship.chunkZ && chunkZ < ship.chunkZ + 16) return ship;
    return null;
  }

  /** Makes a ship whose shipyard region starts at the next free chunk; its origin block shows at the world position. */
  public static LoadedServerShip createShip(Level level, Vec3 worldPosition, double mass) {
    if (SHIPS.isEmpty()) MinecraftForge.EVENT_BUS.addListener(VSGameUtilsKt::physics);
    StandInShip ship = new StandInShip(level, SHIPS.size() + 1L, SHIPYARD_CHUNK + SHIPS.size() * 16, 0, mass);
    ship.position.set(worldPosition.f_82479_, worldPosition.f_82480_, worldPosition.f_82481_);
    SHIPS.add(ship);
    return ship;
  }

  public static BlockPos shipyardOrigin(LoadedServerShip ship) { StandInShip s = (StandInShip) ship; return new BlockPos(s.chunkX << 4, 64, s.chunkZ << 4); }

  private static void physics(TickEvent.ServerTickEvent event) {
    if (event.phase == TickEvent.Phase.END) SHIPS.forEach(StandInShip::step);
  }

  private static final class StandInShip implements LoadedServerShip, PhysShip, ShipTransform {
    final Level level;
    final long id;
    final int chunkX, chunkZ;
    final double mass;
    final Vector3d position = new Vector3d(), velocity = new Vector3d(), force = new Vector3d();
    final Map<Class<?>, Object> attachments = new HashMap<>();

    StandInShip(Level level, long id, int chunkX, int chunkZ, double mass) { this.level = level; this.id = id; this.chunkX = chunkX; this.chunkZ = chunkZ; this.mass = mass; }

    @Override public long getId() { return id; }
    @Override public ShipTransform getTransform() { return this; }
    /**
     * A pure translation: ships here never rotate or scale, so the shipyard origin block maps
     * straight onto the stored position.
     */
    @Override public Matrix4dc getShipToWorld() { return new Matrix4d().translation(position.x - (chunkX << 4), position.y - 64, position.z - (chunkZ << 4)); }
    @Override public <T> T getAttachment(Class<T> type) { return type.cast(attachments.get(type)); }
    @Override public <T> void saveAttachment(Class<T> type, T value) { attachments.put(type, value); }
    @Override public void applyInvariantForce(Vector3dc add) { force.add(add); }

    /** One twentieth of a second: every force inducer pushes, then the ship moves and water drags it. */
    void step() {
      // Unlike Valkyrien Skies, which runs physics on its own thread with gravity, rotation and
      // collisions, a ship here moves only by its inducers' forces, once per server tick, losing
      // 5% of its velocity each step.
      attachments.values().forEach(a -> { if (a instanceof ShipForcesInducer inducer) inducer.applyForces(this); });
      velocity.add(force.x / mass / 20, force.y / mass / 20, force.z / mass / 20).mul(0.95);
      position.add(velocity.x / 20, velocity.y / 20, velocity.z / 20);
      force.zero();
    }
  }
}
