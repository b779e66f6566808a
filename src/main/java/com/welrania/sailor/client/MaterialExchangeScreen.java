/*
 * Swaps the standard merchant screen for a paged, searchable one whenever the opened menu's title
 * uses the material exchange key. Searches and page changes go out through
 * ExchangeNetwork.request, carrying the menu's container id, the query text and a page number.
 * Replies come back through status, which updates the page counters and buttons on the open
 * screen. Until a reply arrives the counters stay at page 0 of 1, so both paging buttons start
 * disabled.
 */
package com.welrania.sailor.client;

import com.welrania.sailor.ExchangeNetwork;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.inventory.MerchantScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.contents.TranslatableContents;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.MerchantMenu;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.ScreenEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.util.ObfuscationReflectionHelper;

@Mod.EventBusSubscriber(modid = "sailor", value = Dist.CLIENT)
public final class MaterialExchangeScreen extends MerchantScreen {
    private EditBox search;
    private Button previous;
    private Button next;
    private int page;
    private int pages = 1;
    private int total;
    private String lastQuery = "";

    public MaterialExchangeScreen(MerchantMenu menu, Inventory inventory, Component title) {
        super(menu, inventory, title);
    }

    @SubscribeEvent
    public static void open(ScreenEvent.Opening event) {
        // The subclass check stops the replacement from being replaced again when its own opening
        // fires this same event.
        if (event.getNewScreen() instanceof MerchantScreen screen && !(screen instanceof MaterialExchangeScreen)
                && screen.m_96636_().m_214077_() instanceof TranslatableContents text
                && text.m_237508_().equals("menu.sailor.material_exchange")) {
            event.setNewScreen(new MaterialExchangeScreen(
                    screen.m_6262_(), Minecraft.m_91087_().f_91074_.m_150109_(), screen.m_96636_()));
        }
    }

    @Override
    protected void m_7856_() {
        super.m_7856_();
        // Init can run more than once on the same screen, so the text from any earlier search box
        // is carried over rather than lost.
        String draft = search == null ? "" : search.m_94155_();
        search = new EditBox(f_96547_, f_97735_ + 108, f_97736_ + 60, 118, 12,
                Component.m_237115_("screen.sailor.search"));
        search.m_94199_(80);
        search.m_94144_(draft);
        search.m_257771_(Component.m_237115_("screen.sailor.search_hint"));
        m_142416_(search);
        m_142416_(Button.m_253074_(Component.m_237115_("screen.sailor.search"), button -> query(0))
                .m_252987_(f_97735_ + 230, f_97736_ + 59, 36, 14).m_253136_());

        previous = m_142416_(Button.m_253074_(Component.m_237113_("<"), button -> query(page - 1))
                .m_252987_(f_97735_ + 108, f_97736_ + 18, 20, 14).m_253136_());
        next = m_142416_(Button.m_253074_(Component.m_237113_(">"), button -> query(page + 1))
                .m_252987_(f_97735_ + 246, f_97736_ + 18, 20, 14).m_253136_());
        refresh();
    }

    private void query(int desired) {
        String current = search.m_94155_();
        // A request with changed text restarts at page 0. For example, on page 2 of "iron", typing
        // "gold" and pressing > sends page 0, not page 3.
        if (!current.equals(lastQuery)) {
            desired = 0;
        }
        lastQuery = current;
        ExchangeNetwork.request(new ExchangeNetwork.Request(f_97732_.f_38840_, current, desired));
    }

    private void refresh() {
        // previous and next are both created in init, so checking one covers both. Before init
        // there are no buttons to update.
        if (previous != null) {
            previous.f_93623_ = page > 0;
            // With pages at 3, next is enabled only on pages 0 and 1.
            next.f_93623_ = page + 1 < pages;
        }
    }

    public static void status(ExchangeNetwork.Status packet) {
        // Replies for any other screen or any other container id are ignored.
        if (Minecraft.m_91087_().f_91080_ instanceof MaterialExchangeScreen screen
                && screen.f_97732_.f_38840_ == packet.container()) {
            // Reset the selected trade and scroll position for the new page
            ObfuscationReflectionHelper.setPrivateValue(MerchantScreen.class, screen, 0, "f_99117_");
            ObfuscationReflectionHelper.setPrivateValue(MerchantScreen.class, screen, 0, "f_99119_");
            // The menu's own selection is reset to 0 as well, matching the two screen fields set
            // above.
            screen.f_97732_.m_40063_(0);
            screen.page = packet.page();
            screen.pages = packet.pages();
            screen.total = packet.total();
            screen.refresh();
        }
    }

    @Override
    public boolean m_7933_(int keyCode, int scanCode, int modifiers) {
        // While the search box has focus, key code 257 starts a fresh search from page 0. Every
        // other key except 256 goes to the box, and 256 still reaches the base screen.
        if (keyCode == 257 && search.m_93696_()) {
            query(0);
            return true;
        }
        if (search.m_93696_() && keyCode != 256) {
            return search.m_7933_(keyCode, scanCode, modifiers);
        }
        return super.m_7933_(keyCode, scanCode, modifiers);
    }

    @Override
    public boolean m_5534_(char codePoint, int modifiers) {
        // Typed characters go to the box only while it has focus.
        return search.m_93696_() ? search.m_5534_(codePoint, modifiers) : super.m_5534_(codePoint, modifiers);
    }

    @Override
    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        super.m_88315_(graphics, mouseX, mouseY, partialTick);
        // The page is stored zero-based and shown one-based, so page 0 of 4 reads as page 1 of 4,
        // followed by the total.
        graphics.m_280653_(f_96547_, Component.m_237110_("screen.sailor.page", page + 1, pages, total),
                f_97735_ + 185, f_97736_ + 21, 0x404040);
        if (f_97732_.m_40075_().isEmpty()) {
            graphics.m_280653_(f_96547_, Component.m_237115_("screen.sailor.no_materials"),
                    f_97735_ + 49, f_97736_ + 78, 0x404040);
        }
    }

    @Override
    protected void m_280003_(GuiGraphics graphics, int mouseX, int mouseY) {
        // These label positions carry no f_97735_ or f_97736_ offset, unlike the text drawn in
        // m_88315_.
        graphics.m_280653_(f_96547_, Component.m_237113_("Tidewater Guild"), 49, 6, 0x404040);
        graphics.m_280653_(f_96547_, f_96539_, 185, 6, 0x404040);
        graphics.m_280614_(f_96547_, f_169604_, 108, 74, 0x404040, false);
    }
}
