// Stand-in for Minecraft 1.20.1's HeightRangePlacement, not the real code: a uniform height between its two anchors.
package net.minecraft.world.level.levelgen.placement;

import java.util.stream.*;
import net.minecraft.core.*;
import net.minecraft.util.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.levelgen.*;

public class HeightRangePlacement implements PlacementModifier {
  private final VerticalAnchor bottom, top;
  private HeightRangePlacement(VerticalAnchor bottom, VerticalAnchor top) { this.bottom = bottom; this.top = top; }
  public static HeightRangePlacement m_191680_(VerticalAnchor bottom, VerticalAnchor top) { return new HeightRangePlacement(bottom, top); }

  @Override public Stream<BlockPos> positions(WorldGenLevel level, PlacedFeature feature, RandomSource random, BlockPos pos) {
    // No check for bottom above top; Minecraft then logs an empty range and uses bottom.
    return Stream.of(new BlockPos(pos.m_123341_(), bottom.y() + random.m_188503_(top.y() - bottom.y() + 1), pos.m_123343_()));
  }
}
