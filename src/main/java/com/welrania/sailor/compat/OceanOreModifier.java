/*
 * Adds one ore feature to matching biomes while Forge assembles their generation settings. A
 * modifier file holding a single biomes string is decoded through CODEC into this record, and
 * Forge then calls modify for each biome and phase. The feature is added only in the ADD phase,
 * for a biome that matches, and only when the allthemodium mod is loaded and a block is registered
 * under its ore id. register must attach the serializer register to the mod's bus first, or
 * codec() has nothing to return.
 */
package com.welrania.sailor.compat;

import com.mojang.serialization.Codec;

import java.util.List;

import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.BlockTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.GenerationStep;
import net.minecraft.world.level.levelgen.VerticalAnchor;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.configurations.OreConfiguration;
import net.minecraft.world.level.levelgen.placement.HeightRangePlacement;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;
import net.minecraft.world.level.levelgen.structure.templatesystem.BlockMatchTest;
import net.minecraft.world.level.levelgen.structure.templatesystem.TagMatchTest;
import net.minecraftforge.common.world.BiomeModifier;
import net.minecraftforge.common.world.ModifiableBiomeInfo;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * Biome modifier sailor:ocean_ores. With allthemodium loaded it adds that mod's ore inside rock and
 * flooded caves beneath the named biomes at Y -48 to 8; without it a world loads as before.
 */
public record OceanOreModifier(String biomes) implements BiomeModifier {
    /**
     * Entries here exist only after register(bus) has attached this register.
     */
    private static final DeferredRegister<Codec<? extends BiomeModifier>> SERIALIZERS =
        DeferredRegister.create(ForgeRegistries.Keys.BIOME_MODIFIER_SERIALIZERS, "sailor");
    /**
     * Reads and writes one string field named biomes, for example "biomes":
     * "#sailor:drowned_reach" for a tag or a plain id for one biome.
     */
    public static final RegistryObject<Codec<OceanOreModifier>> CODEC = SERIALIZERS.register("ocean_ores",
        () -> Codec.STRING.fieldOf("biomes").xmap(OceanOreModifier::new, OceanOreModifier::biomes).codec());

    /**
     * Must be given the mod's event bus during construction; without it CODEC.get() has no
     * registered value.
     */
    public static void register(IEventBus bus) {
        SERIALIZERS.register(bus);
    }

    @Override
    public void modify(Holder<Biome> biome, Phase phase, ModifiableBiomeInfo.BiomeInfo.Builder builder) {
        // "#namespace:path" names a biome tag, anything else a single biome.
        boolean matches = biomes.startsWith("#")
            ? biome.m_203656_(TagKey.m_203882_(ForgeRegistries.Keys.BIOMES, new ResourceLocation(biomes.substring(1))))
            : biome.m_203373_(new ResourceLocation(biomes));
        ResourceLocation id = new ResourceLocation("allthemodium", "allthemodium_ore");
        // Any one of four conditions ends the call with no change: a phase other than ADD, a biome
        // that does not match, allthemodium not loaded, or no block under the ore id. The registry
        // check means the state below is read only from a block that is really registered under
        // that id.
        if (phase != Phase.ADD || !matches || !ModList.get().isLoaded("allthemodium") || !ForgeRegistries.BLOCKS.containsKey(id)) return;
        // The block's default state is the ore placed by both targets.
        BlockState ore = ForgeRegistries.BLOCKS.getValue(id).m_49966_();
        // The ore replaces overworld rock and the water of flooded caves.
        OreConfiguration config = new OreConfiguration(List.of(OreConfiguration.m_161021_(new TagMatchTest(BlockTags.f_13061_), ore),
            OreConfiguration.m_161021_(new BlockMatchTest(Blocks.f_49990_), ore)), 4);
        // The configured and placed features are built inline for each matching biome, with no
        // registry id of their own. The configuration sets size 4, and the only placement modifier
        // is the height range, so the list holds no count or spread step.
        builder.getGenerationSettings().addFeature(GenerationStep.Decoration.UNDERGROUND_ORES, Holder.m_205709_(new PlacedFeature(
            Holder.<ConfiguredFeature<?, ?>>m_205709_(new ConfiguredFeature<>(Feature.f_65731_, config)),
            List.of(HeightRangePlacement.m_191680_(VerticalAnchor.m_158922_(-48), VerticalAnchor.m_158922_(8))))));
    }

    /**
     * Forge uses this to encode the record again; it needs register(bus) to have run.
     */
    @Override
    public Codec<? extends BiomeModifier> codec() {
        return CODEC.get();
    }
}
