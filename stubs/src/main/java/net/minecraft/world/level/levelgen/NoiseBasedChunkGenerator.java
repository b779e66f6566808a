// Stand-in for Minecraft 1.20.1's NoiseBasedChunkGenerator, not the real code.
package net.minecraft.world.level.levelgen;

import net.minecraft.core.*;
import net.minecraft.world.level.biome.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.chunk.*;

public class NoiseBasedChunkGenerator extends ChunkGenerator {
  private final Holder<NoiseGeneratorSettings> settings;

  public NoiseBasedChunkGenerator(BiomeSource biomeSource, Holder<NoiseGeneratorSettings> settings) { super(biomeSource); this.settings = settings; }

  public Holder<NoiseGeneratorSettings> m_224341_() { return settings; }
  @Override public int m_6337_() { return settings.m_203334_().seaLevel(); }

  /**
   * Uses only the y gradient, while Minecraft's noise generation also samples 3D noise and
   * aquifers.
   */
  @Override public BlockState baseState(int y) {
    NoiseGeneratorSettings s = settings.m_203334_();
    if (s.density(y) > 0) return s.defaultBlock();
    return y < s.seaLevel() ? s.defaultFluid() : Blocks.f_50016_.m_49966_();
  }
}
