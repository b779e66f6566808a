/*
 * Opens the material exchange menu for a server player and loads its first page straight away. A
 * new Broker per use is shared with the menu that the SimpleMenuProvider builds.
 */
package com.welrania.sailor;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.SimpleMenuProvider;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public final class MaterialExchangeItem extends Item {
    public MaterialExchangeItem(Properties properties) { super(properties); }
    @Override public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        if (player instanceof ServerPlayer server) {
            var broker = new MaterialExchangeMenu.Broker(server);
            server.m_5893_(new SimpleMenuProvider((id, inventory, p) -> new MaterialExchangeMenu(id, inventory, broker),
                    Component.m_237115_("menu.sailor.material_exchange")));
            // query only runs when this menu is the player's f_36096_, so it must follow m_5893_;
            // the empty search and page 0 request the unfiltered first page.
            if (server.f_36096_ instanceof MaterialExchangeMenu menu) menu.query(server, "", 0);
        }
        return InteractionResultHolder.m_19092_(player.m_21120_(hand), level.f_46443_);
    }
}
