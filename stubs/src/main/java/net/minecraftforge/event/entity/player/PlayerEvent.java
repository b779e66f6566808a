// Stand-in for Forge 47's PlayerEvent, not the real code.
package net.minecraftforge.event.entity.player;

import net.minecraft.world.entity.player.*;
import net.minecraftforge.event.entity.living.*;

public class PlayerEvent extends LivingEvent {
  private final Player player;

  public PlayerEvent(Player player) { super(player); this.player = player; }
  @Override public Player getEntity() { return player; }

  public static class PlayerLoggedInEvent extends PlayerEvent {
    public PlayerLoggedInEvent(Player player) { super(player); }
  }
}
