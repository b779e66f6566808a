// Stand-in for Minecraft 1.20.1's PlacedFeature, not the real code.
package net.minecraft.world.level.levelgen.placement;

import java.util.*;
import net.minecraft.core.*;
import net.minecraft.util.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.levelgen.feature.*;

public record PlacedFeature(Holder<ConfiguredFeature<?, ?>> f_191775_, List<PlacementModifier> f_191776_) {
  /** Runs the placement modifiers in order from the origin, then places the configured feature at each position they give. */
  public void place(WorldGenLevel level, RandomSource random, BlockPos origin) {
    List<BlockPos> positions = List.of(origin);
    for (PlacementModifier modifier : f_191776_) positions = positions.stream().flatMap(pos -> modifier.positions(level, this, random, pos)).toList();
    positions.forEach(pos -> f_191775_.m_203334_().place(level, random, pos));
  }
}
