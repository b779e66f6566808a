// Stand-in for Minecraft 1.20.1's BiomeSource, not the real code: the fixed and checkerboard sources.
package net.minecraft.world.level.biome;

import java.util.*;
import net.minecraft.core.*;

public abstract class BiomeSource {
  public abstract Holder<Biome> biome(int x, int y, int z);

  public static BiomeSource fixed(Holder<Biome> biome) {
    return new BiomeSource() { @Override public Holder<Biome> biome(int x, int y, int z) { return biome; } };
  }

  /** Squares of 2^(scale+2) blocks, cycling through the biomes along x + z. */
  public static BiomeSource checkerboard(List<Holder<Biome>> biomes, int scale) {
    return new BiomeSource() {
      @Override public Holder<Biome> biome(int x, int y, int z) { return biomes.get(Math.floorMod((x >> (scale + 2)) + (z >> (scale + 2)), biomes.size())); }
    };
  }
}
