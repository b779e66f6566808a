// Stand-in for Minecraft 1.20.1's Slot, not the real code.
package net.minecraft.world.inventory;

import net.minecraft.world.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;

public class Slot {
  public final Container f_40218_;
  private final int index;

  public Slot(Container container, int index, int x, int y) { f_40218_ = container; this.index = index; }
  public ItemStack m_7993_() { return f_40218_.m_8020_(index); }
  public void m_5852_(ItemStack stack) { f_40218_.m_6836_(index, stack); }
  /**
   * Empty; Minecraft's Slot marks its container changed on take.
   */
  public void m_142406_(Player player, ItemStack stack) {}
}
