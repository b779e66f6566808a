// Stand-in for Forge 47's BlockEvent, not the real code.
package net.minecraftforge.event.level;

import java.util.*;
import net.minecraft.world.entity.*;
import net.minecraftforge.common.util.*;
import net.minecraftforge.eventbus.api.*;


public class BlockEvent extends Event {
  public static class EntityMultiPlaceEvent extends BlockEvent {
    private final List<BlockSnapshot> snapshots;
    private final Entity entity;

    public EntityMultiPlaceEvent(List<BlockSnapshot> snapshots, Entity entity) { this.snapshots = snapshots; this.entity = entity; }
    public List<BlockSnapshot> getReplacedBlockSnapshots() { return snapshots; }
    public Entity getEntity() { return entity; }
  }
}
