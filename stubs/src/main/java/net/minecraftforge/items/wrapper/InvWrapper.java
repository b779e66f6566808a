// Stand-in for Forge 47's InvWrapper, not the real code.
package net.minecraftforge.items.wrapper;

import net.minecraft.world.*;
import net.minecraft.world.item.*;
import net.minecraftforge.items.*;

public class InvWrapper implements IItemHandler {
  private final Container inv;

  public InvWrapper(Container inv) { this.inv = inv; }
  @Override public int getSlots() { return inv.m_6643_(); }
  @Override public ItemStack getStackInSlot(int slot) { return inv.m_8020_(slot); }

  @Override public ItemStack insertItem(int slot, ItemStack stack, boolean simulate) {
    ItemStack here = inv.m_8020_(slot);
    // No canPlaceItem check here, so a slot the container refuses still takes the stack; Forge's
    // InvWrapper refuses it.
    if (stack.m_41619_() || !here.m_41619_() && !ItemStack.m_150942_(here, stack)) return stack;
    int room = Math.min(inv.m_6893_(), stack.m_41741_()) - here.m_41613_();
    int moved = Math.min(room, stack.m_41613_());
    if (moved <= 0) return stack;
    if (!simulate) {
      ItemStack placed = stack.m_41777_();
      placed.m_41764_(here.m_41613_() + moved);
      inv.m_6836_(slot, placed);
      inv.m_6596_();
    }
    ItemStack rest = stack.m_41777_();
    rest.m_41764_(stack.m_41613_() - moved);
    return rest.m_41613_() > 0 ? rest : ItemStack.f_41583_;
  }

  @Override public ItemStack extractItem(int slot, int amount, boolean simulate) {
    ItemStack here = inv.m_8020_(slot);
    if (here.m_41619_() || amount <= 0) return ItemStack.f_41583_;
    ItemStack out = here.m_41777_();
    out.m_41764_(Math.min(amount, here.m_41613_()));
    if (!simulate) { here.m_41774_(out.m_41613_()); inv.m_6836_(slot, here.m_41619_() ? ItemStack.f_41583_ : here); inv.m_6596_(); }
    return out;
  }
}
