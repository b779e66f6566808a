// Stand-in for Forge 47's TickEvent, not the real code.
package net.minecraftforge.event;

import net.minecraft.world.entity.player.*;
import net.minecraftforge.eventbus.api.*;

/**
 * Carries only the phase; Forge's also carries type and side.
 */
public class TickEvent extends Event {
  public final Phase phase;

  public TickEvent(Phase phase) { this.phase = phase; }

  public enum Phase { START, END }

  public static class PlayerTickEvent extends TickEvent {
    public final Player player;
    public PlayerTickEvent(Phase phase, Player player) { super(phase); this.player = player; }
  }

  public static class ServerTickEvent extends TickEvent {
    public ServerTickEvent(Phase phase) { super(phase); }
  }
}
