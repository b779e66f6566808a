// Stand-in for Minecraft 1.20.1's PlacementModifier, not the real code: one step of a placement, from a position to the positions it gives.
package net.minecraft.world.level.levelgen.placement;

import java.util.stream.*;
import net.minecraft.core.*;
import net.minecraft.util.*;
import net.minecraft.world.level.*;

public interface PlacementModifier {
  Stream<BlockPos> positions(WorldGenLevel level, PlacedFeature feature, RandomSource random, BlockPos pos);
}
