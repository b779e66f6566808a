// Stand-in for Minecraft 1.20.1's ChunkGenerator, not the real code: the base blocks and biomes of a dimension.
package net.minecraft.world.level.chunk;

import net.minecraft.core.*;
import net.minecraft.world.level.biome.*;
import net.minecraft.world.level.block.state.*;

public abstract class ChunkGenerator {
  protected final BiomeSource biomeSource;

  protected ChunkGenerator(BiomeSource biomeSource) { this.biomeSource = biomeSource; }

  public Holder<Biome> biome(int x, int y, int z) { return biomeSource.biome(x, y, z); }
  public abstract BlockState baseState(int y);
  public abstract int m_6337_();
}
