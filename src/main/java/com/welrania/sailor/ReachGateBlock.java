/*
 * A block that, when used on the server, sends the player through DrownedReach.travel, requiring
 * the REACH_KEY item in the using hand unless the player is already in the DrownedReach.KEY
 * dimension.
 */
package com.welrania.sailor;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

/** Gate to the Drowned Reach; outside the Reach it only works with the key in hand. */
public final class ReachGateBlock extends Block {
    public ReachGateBlock(BlockBehaviour.Properties properties) { super(properties); }
    @Override public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        // The client side only reports a result; all checks and travel run on the server.
        if (!(player instanceof ServerPlayer server)) return InteractionResult.m_19078_(level.f_46443_);
        if (!level.m_46472_().equals(DrownedReach.KEY) && !player.m_21120_(hand).m_150930_(Sailor.REACH_KEY.get())) {
            player.m_5661_(Component.m_237115_("message.sailor.key_required"), true);
            return InteractionResult.FAIL;
        }
        // Inside the Reach the key check is skipped entirely, so the gate returns players without
        // a key.
        DrownedReach.travel(server); return InteractionResult.m_19078_(level.f_46443_);
    }
}
