// Stand-in for Minecraft 1.20.1's WorldBorder, not the real code.
package net.minecraft.world.level.border;

import net.minecraft.core.*;

public class WorldBorder {
  private double centerX, centerZ, size = 5.9999968E7;

  public boolean m_61937_(BlockPos pos) {
    return Math.abs(pos.m_123341_() + 0.5 - centerX) < size / 2 && Math.abs(pos.m_123343_() + 0.5 - centerZ) < size / 2;
  }
}
