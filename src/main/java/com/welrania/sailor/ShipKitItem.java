/*
 * Places the ShipBlueprint ship on water the player looks at, and consumes one item on success
 * unless the player's f_35937_ ability flag is set. The ray trace stops only at fluid source
 * blocks, and the hit block's fluid must carry the FluidTags.f_13131_ tag. On the server, the hit
 * block and every blueprint position must pass level.m_7966_ and player.m_36204_ before
 * ShipBlueprint.place runs with starter false, so the Forge multi-block event can still cancel it.
 */
package com.welrania.sailor;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.tags.FluidTags;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;

public final class ShipKitItem extends Item {

    public ShipKitItem(Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);
        BlockHitResult hit = m_41435_(level, player, ClipContext.Fluid.SOURCE_ONLY);
        if (hit.m_6662_() != HitResult.Type.BLOCK) return InteractionResultHolder.m_19098_(stack);
        if (!level.m_6425_(hit.m_82425_()).m_205070_(FluidTags.f_13131_)) return InteractionResultHolder.m_19100_(stack);
        // The checks and the placement run only for a ServerPlayer. The client falls through to
        // the final return with the stack untouched.
        if (player instanceof ServerPlayer sp) {
            if (!level.m_7966_(player, hit.m_82425_()) || !player.m_36204_(hit.m_82425_(), hit.m_82434_(), stack)) {
                return InteractionResultHolder.m_19100_(stack);
            }
            for (ShipBlueprint.Piece piece : ShipBlueprint.layout()) {
                // Positions match those place() writes: each piece offset from the block above the
                // hit. With an empty layout nothing is checked here, and place() then fails.
                BlockPos pos = hit.m_82425_().m_7494_().m_121955_(piece.offset());
                if (!level.m_7966_(player, pos) || !player.m_36204_(pos, hit.m_82434_(), stack)) {
                    return InteractionResultHolder.m_19100_(stack);
                }
            }
            if (!ShipBlueprint.place(sp.m_284548_(), sp, hit.m_82425_(), false)) {
                // A blocked clearance box and a cancelled placement event both end here with the
                // same ship_clearance message.
                player.m_5661_(Component.m_237115_("message.sailor.ship_clearance"), true);
                return InteractionResultHolder.m_19100_(stack);
            }
            if (!player.m_150110_().f_35937_) stack.m_41774_(1);
        }
        return InteractionResultHolder.m_19092_(stack, level.f_46443_);
    }
}
