// Stand-in for Minecraft 1.20.1's BedPart, not the real code.
package net.minecraft.world.level.block.state.properties;

import java.util.*;
import net.minecraft.util.*;

public enum BedPart implements StringRepresentable {
  HEAD, FOOT;
  @Override public String m_7912_() { return name().toLowerCase(Locale.ROOT); }
}
