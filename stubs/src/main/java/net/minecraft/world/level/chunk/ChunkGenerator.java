// Stand-in for Minecraft 1.20.1's ChunkGenerator, not the real code: the base blocks and biomes of a dimension, and the decoration of a new chunk.
package net.minecraft.world.level.chunk;

import net.minecraft.core.*;
import net.minecraft.util.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.biome.*;
import net.minecraft.world.level.block.state.*;

public abstract class ChunkGenerator {
  protected final BiomeSource biomeSource;

  protected ChunkGenerator(BiomeSource biomeSource) { this.biomeSource = biomeSource; }

  public Holder<Biome> biome(int x, int y, int z) { return biomeSource.biome(x, y, z); }
  public abstract BlockState baseState(int y);
  public abstract int m_6337_();

  /** Places the features of the biome at the chunk, step by step, from the chunk's corner with a random seeded by the chunk. */
  public void decorate(WorldGenLevel level, ChunkPos chunk) {
    BlockPos origin = new BlockPos(chunk.m_45604_(), level.m_141937_(), chunk.m_45605_());
    RandomSource random = RandomSource.m_216335_(chunk.f_45578_ * 341873128712L + chunk.f_45579_ * 132897987541L);
    biome(origin.m_123341_(), 0, origin.m_123343_()).m_203334_().generationSettings.features.values().forEach(step -> step.forEach(feature -> feature.m_203334_().place(level, random, origin)));
  }
}
