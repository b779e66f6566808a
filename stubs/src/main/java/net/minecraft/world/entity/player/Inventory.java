// Stand-in for Minecraft 1.20.1's player Inventory, not the real code: 36 main slots, 4 armor, 1 offhand.
package net.minecraft.world.entity.player;

import net.minecraft.core.*;
import net.minecraft.world.*;
import net.minecraft.world.item.*;

public class Inventory implements Container {
  public final NonNullList<ItemStack> f_35974_ = NonNullList.m_122780_(36, ItemStack.f_41583_);
  public final NonNullList<ItemStack> f_35975_ = NonNullList.m_122780_(4, ItemStack.f_41583_);
  public final NonNullList<ItemStack> f_35976_ = NonNullList.m_122780_(1, ItemStack.f_41583_);
  public int f_35977_;
  public final Player f_35978_;

  public Inventory(Player player) { f_35978_ = player; }

  public net.minecraft.network.chat.Component m_5446_() { return net.minecraft.network.chat.Component.m_237115_("container.inventory"); }
  public ItemStack m_36056_() { return f_35974_.get(f_35977_); }

  /** Merges into matching stacks, then fills empty slots; the stack shrinks by what went in. */
  public boolean m_36054_(ItemStack stack) {
    // Only the main slots, in index order; Minecraft's Inventory first tries the selected and
    // offhand slots.
    for (int pass = 0; pass < 2 && !stack.m_41619_(); pass++) {
      for (int i = 0; i < f_35974_.size() && !stack.m_41619_(); i++) {
        ItemStack slot = f_35974_.get(i);
        if (pass == 0 && ItemStack.m_150942_(slot, stack)) {
          int move = Math.min(stack.m_41613_(), slot.m_41741_() - slot.m_41613_());
          slot.m_41769_(move);
          stack.m_41774_(move);
        } else if (pass == 1 && slot.m_41619_()) {
          f_35974_.set(i, stack.m_41777_());
          stack.m_41764_(0);
        }
      }
    }
    return stack.m_41619_();
  }

  private NonNullList<ItemStack> list(int slot) { return slot < 36 ? f_35974_ : slot < 40 ? f_35975_ : f_35976_; }
  private int index(int slot) { return slot < 36 ? slot : slot < 40 ? slot - 36 : 0; }
  @Override public int m_6643_() { return 41; }
  @Override public ItemStack m_8020_(int slot) { return list(slot).get(index(slot)); }
  @Override public void m_6836_(int slot, ItemStack stack) { list(slot).set(index(slot), stack); }
  /**
   * Always true; Minecraft refuses a removed owner or a player over eight blocks away.
   */
  @Override public boolean m_6542_(Player player) { return true; }
}
