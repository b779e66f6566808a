// Stand-in for Minecraft 1.20.1's DamageSources, not the real code.
package net.minecraft.world.damagesource;

import net.minecraft.core.*;
import net.minecraft.resources.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.*;
import net.minecraftforge.registries.*;

public class DamageSources {
  private static final ForgeRegistry<DamageType> TYPES = ForgeRegistry.of(ForgeRegistries.Keys.DAMAGE_TYPES);
  static {
    // Only these thirteen types are registered here, while the real game loads every vanilla
    // damage type from data.
    for (String id : new String[] { "generic", "generic_kill", "out_of_world", "in_fire", "on_fire", "lava", "drown", "fly_into_wall", "fall", "magic",
        "indirect_magic", "mob_attack", "player_attack" }) TYPES.register(new ResourceLocation(id), new DamageType(id));
  }

  private static Holder<DamageType> type(String id) { return TYPES.holder(new ResourceLocation(id)); }

  public DamageSource m_269079_(ResourceKey<DamageType> key) { return new DamageSource(TYPES.holder(key.m_135782_()), null, null); }
  public DamageSource m_269333_(LivingEntity mob) { return new DamageSource(type("mob_attack"), mob, mob); }
  public DamageSource m_269075_(Player player) { return new DamageSource(type("player_attack"), player, player); }
  public DamageSource m_269104_(Entity direct, Entity causing) { return new DamageSource(type("indirect_magic"), direct, causing); }
}
