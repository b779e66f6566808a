// Stand-in for Minecraft 1.20.1's ConfiguredFeature, not the real code.
package net.minecraft.world.level.levelgen.feature;

import net.minecraft.core.*;
import net.minecraft.util.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.levelgen.feature.configurations.*;

public record ConfiguredFeature<FC extends FeatureConfiguration, F extends Feature<FC>>(F f_65377_, FC f_65378_) {
  /**
   * Skips Minecraft's write check on the origin before placing.
   */
  public boolean place(WorldGenLevel level, RandomSource random, BlockPos pos) { return f_65377_.m_142674_(new FeaturePlaceContext<>(level, random, pos, f_65378_)); }
}
