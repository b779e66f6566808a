// Stand-in for Minecraft 1.20.1's MenuScreens, not the real code: the client screen for a menu the server opened.
package net.minecraft.client.gui.screens;

import net.minecraft.client.*;
import net.minecraft.client.gui.screens.inventory.*;
import net.minecraft.network.chat.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.inventory.*;

public class MenuScreens {
  public static void open(MerchantMenu menu, Inventory inventory, Component title) {
    if (Minecraft.m_91087_() != null) Minecraft.m_91087_().m_91152_(new MerchantScreen(menu, inventory, title));
  }
}
