/*
 * Runs a merchant-style menu whose offers come from MaterialMarket searches rather than a
 * villager. The menu and its Broker share one offer list. query builds a page of offers, hands it
 * to the broker with m_6255_, passes it to player.m_7662_ and sends an ExchangeNetwork status. The
 * broker's m_6616_ returns whichever list was set last.
 */
package com.welrania.sailor;

import java.util.List;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.MerchantMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.trading.Merchant;
import net.minecraft.world.item.trading.MerchantOffer;
import net.minecraft.world.item.trading.MerchantOffers;

public final class MaterialExchangeMenu extends MerchantMenu {
    private final Broker broker;
    /**
     * Starting at -10 lets the first query through at any tick of 0 or more, since 0 − (−10) = 10
     * is not under 4.
     */
    private long lastRequest = -10L;

    public MaterialExchangeMenu(int id, Inventory inventory, Broker broker) {
        super(id, inventory, broker);
        this.broker = broker;
    }

    // Fills the offers with one page (20 entries) of matching market entries; requests are throttled to one per 4 ticks.
    public void query(ServerPlayer player, String search, int requestedPage) {
        // A search over 80 characters, or a call when the player's f_36096_ is not this menu, is
        // ignored without touching the throttle.
        if (search.length() > 80 || player.f_36096_ != this) return;
        long tick = player.m_9236_().m_46467_();
        // Only accepted requests move lastRequest: requests at ticks 100, 102 and 104 are
        // accepted, dropped and accepted.
        if (tick - lastRequest < 4L) return;
        lastRequest = tick;
        List<MaterialMarket.Entry> entries = MaterialMarket.search(player.m_9236_(), search);
        // pages is the ceiling of size over PAGE_SIZE, at least 1, and the requested page is
        // clamped into range. With 45 entries and a page size of 20, pages is 3 and requestedPage
        // 7 becomes 2, covering entries 40 to 44. No entries still gives page 0 of 1 with empty
        // stock.
        final int pages = Math.max(1, (entries.size() + MaterialMarket.PAGE_SIZE - 1) / MaterialMarket.PAGE_SIZE);
        final int page = Math.max(0, Math.min(pages - 1, requestedPage));
        MerchantOffers stock = new MerchantOffers();
        for (int i = page * MaterialMarket.PAGE_SIZE; i < Math.min(entries.size(), (page + 1) * MaterialMarket.PAGE_SIZE); i++)
            stock.add(entries.get(i).offer());
        // Slot 2 is set to ItemStack.f_41583_ before the stock is swapped, and m_6255_ replaces
        // the broker's whole list rather than adding to it.
        this.m_38853_(2).m_5852_(ItemStack.f_41583_);
        broker.m_6255_(stock);
        m_40063_(0);
        player.m_7662_(f_38840_, stock, 1, 0, false, false);
        m_38946_();
        // The status carries the container id f_38840_, the clamped page, the page count and the
        // total match count, so the client receives the page actually served.
        ExchangeNetwork.status(player, new ExchangeNetwork.Status(f_38840_, page, pages, entries.size()));
    }

    // Stand-in merchant entity that backs the exchange menu; it is never added to the world.
    public static final class Broker extends Entity implements Merchant {
        private Player customer;
        private MerchantOffers stock = new MerchantOffers();

        /**
         * Uses EntityType.f_147036_ and the player's level, copies the player's position and
         * starts with that player as customer.
         */
        public Broker(Player player) {
            super(EntityType.f_147036_, player.m_9236_());
            this.customer = player;
            m_146884_(player.m_20182_());
        }

        @Override protected void m_8097_() {}
        @Override protected void m_7378_(CompoundTag tag) {}
        @Override protected void m_7380_(CompoundTag tag) {}
        @Override public void m_7189_(Player player) { customer = player; }
        @Override public Player m_7962_() { return customer; }
        @Override public MerchantOffers m_6616_() { return stock; }
        @Override public void m_6255_(MerchantOffers offers) { stock = offers; }
        /**
         * A completed trade only calls m_45374_ on the offer; the stack, experience and xp hooks
         * below do nothing.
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
