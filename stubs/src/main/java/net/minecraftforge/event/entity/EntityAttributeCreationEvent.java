// Stand-in for Forge 47's EntityAttributeCreationEvent, not the real code.
package net.minecraftforge.event.entity;

import java.util.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraftforge.eventbus.api.*;

public class EntityAttributeCreationEvent extends Event {
  private final Map<EntityType<?>, AttributeSupplier> map;

  public EntityAttributeCreationEvent(Map<EntityType<?>, AttributeSupplier> map) { this.map = map; }
  public void put(EntityType<? extends LivingEntity> type, AttributeSupplier supplier) {
    if (map.put(type, supplier) != null) throw new IllegalStateException("Duplicate DefaultAttributes entry: " + type);
  }
}
