// Stand-in for Minecraft 1.20.1's InventoryMenu, not the real code.
package net.minecraft.world.inventory;

import net.minecraft.world.entity.player.*;

public class InventoryMenu extends AbstractContainerMenu {
  public InventoryMenu() { super(0); }
  @Override public boolean m_6875_(Player player) { return true; }
}
