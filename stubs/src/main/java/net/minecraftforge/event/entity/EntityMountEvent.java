// Stand-in for Forge 47's EntityMountEvent, not the real code.
package net.minecraftforge.event.entity;

import net.minecraft.world.entity.*;
import net.minecraft.world.level.*;
import net.minecraftforge.eventbus.api.*;

public class EntityMountEvent extends Event {
  private final Entity mounting, mounted;
  private final Level level;
  private final boolean isMounting;

  public EntityMountEvent(Entity mounting, Entity mounted, Level level, boolean isMounting) { this.mounting = mounting; this.mounted = mounted; this.level = level; this.isMounting = isMounting; }
  /**
   * Forge's event also offers getLevel() and isMounting(), but this stub has neither.
   */
  public boolean isDismounting() { return !isMounting; }
  public Entity getEntityMounting() { return mounting; }
  public Entity getEntityBeingMounted() { return mounted; }
}
