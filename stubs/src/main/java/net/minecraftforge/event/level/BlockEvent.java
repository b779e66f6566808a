// Stand-in for Forge 47's BlockEvent, not the real code.
package net.minecraftforge.event.level;

import net.minecraftforge.eventbus.api.*;

public class BlockEvent extends Event {
  public static class EntityMultiPlaceEvent extends BlockEvent {}
}
