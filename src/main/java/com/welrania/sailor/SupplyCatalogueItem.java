/*
 * Opens a trading screen backed by a throwaway merchant whose offers come from offers(). The list
 * holds one trade per available ResourceParcels kind, priced in SCRAP or EXPEDITION_SEAL plus
 * Items.f_42616_. Fixed direct trades follow, whose ids are resolved through ModConnections and
 * dropped when they do not resolve. Each use builds a fresh offer list, so use counts from one
 * session start over in the next.
 */
package com.welrania.sailor;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.trading.Merchant;
import net.minecraft.world.item.trading.MerchantOffer;
import net.minecraft.world.item.trading.MerchantOffers;
import net.minecraft.world.level.Level;

public final class SupplyCatalogueItem extends Item {

    public SupplyCatalogueItem(Properties properties) {
        super(properties);
    }

    public static MerchantOffers offers() {
        MerchantOffers offers = new MerchantOffers();
        // For example, MATERIALS costs 8 SCRAP and 2 Items.f_42616_, while any other available
        // kind except PROVISIONS costs 1 EXPEDITION_SEAL and 6. Each gives one kind.item(), with
        // 16 uses, 0 xp and a 0 price multiplier.
        for (ResourceParcels.Kind kind : ResourceParcels.Kind.values()) {
            if (!kind.available()) continue;
            Item currency = kind == ResourceParcels.Kind.MATERIALS || kind == ResourceParcels.Kind.PROVISIONS
                    ? Sailor.SCRAP.get() : Sailor.EXPEDITION_SEAL.get();
            int cost = currency == Sailor.SCRAP.get() ? 8 : 1;
            offers.add(new MerchantOffer(new ItemStack(currency, cost),
                    new ItemStack(Items.f_42616_, currency == Sailor.SCRAP.get() ? 2 : 6),
                    new ItemStack(kind.item()), 16, 0, 0.0F));
        }
        // A trade is added only if its id resolves, so ids from other namespaces drop out of the
        // list when they do not resolve.
        direct(offers, "minecraft:andesite", 12, 2);
        direct(offers, "minecraft:redstone", 8, 3);
        direct(offers, "minecraft:quartz", 8, 3);
        direct(offers, "minecraft:clay_ball", 12, 2);
        direct(offers, "minecraft:diamond", 1, 16);
        direct(offers, "minecraft:wheat_seeds", 4, 1);
        direct(offers, "minecraft:carrot", 4, 1);
        direct(offers, "minecraft:oak_sapling", 2, 1);
        direct(offers, "create:zinc_ingot", 4, 5);
        direct(offers, "create:andesite_alloy", 4, 5);
        direct(offers, "ae2:certus_quartz_crystal", 4, 5);
        direct(offers, "ae2:charged_certus_quartz_crystal", 2, 6);
        direct(offers, "tconstruct:earth_slime_sapling", 1, 6);
        direct(offers, "tconstruct:sky_slime_sapling", 1, 6);
        direct(offers, "ars_nouveau:source_gem", 4, 5);
        direct(offers, "botania:white_petal", 4, 3);
        direct(offers, "botania:light_blue_petal", 4, 3);
        direct(offers, "aquaculture:worm", 4, 2);
        direct(offers, "sophisticatedbackpacks:upgrade_base", 1, 8);
        direct(offers, "sophisticatedstorage:upgrade_base", 1, 8);
        direct(offers, "allthecompressed:dirt_1x", 1, 4);
        direct(offers, "allthecompressed:oak_log_1x", 1, 4);
        direct(offers, "toughasnails:purified_water_bottle", 2, 2);
        return offers;
    }

    /**
     * The trade asks `emeralds` of Items.f_42616_ for `count` of the resolved item, with 16 uses
     * and no xp. For example, 16 for one minecraft:diamond, or 2 for twelve minecraft:andesite.
     */
    private static void direct(MerchantOffers offers, String id, int count, int emeralds) {
        Item item = ModConnections.resolve(id);
        if (item == null || item == Items.f_41852_) return;
        offers.add(new MerchantOffer(new ItemStack(Items.f_42616_, emeralds),
                new ItemStack(item, count), 16, 0, 0.0F));
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        // The screen is opened only on the server. Both sides return the held stack through
        // m_19092_ with level.f_46443_.
        if (!level.f_46443_) {
            new CatalogueMerchant(player).m_45301_(player,
                    Component.m_237115_("menu.sailor.supply_catalogue"), 1);
        }
        return InteractionResultHolder.m_19092_(player.m_21120_(hand), level.f_46443_);
    }

    /**
     * Merchant built for each use around the customer and placed at their position. Nothing here
     * adds it to the level, and its save and load hooks are empty, so no trade state outlives it.
     */
    private static final class CatalogueMerchant extends Entity implements Merchant {
        private Player customer;
        private MerchantOffers stock = offers();

        CatalogueMerchant(Player customer) {
            super(EntityType.f_147036_, customer.m_9236_());
            this.customer = customer;
            m_146884_(customer.m_20182_());
        }

        @Override protected void m_8097_() {}
        @Override protected void m_7378_(CompoundTag tag) {}
        @Override protected void m_7380_(CompoundTag tag) {}
        @Override public void m_7189_(Player player) { customer = player; }
        @Override public Player m_7962_() { return customer; }
        @Override public MerchantOffers m_6616_() { return stock; }
        @Override public void m_6255_(MerchantOffers offers) { stock = offers; }
        /**
         * Accepting a trade only calls m_45374_ on the offer. The xp value is fixed at 0, and xp
         * updates are ignored.
         */
        @Override public void m_6996_(MerchantOffer offer) { offer.m_45374_(); }
        @Override public void m_7713_(ItemStack stack) {}
        @Override public int m_7809_() { return 0; }
        @Override public void m_6621_(int xp) {}
        @Override public boolean m_7826_() { return false; }
        @Override public SoundEvent m_7596_() { return SoundEvents.f_12509_; }
        @Override public boolean m_183595_() { return false; }
    }
}
