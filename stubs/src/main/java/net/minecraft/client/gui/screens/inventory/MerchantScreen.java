// Stand-in for Minecraft 1.20.1's MerchantScreen, not the real code.
package net.minecraft.client.gui.screens.inventory;

import net.minecraft.network.chat.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.inventory.*;

public class MerchantScreen extends AbstractContainerScreen<MerchantMenu> {
  private int f_99117_;
  int f_99119_;

  public MerchantScreen(MerchantMenu menu, Inventory inventory, Component title) { super(menu, inventory, title); f_97726_ = 276; }
}
