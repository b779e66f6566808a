// Stand-in for Minecraft 1.20.1's HeightRangePlacement, not the real code.
package net.minecraft.world.level.levelgen.placement;

import net.minecraft.world.level.levelgen.*;

public class HeightRangePlacement extends PlacementModifier {
  public final VerticalAnchor bottom, top;

  private HeightRangePlacement(VerticalAnchor bottom, VerticalAnchor top) { this.bottom = bottom; this.top = top; }
  public static HeightRangePlacement m_191680_(VerticalAnchor bottom, VerticalAnchor top) { return new HeightRangePlacement(bottom, top); }
}
