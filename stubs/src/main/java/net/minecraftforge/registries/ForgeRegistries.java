// Stand-in for Forge 47's ForgeRegistries, not the real code.
package net.minecraftforge.registries;

import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.npc.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.levelgen.feature.*;

/**
 * Only six registries get a field here, while Forge's class has many more, such as FLUIDS and
 * BIOMES; Keys likewise holds only a few of Forge's keys.
 */
public class ForgeRegistries {
  public static final IForgeRegistry<Block> BLOCKS = ForgeRegistry.of(Registries.f_256747_).defaulted("air");
  public static final IForgeRegistry<Item> ITEMS = ForgeRegistry.of(Keys.ITEMS).defaulted("air");
  public static final IForgeRegistry<EntityType<?>> ENTITY_TYPES = ForgeRegistry.of(Keys.ENTITY_TYPES);
  public static final IForgeRegistry<BlockEntityType<?>> BLOCK_ENTITY_TYPES = ForgeRegistry.of(Keys.BLOCK_ENTITY_TYPES);
  public static final IForgeRegistry<VillagerProfession> VILLAGER_PROFESSIONS = ForgeRegistry.of(Keys.VILLAGER_PROFESSIONS);
  public static final IForgeRegistry<Feature<?>> FEATURES = ForgeRegistry.of(Keys.FEATURES);

  public static final class Keys {
    public static final ResourceKey<Registry<Item>> ITEMS = key("item");
    public static final ResourceKey<Registry<net.minecraft.world.level.material.Fluid>> FLUIDS = key("fluid");
    public static final ResourceKey<Registry<net.minecraft.world.damagesource.DamageType>> DAMAGE_TYPES = key("damage_type");
    public static final ResourceKey<Registry<EntityType<?>>> ENTITY_TYPES = key("entity_type");
    public static final ResourceKey<Registry<BlockEntityType<?>>> BLOCK_ENTITY_TYPES = key("block_entity_type");
    public static final ResourceKey<Registry<VillagerProfession>> VILLAGER_PROFESSIONS = key("villager_profession");
    public static final ResourceKey<Registry<Feature<?>>> FEATURES = key("worldgen/feature");
    public static final ResourceKey<Registry<net.minecraft.world.level.biome.Biome>> BIOMES = key("worldgen/biome");
    public static final ResourceKey<Registry<com.mojang.serialization.Codec<? extends net.minecraftforge.common.world.BiomeModifier>>> BIOME_MODIFIER_SERIALIZERS = key("forge/biome_modifier_serializers");

    private static <T> ResourceKey<Registry<T>> key(String id) { return ResourceKey.m_135788_(new ResourceLocation(id.startsWith("forge/") ? "forge" : "minecraft", id.replace("forge/", ""))); }
  }
}
