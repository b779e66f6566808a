// Stand-in for Minecraft 1.20.1's Container, not the real code.
package net.minecraft.world;

import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;

public interface Container {
  int m_6643_();
  ItemStack m_8020_(int slot);
  void m_6836_(int slot, ItemStack stack);
  boolean m_6542_(Player player);
  default int m_6893_() { return 64; }
  default void m_6596_() {}
  /**
   * The real Container declares this abstract; here it empties the slot.
   */
  default ItemStack m_8016_(int slot) { ItemStack stack = m_8020_(slot); m_6836_(slot, ItemStack.f_41583_); return stack; }
  default void m_6211_() { for (int i = 0; i < m_6643_(); i++) m_6836_(i, ItemStack.f_41583_); }
}
