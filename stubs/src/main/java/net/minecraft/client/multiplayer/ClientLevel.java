// Stand-in for Minecraft 1.20.1's ClientLevel, not the real code: the client's view of a server level, sharing its blocks and entities.
package net.minecraft.client.multiplayer;

import java.util.*;
import net.minecraft.server.*;
import net.minecraft.server.level.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.chunk.*;

public class ClientLevel extends Level {
  public ClientLevel(ServerLevel shown) { super(shown.m_46472_(), shown.generator(), shown.m_141937_(), shown.m_151558_() - shown.m_141937_(), true, shown); }

  @Override public MinecraftServer m_7654_() { return null; }
  @Override public ChunkSource m_7726_() { return null; }
  @Override public Difficulty m_46791_() { return Difficulty.NORMAL; }
  @Override public List<Player> m_6907_() { return entities().stream().filter(Player.class::isInstance).map(Player.class::cast).toList(); }
  @Override public void tick() {}
}
