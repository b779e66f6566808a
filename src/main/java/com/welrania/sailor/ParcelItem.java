/*
 * Using a parcel on the server rolls its kind's rewards and puts each into the player's inventory,
 * or drops it. It consumes one parcel unless the player's f_35937_ ability is set, and plays a
 * sound; the client side changes nothing.
 */
package com.welrania.sailor;

import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public final class ParcelItem extends Item {
    private final ResourceParcels.Kind kind;

    public ParcelItem(Properties properties, ResourceParcels.Kind kind) {
        super(properties);
        this.kind = kind;
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);
        if (!level.f_46443_) {
            for (ItemStack reward : ResourceParcels.roll(kind, level.f_46441_)) {
                // A reward that m_36054_ reports as not added is handed to m_36176_ instead.
                if (!player.m_150109_().m_36054_(reward)) player.m_36176_(reward, false);
            }
            if (!player.m_150110_().f_35937_) stack.m_41774_(1);
            // A null player argument makes the sound play for the opener as well as nearby
            // players.
            level.m_5594_(null, player.m_20183_(), SoundEvents.f_11725_,
                SoundSource.PLAYERS, 0.8F, 1.0F);
        }
        return InteractionResultHolder.m_19092_(stack, level.f_46443_);
    }
}
