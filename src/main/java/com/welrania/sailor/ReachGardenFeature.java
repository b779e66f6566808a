/*
 * Places a small patch of one biome-dependent block on the seabed around the feature origin.
 * Placement needs water at the origin with a sturdy top face below it. The block is picked from
 * the biome key's path, and each column of a rough circle may then be filled one to three blocks
 * high.
 */
package com.welrania.sailor;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.tags.FluidTags;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.FeaturePlaceContext;
import net.minecraft.world.level.levelgen.feature.configurations.NoneFeatureConfiguration;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/** Small underwater gardens chosen by biome.  Returning false is a normal outcome when there is no solid seabed under water. */
public final class ReachGardenFeature extends Feature<NoneFeatureConfiguration> {
    private static final DeferredRegister<Feature<?>> FEATURES = DeferredRegister.create(ForgeRegistries.FEATURES, "sailor");
    public static final RegistryObject<Feature<?>> GARDEN = FEATURES.register("reach_garden", ReachGardenFeature::new);
    public static void register(IEventBus bus) { FEATURES.register(bus); }
    public ReachGardenFeature() { super(NoneFeatureConfiguration.f_67815_); }

    @Override public boolean m_142674_(FeaturePlaceContext<NoneFeatureConfiguration> context) {
        WorldGenLevel level = context.m_159774_(); BlockPos origin = context.m_159777_();
        if (!level.m_6425_(origin).m_205070_(FluidTags.f_13131_) || !level.m_8055_(origin.m_7495_()).m_60783_(level, origin.m_7495_(), Direction.UP)) return false;
        // A biome without a key falls to the default block.
        String biome = level.m_204166_(origin).m_203543_().map(b -> b.m_135782_().m_135815_()).orElse("");
        Block kind = switch (biome) {
            case "spectral_reef" -> Blocks.f_50377_; case "lantern_depths" -> Blocks.f_50386_;
            case "bone_shoals" -> Blocks.f_50453_; case "storm_expanse" -> Blocks.f_152490_;
            default -> Blocks.f_50730_;
        };
        int placed = 0;
        for (int dx = -2; dx <= 2; dx++) for (int dz = -2; dz <= 2; dz++) {
            // The distance test drops only the four corners of the 5×5 square, e.g. (2,2) gives 8
            // > 5 while (2,1) gives 5, leaving 21 columns, each also skipped when m_188499_()
            // returns true.
            if (dx * dx + dz * dz > 5 || context.m_225041_().m_188499_()) continue;
            BlockPos column = origin.m_7918_(dx, 0, dz);
            if (!level.m_6425_(column).m_205070_(FluidTags.f_13131_) || !level.m_8055_(column.m_7495_()).m_60783_(level, column.m_7495_(), Direction.UP)) continue;
            // Height is 1 to 3; only spots that are currently Blocks.f_49990_ are replaced, and
            // other spots in the stack are left alone.
            int height = 1 + context.m_225041_().m_188503_(3);
            for (int up = 0; up < height; up++) { BlockPos spot = column.m_6630_(up); if (level.m_8055_(spot).m_60713_(Blocks.f_49990_)) { level.m_7731_(spot, kind.m_49966_(), 2); placed++; } }
        }
        // False when every column was skipped or had no replaceable block.
        return placed > 0;
    }
}
