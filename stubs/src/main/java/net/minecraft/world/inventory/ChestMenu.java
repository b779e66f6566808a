// Stand-in for Minecraft 1.20.1's ChestMenu, not the real code.
package net.minecraft.world.inventory;

import net.minecraft.world.*;
import net.minecraft.world.entity.player.*;

public class ChestMenu extends AbstractContainerMenu {
  private final Container container;

  /**
   * Skips Minecraft's container size check and open call.
   */
  public ChestMenu(int id, Inventory inventory, Container container, int rows) {
    super(id);
    this.container = container;
    for (int i = 0; i < rows * 9; i++) m_38897_(new Slot(container, i, 0, 0));
    addPlayerSlots(inventory);
  }

  public static ChestMenu m_39237_(int id, Inventory inventory, Container container) { return new ChestMenu(id, inventory, container, 3); }
  @Override public boolean m_6875_(Player player) { return container.m_6542_(player); }
}
