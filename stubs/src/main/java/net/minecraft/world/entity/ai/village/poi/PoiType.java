// Stand-in for Minecraft 1.20.1's PoiType, not the real code.
package net.minecraft.world.entity.ai.village.poi;

import java.util.*;
import net.minecraft.world.level.block.state.*;

public record PoiType(Set<BlockState> matchingStates, int maxTickets, int validRange) {
  public boolean m_148692_(BlockState state) { return matchingStates.contains(state); }
}
