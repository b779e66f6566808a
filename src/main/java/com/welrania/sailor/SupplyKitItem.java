/*
 * Gives the player a fixed bundle of stacks chosen by the nether flag, consumes one kit, and
 * starts a 10-tick cooldown. The static contents method exposes either bundle without an instance.
 */
package com.welrania.sailor;

import java.util.List;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.alchemy.PotionUtils;
import net.minecraft.world.item.alchemy.Potions;
import net.minecraft.world.level.Level;

public final class SupplyKitItem extends Item {
    private final boolean nether;

    public SupplyKitItem(Properties properties, boolean nether) {
        super(properties);
        this.nether = nether;
    }

    /**
     * Builds new stacks on every call, so handing them out never shares instances. True gives 10,
     * 1 and 4 of three items; false gives a potion-tagged stack plus 4 and 16 of two others.
     */
    public static List<ItemStack> contents(boolean nether) {
        return nether
                ? List.of(new ItemStack(Items.f_41999_, 10), new ItemStack(Items.f_42409_), new ItemStack(Items.f_42530_, 4))
                : List.of(PotionUtils.m_43549_(new ItemStack(Items.f_42589_), Potions.f_43621_), new ItemStack(Items.f_42406_, 4), new ItemStack(Items.f_42000_, 16));
    }

    @Override public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack kit = player.m_21120_(hand);
        if (!level.f_46443_) {
            // A stack the inventory call m_36054_ rejects goes to m_36176_ instead of being
            // skipped.
            for (ItemStack stack : contents(nether)) if (!player.m_150109_().m_36054_(stack)) player.m_36176_(stack, false);
            // Consumption is skipped while the f_35937_ ability flag is set.
            if (!player.m_150110_().f_35937_) kit.m_41774_(1);
            player.m_36335_().m_41524_(this, 10);
        }
        return InteractionResultHolder.m_19092_(kit, level.f_46443_);
    }
}
