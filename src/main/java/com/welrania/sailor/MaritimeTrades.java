/*
 * Adds a fixed set of thirteen offers, spread across trade levels 1 to 5, when Forge collects
 * trades for the MARINER profession; every other profession returns at once. Each lambda builds a
 * new MerchantOffer every time it is called.
 */
package com.welrania.sailor;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.trading.MerchantOffer;
import net.minecraftforge.event.village.VillagerTradesEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public final class MaritimeTrades {
    @SubscribeEvent
    public void trades(VillagerTradesEvent event) {
        if (event.getType() != Sailor.MARINER.get()) return;
        // The MerchantOffer arguments are cost stack(s), result, maximum uses, experience and
        // price multiplier. Here 8 SCRAP buy one f_42616_, usable 16 times for 2 experience.
        event.getTrades().get(1).add((trader, random) -> new MerchantOffer(new ItemStack(Sailor.SCRAP.get(), 8), new ItemStack(Items.f_42616_), 16, 2, 0.05F));
        event.getTrades().get(1).add((trader, random) -> new MerchantOffer(new ItemStack(Items.f_42616_, 2), new ItemStack(Sailor.ROPE.get(), 8), 12, 1, 0.05F));
        event.getTrades().get(2).add((trader, random) -> new MerchantOffer(new ItemStack(Items.f_42616_, 5), new ItemStack(Sailor.SUPPLY_CARGO.get()), 8, 5, 0.05F));
        event.getTrades().get(2).add((trader, random) -> new MerchantOffer(new ItemStack(Items.f_42616_, 4), new ItemStack(Sailor.HOOK.get()), 6, 5, 0.05F));
        event.getTrades().get(2).add((trader, random) -> new MerchantOffer(new ItemStack(Items.f_42616_, 3), new ItemStack(Sailor.SUPPLY_CATALOGUE.get()), 8, 5, 0.05F));
        event.getTrades().get(3).add((trader, random) -> new MerchantOffer(new ItemStack(Items.f_42616_, 8), new ItemStack(Sailor.MATERIALS_PARCEL.get()), 8, 10, 0.05F));
        event.getTrades().get(3).add((trader, random) -> new MerchantOffer(new ItemStack(Items.f_42616_, 12), new ItemStack(Sailor.MATERIAL_EXCHANGE.get()), 8, 10, 0.05F));
        // This offer takes two costs, one EXPEDITION_SEAL plus 12 f_42616_, for a NETHER_KIT. It
        // lands on level 4 even though it sits among level-3 entries, because each get(n) call
        // addresses its own level's list.
        event.getTrades().get(4).add((trader, random) -> new MerchantOffer(new ItemStack(Sailor.EXPEDITION_SEAL.get(), 1), new ItemStack(Items.f_42616_, 12), new ItemStack(Sailor.NETHER_KIT.get()), 8, 10, 0.05F));
        event.getTrades().get(3).add((trader, random) -> new MerchantOffer(new ItemStack(Items.f_42616_, 12), new ItemStack(Sailor.ENGINEERING_CARGO.get()), 6, 10, 0.05F));
        event.getTrades().get(3).add((trader, random) -> new MerchantOffer(new ItemStack(Items.f_42616_, 8), new ItemStack(Sailor.CHART.get()), 6, 10, 0.05F));
        event.getTrades().get(4).add((trader, random) -> new MerchantOffer(new ItemStack(Items.f_42616_, 20), new ItemStack(Sailor.EXPEDITION_CARGO.get()), 4, 15, 0.05F));
        event.getTrades().get(4).add((trader, random) -> new MerchantOffer(new ItemStack(Sailor.EXPEDITION_SEAL.get(), 3), new ItemStack(Items.f_42616_, 4), 8, 10, 0.05F));
        // The trader and random arguments are never read, so every roll of a level gives the same
        // prices; 0.05 is the multiplier on every offer.
        event.getTrades().get(5).add((trader, random) -> new MerchantOffer(new ItemStack(Items.f_42616_, 24), new ItemStack(Sailor.EXPEDITION_CHART.get()), 4, 20, 0.05F));
    }
}
