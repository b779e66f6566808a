package com.welrania.sailor;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

/** Citadel altar; a Summoning Seal in the used hand calls the Drowned Admiral. */
public final class AdmiralAltarBlock extends Block {
    public AdmiralAltarBlock(BlockBehaviour.Properties properties) { super(properties); }
    @Override public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        // Only a ServerPlayer can summon. The client gets the side-dependent result without any
        // checks.
        if (!(player instanceof ServerPlayer server)) return InteractionResult.m_19078_(level.f_46443_);
        ItemStack seal = player.m_21120_(hand);
        if (!seal.m_150930_(Sailor.ADMIRAL_SEAL.get())) {
            player.m_5661_(Component.m_237115_("message.sailor.seal_required"), true);
            return InteractionResult.FAIL;
        }
        // DrownedReach.summon reports every refusal itself. A seal is used only for a summon that
        // happened, and players with f_35937_ keep it.
        if (DrownedReach.summon(server, pos) && !player.m_150110_().f_35937_) seal.m_41774_(1);
        return InteractionResult.m_19078_(level.f_46443_);
    }
}
