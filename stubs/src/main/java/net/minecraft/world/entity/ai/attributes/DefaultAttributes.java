// Stand-in for Minecraft 1.20.1's DefaultAttributes, not the real code; mod types are added by EntityAttributeCreationEvent.
package net.minecraft.world.entity.ai.attributes;

import java.util.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.monster.*;
import net.minecraft.world.entity.player.*;

public class DefaultAttributes {
  /**
   * Lists only player and drowned; the game lists every vanilla living type.
   */
  public static final Map<EntityType<?>, AttributeSupplier> SUPPLIERS = new HashMap<>(Map.of(
    EntityType.f_20532_, Player.m_36340_().m_22265_(), EntityType.f_20562_, Monster.m_33035_().m_22268_(Attributes.f_22281_, 3).m_22265_()));

  public static AttributeSupplier m_22297_(EntityType<?> type) {
    AttributeSupplier supplier = SUPPLIERS.get(type);
    if (supplier == null) throw new IllegalStateException("No attributes for entity type " + type);
    return supplier;
  }
}
