/*
 * World-generation feature, registered as sailor:seabed_cache through a deferred register that
 * register(bus) attaches to the bus. It places an upward-facing barrel on the sea floor and a
 * lantern above it. Placement is a chain of early exits: the height margins, then the biome tag
 * and fluid at the origin and above, then the foundation block. Only after these does it set the
 * barrel, give it a loot table and name, and place the lantern with f_153460_ true.
 */
package com.welrania.sailor;

import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.BiomeTags;
import net.minecraft.tags.BlockTags;
import net.minecraft.tags.FluidTags;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.BarrelBlock;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.LanternBlock;
import net.minecraft.world.level.block.entity.RandomizableContainerBlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.FeaturePlaceContext;
import net.minecraft.world.level.levelgen.feature.configurations.NoneFeatureConfiguration;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public final class SeabedCacheFeature extends Feature<NoneFeatureConfiguration> {
    private static final DeferredRegister<Feature<?>> FEATURES =
        DeferredRegister.create(ForgeRegistries.FEATURES, "sailor");
    /**
     * CACHE resolves only after register(bus) has been called and registration has run.
     */
    public static final RegistryObject<Feature<?>> CACHE = FEATURES.register("seabed_cache", SeabedCacheFeature::new);

    public static void register(IEventBus bus) { FEATURES.register(bus); }

    public SeabedCacheFeature() { super(NoneFeatureConfiguration.f_67815_); }

    @Override
    public boolean m_142674_(FeaturePlaceContext<NoneFeatureConfiguration> context) {
        WorldGenLevel level = context.m_159774_();
        var origin = context.m_159777_();
        // The origin must be more than 5 blocks above m_141937_ and no higher than m_5736_ minus
        // 8. With a minimum of B, any y of B + 5 or lower is rejected.
        if (origin.m_123342_() <= level.m_141937_() + 5 || origin.m_123342_() > level.m_5736_() - 8) return false;
        // Both the origin and the block above must hold fluid in FluidTags.f_13131_, since the
        // barrel goes in one and the lantern in the other.
        if (!level.m_204166_(origin).m_203656_(BiomeTags.f_207603_)
            || !level.m_6425_(origin).m_205070_(FluidTags.f_13131_)
            || !level.m_6425_(origin.m_7494_()).m_205070_(FluidTags.f_13131_)) return false;
        BlockState foundation = level.m_8055_(origin.m_7495_());
        // The block below must be in BlockTags.f_13061_ or be one of three listed blocks, and its
        // top face must pass m_60783_. Failing either stops placement before any block is changed.
        if (!(foundation.m_204336_(BlockTags.f_13061_) || foundation.m_60713_(Blocks.f_49994_)
            || foundation.m_60713_(Blocks.f_49992_) || foundation.m_60713_(Blocks.f_50493_))
            || !foundation.m_60783_(level, origin.m_7495_(), Direction.UP)) return false;
        // If the barrel cannot be set, false is returned and the lantern is never placed.
        if (!level.m_7731_(origin, Blocks.f_50618_.m_49966_().m_61124_(BarrelBlock.f_49042_, Direction.UP), 2)) return false;
        // The loot is not rolled here: only the table id and a seed from the placement random are
        // stored on the container, along with its custom name.
        if (level.m_7702_(origin) instanceof RandomizableContainerBlockEntity cache) {
            cache.m_59626_(new ResourceLocation("sailor", "chests/seabed_cache"), context.m_225041_().m_188505_());
            cache.m_58638_(Component.m_237115_("container.sailor.seabed_cache"));
        }
        // The result of this set is not checked, so the feature still returns true when the barrel
        // was placed but the lantern was not.
        level.m_7731_(origin.m_7494_(), Sailor.LANTERN.get().m_49966_().m_61124_(LanternBlock.f_153460_, true), 2);
        return true;
    }
}
