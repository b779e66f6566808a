// Stand-in for Minecraft 1.20.1's Direction, not the real code.
package net.minecraft.core;

import java.util.*;
import net.minecraft.util.*;

public enum Direction implements StringRepresentable {
  DOWN(0, -1, 0), UP(0, 1, 0), NORTH(0, 0, -1), SOUTH(0, 0, 1), WEST(-1, 0, 0), EAST(1, 0, 0);

  public final int x, y, z;

  Direction(int x, int y, int z) { this.x = x; this.y = y; this.z = z; }

  public Direction m_122424_() { return values()[ordinal() ^ 1]; }
  @Override public String m_7912_() { return name().toLowerCase(Locale.ROOT); }

  public enum Axis implements StringRepresentable {
    X, Y, Z;
    @Override public String m_7912_() { return name().toLowerCase(Locale.ROOT); }
  }
}
