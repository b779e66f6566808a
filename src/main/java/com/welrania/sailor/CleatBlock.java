/*
 * A plain block with no state and no block entity, whose outline is a fixed 12 by 5 by 10 pixel
 * box resting on the floor of its cell.
 */
package com.welrania.sailor;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

public final class CleatBlock extends Block {
    public CleatBlock(BlockBehaviour.Properties properties) { super(properties); }

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return Block.m_49796_(2, 0, 3, 14, 5, 13);
    }
}
