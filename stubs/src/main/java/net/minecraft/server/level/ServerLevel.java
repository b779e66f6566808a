// Stand-in for Minecraft 1.20.1's ServerLevel, not the real code.
package net.minecraft.server.level;

import java.util.*;
import net.minecraft.core.*;
import net.minecraft.core.particles.*;
import net.minecraft.resources.*;
import net.minecraft.server.*;
import net.minecraft.tags.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.chunk.*;
import net.minecraft.world.level.levelgen.structure.*;
import net.minecraft.world.level.levelgen.structure.templatesystem.*;
import net.minecraft.world.level.storage.*;

public class ServerLevel extends Level implements WorldGenLevel {
  /** A structure this level holds, at its position. */
  public record StructureStart(Holder<Structure> structure, BlockPos pos) {}
  public final List<StructureStart> structures = new ArrayList<>();
  private final MinecraftServer server;
  private final ServerChunkCache chunkSource;
  private final DimensionDataStorage dataStorage = new DimensionDataStorage();
  private BlockPos spawn;

  public ServerLevel(MinecraftServer server, ResourceKey<Level> dimension, ChunkGenerator generator, int minY, int height) {
    super(dimension, generator, minY, height, false, null);
    this.server = server;
    chunkSource = new ServerChunkCache(generator);
    spawn = new BlockPos(0, generator.m_6337_() + 1, 0);
  }

  @Override public MinecraftServer m_7654_() { return server; }
  @Override public ServerChunkCache m_7726_() { return chunkSource; }
  public DimensionDataStorage m_8895_() { return dataStorage; }
  public StructureTemplateManager m_215082_() { return server.structures; }
  public BlockPos m_220360_() { return spawn; }
  @Override public List<ServerPlayer> m_6907_() { return entities().stream().filter(ServerPlayer.class::isInstance).map(ServerPlayer.class::cast).toList(); }

  /**
   * Records a line in particles and returns count, where the real method sends packets and returns
   * how many players received them.
   */
  public <T extends ParticleOptions> int m_8767_(T type, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
    particles.add(type + " " + x + " " + y + " " + z + " " + count);
    return count;
  }

  /** The nearest structure of the tag within radius chunks, or null. */
  public BlockPos m_215011_(TagKey<Structure> tag, BlockPos pos, int radius, boolean skipKnown) {
    // Ignores skipKnown and searches only the structures list, within a square of radius * 16
    // blocks, unlike the real chunk-generator search.
    return structures.stream().filter(s -> s.structure().m_203656_(tag))
      .filter(s -> Math.abs(s.pos().m_123341_() - pos.m_123341_()) <= radius * 16 && Math.abs(s.pos().m_123343_() - pos.m_123343_()) <= radius * 16)
      .map(StructureStart::pos).min(Comparator.comparingDouble(p -> Math.pow(p.m_123341_() - pos.m_123341_(), 2) + Math.pow(p.m_123343_() - pos.m_123343_(), 2))).orElse(null);
  }

  /** A tick: blocks and entities, chunks around each player, and which players see which entities. */
  @Override public void tick() {
    super.tick();
    List<ServerPlayer> players = m_6907_();
    for (ServerPlayer player : players)
      for (int dx = -3; dx <= 3; dx++) for (int dz = -3; dz <= 3; dz++) m_6325_((player.m_20183_().m_123341_() >> 4) + dx, (player.m_20183_().m_123343_() >> 4) + dz);
    for (Entity entity : entities()) {
      entity.seenBy.removeIf(player -> !players.contains(player) && untrack(entity, player));
      for (ServerPlayer player : players) {
      // A fixed 64-block range decides tracking here; the real server uses each entity type's own
      // range.
      boolean near = entity != player && entity.m_20280_(player) < 64 * 64, seen = entity.seenBy.contains(player);
      if (near && !seen) { entity.seenBy.add(player); entity.m_6457_(player); }
      else if (!near && seen) { entity.seenBy.remove(player); entity.m_6452_(player); }
      }
    }
  }

  private static boolean untrack(Entity entity, ServerPlayer player) { entity.m_6452_(player); return true; }
}
