// Stand-in for Minecraft 1.20.1's ItemCooldowns, not the real code: cooldowns end at a game time.
package net.minecraft.world.item;

import java.util.*;
import net.minecraft.world.entity.player.*;

public class ItemCooldowns {
  private final Player player;
  private final Map<Item, Long> ends = new HashMap<>();

  public ItemCooldowns(Player player) { this.player = player; }
  public boolean m_41519_(Item item) { return ends.getOrDefault(item, Long.MIN_VALUE) > player.m_9236_().m_46467_(); }
  public void m_41524_(Item item, int ticks) { ends.put(item, player.m_9236_().m_46467_() + ticks); }
}
