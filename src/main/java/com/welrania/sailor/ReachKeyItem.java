/*
 * An item that calls DrownedReach.travel when used on the server and, only if that reports
 * success, puts the item on a 60-tick cooldown; a failed trip returns a fail result without a
 * cooldown.
 */
package com.welrania.sailor;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/** Travels to or from the Drowned Reach on use, with a short cooldown after a successful trip. */
public final class ReachKeyItem extends Item {
    public ReachKeyItem(Properties properties) { super(properties); }
    @Override public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        if (!(player instanceof ServerPlayer server)) return InteractionResultHolder.m_19092_(player.m_21120_(hand), level.f_46443_);
        if (!DrownedReach.travel(server)) return InteractionResultHolder.m_19100_(player.m_21120_(hand));
        // Placing the cooldown after the success check lets players retry a failed trip at once.
        player.m_36335_().m_41524_(this, 60);
        return InteractionResultHolder.m_19092_(player.m_21120_(hand), level.f_46443_);
    }
}
