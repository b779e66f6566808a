// Stand-in for Minecraft 1.20.1's ServerBossEvent, not the real code.
package net.minecraft.server.level;

import java.util.*;
import net.minecraft.network.chat.*;
import net.minecraft.world.*;

public class ServerBossEvent extends BossEvent {
  private final List<ServerPlayer> players = new ArrayList<>();

  public ServerBossEvent(Component name, BossBarColor color, BossBarOverlay overlay) { super(UUID.randomUUID(), name, color, overlay); }

  /**
   * Lists the bar on the player instead of sending an add packet.
   */
  public void m_6543_(ServerPlayer player) { if (!players.contains(player)) { players.add(player); player.bossBars.add(this); } }
  public void m_6539_(ServerPlayer player) { players.remove(player); player.bossBars.remove(this); }
  public void m_7706_() { List.copyOf(players).forEach(this::m_6539_); }
}
