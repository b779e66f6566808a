/*
 * Used on the server, it shows on the action bar the water depth at the player's column, the
 * ocean-floor height and the player's own block height, then sets a 20-tick cooldown.
 */
package com.welrania.sailor;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.levelgen.Heightmap;

public final class DepthGaugeItem extends Item {
    public DepthGaugeItem(Properties properties) { super(properties); }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        if (level instanceof ServerLevel server) {
            BlockPos pos = BlockPos.m_274446_(player.m_20182_());
            int seaFloor = server.m_6924_(Heightmap.Types.OCEAN_FLOOR, pos.m_123341_(), pos.m_123343_());
            // Depth is sea level minus floor height, clamped at zero. Sea level 63 over a floor at
            // 40 gives 23; a floor above sea level gives 0.
            int water = Math.max(0, server.m_5736_() - seaFloor);
            player.m_5661_(Component.m_237110_("message.sailor.depth", water, seaFloor, player.m_20183_().m_123342_()), true);
            player.m_36335_().m_41524_(this, 20);
        }
        // The held stack is returned unchanged, so the gauge is never used up.
        return InteractionResultHolder.m_19092_(player.m_21120_(hand), level.f_46443_);
    }
}
