// Stand-in for Forge 47's ForgeEventFactory, not the real code.
package net.minecraftforge.event;

import java.util.*;
import net.minecraft.core.*;
import net.minecraft.world.entity.*;
import net.minecraftforge.common.*;
import net.minecraftforge.common.util.*;
import net.minecraftforge.event.level.*;

public class ForgeEventFactory {
  /** True when a listener cancelled the placement. */
  public static boolean onMultiBlockPlace(Entity entity, List<BlockSnapshot> snapshots, Direction direction) {
    return MinecraftForge.EVENT_BUS.post(new BlockEvent.EntityMultiPlaceEvent());
  }
}
