// Stand-in for Minecraft 1.20.1's CraftingMenu, not the real code.
package net.minecraft.world.inventory;

import net.minecraft.world.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.phys.*;

public class CraftingMenu extends AbstractContainerMenu {
  private final ContainerLevelAccess access;

  public CraftingMenu(int id, Inventory inventory, ContainerLevelAccess access) {
    super(id);
    this.access = access;
    // A plain ten-slot container; nothing is crafted, unlike Minecraft's CraftingMenu.
    SimpleContainer grid = new SimpleContainer(10);
    for (int i = 0; i < 10; i++) m_38897_(new Slot(grid, i, 0, 0));
    addPlayerSlots(inventory);
  }

  @Override public boolean m_6875_(Player player) {
    return access.m_39299_((level, pos) -> level.m_8055_(pos).m_60713_(Blocks.f_50091_) && player.m_20238_(Vec3.m_82512_(pos)) <= 64, true);
  }
}
