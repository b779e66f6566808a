/*
 * Listens for chunk loads in an overworld that uses the sailor:ocean noise settings. Outside
 * shipyard chunks it walks all 256 columns of the chunk's lowest layer and replaces selected
 * states with Blocks.f_50752_. repair counts the replacements and marks the chunk for saving only
 * when it changed something.
 */
package com.welrania.sailor;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.ChunkAccess;
import net.minecraft.world.level.chunk.LevelChunk;
import net.minecraft.world.level.levelgen.NoiseBasedChunkGenerator;
import net.minecraftforge.common.Tags;
import net.minecraftforge.event.level.ChunkEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

/** Fills gaps in the bottom layer of loaded chunks with bedrock when the
 *  overworld uses the mod's ocean noise settings. */
public final class OceanFloorRepair {
    /**
     * This is an instance handler, so it fires only when an instance of this class is registered
     * on the event bus.
     */
    @SubscribeEvent
    public void loaded(ChunkEvent.Load event) {
        // Each guard returns early, so client levels, other dimensions, chunks that are not
        // LevelChunk and other generators or noise settings are left untouched.
        if (!(event.getLevel() instanceof ServerLevel level)
            || level.m_46472_() != Level.f_46428_
            || !(event.getChunk() instanceof LevelChunk)
            || !(level.m_7726_().m_8481_() instanceof NoiseBasedChunkGenerator generator)
            || !generator.m_224341_().m_203373_(new ResourceLocation("sailor", "ocean"))) return;
        // Chunks that ShipCompat reports as shipyard are skipped.
        if (!ShipCompat.isShipyard(level, event.getChunk().m_7697_().f_45578_, event.getChunk().m_7697_().f_45579_)) {
            repair(event.getChunk());
        }
    }

    public static int repair(ChunkAccess chunk) {
        int changed = 0;
        // Every column is checked at the single y value given by m_141937_().
        int floor = chunk.m_141937_();
        BlockPos.MutableBlockPos pos = new BlockPos.MutableBlockPos();
        for (int x = 0; x < 16; x++) {
            for (int z = 0; z < 16; z++) {
                pos.m_122178_(chunk.m_7697_().m_45604_() + x, floor, chunk.m_7697_().m_45605_() + z);
                BlockState state = chunk.m_8055_(pos);
                // A state that is already the target block, or that passes m_155947_(), is kept.
                // Otherwise it is replaced only if it passes m_60795_(), has an m_60819_() that
                // fails m_76178_(), is one of the two listed blocks, or is tagged as an ore.
                if (state.m_60713_(Blocks.f_50752_) || state.m_155947_() || !(state.m_60795_() || !state.m_60819_().m_76178_()
                    || state.m_60713_(Blocks.f_50069_)
                    || state.m_60713_(Blocks.f_152550_)
                    || state.m_204336_(Tags.Blocks.ORES))) continue;
                chunk.m_6978_(pos, Blocks.f_50752_.m_49966_(), false);
                changed++;
            }
        }
        // Unchanged chunks are not marked, so loading them does not force a save.
        if (changed > 0) chunk.m_8092_(true);
        return changed;
    }
}
