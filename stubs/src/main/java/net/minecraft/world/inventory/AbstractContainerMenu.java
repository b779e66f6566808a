// Stand-in for Minecraft 1.20.1's AbstractContainerMenu, not the real code.
package net.minecraft.world.inventory;

import net.minecraft.core.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.entity.*;

public abstract class AbstractContainerMenu {
  public final NonNullList<Slot> f_38839_ = NonNullList.m_122779_();
  public final int f_38840_;

  protected AbstractContainerMenu(int containerId) { f_38840_ = containerId; }

  protected Slot m_38897_(Slot slot) { f_38839_.add(slot); return slot; }
  protected void addPlayerSlots(Inventory inventory) { for (int i = 0; i < 36; i++) m_38897_(new Slot(inventory, i, 0, 0)); }
  public Slot m_38853_(int index) { return f_38839_.get(index); }
  /**
   * Empty; Minecraft's menu sends changed slots to listening players.
   */
  public void m_38946_() {}
  public abstract boolean m_6875_(Player player);

  /** Comparator level: the fill share of the container, 1 to 15 when anything is inside. */
  public static int m_38918_(BlockEntity entity) {
    if (!(entity instanceof Container container)) return 0;
    float fill = 0;
    boolean any = false;
    for (int i = 0; i < container.m_6643_(); i++) {
      ItemStack stack = container.m_8020_(i);
      if (stack.m_41619_()) continue;
      fill += stack.m_41613_() / (float) Math.min(container.m_6893_(), stack.m_41741_());
      any = true;
    }
    return (int) Math.floor(fill / container.m_6643_() * 14.0F) + (any ? 1 : 0);
  }
}
