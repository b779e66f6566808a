// Stand-in for Minecraft 1.20.1's LootContextParams, not the real code.
package net.minecraft.world.level.storage.loot.parameters;

import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.phys.*;

/**
 * Unlike Minecraft's params, these are equal whenever their names match.
 */
public class LootContextParams {
  public static final LootContextParam<Entity> f_81455_ = new LootContextParam<>("this_entity");
  public static final LootContextParam<Player> f_81456_ = new LootContextParam<>("last_damage_player");
  public static final LootContextParam<Vec3> f_81460_ = new LootContextParam<>("origin");
}
