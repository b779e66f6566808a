// Stand-in for Minecraft 1.20.1's ServerChunkCache, not the real code.
package net.minecraft.server.level;

import net.minecraft.world.level.chunk.*;

public class ServerChunkCache extends ChunkSource {
  private final ChunkGenerator generator;

  public ServerChunkCache(ChunkGenerator generator) { this.generator = generator; }
  public ChunkGenerator m_8481_() { return generator; }
}
