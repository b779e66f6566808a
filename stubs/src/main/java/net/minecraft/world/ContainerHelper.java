// Stand-in for Minecraft 1.20.1's ContainerHelper, not the real code.
package net.minecraft.world;

import net.minecraft.core.*;
import net.minecraft.nbt.*;
import net.minecraft.world.item.*;

public class ContainerHelper {
  public static CompoundTag m_18973_(CompoundTag tag, NonNullList<ItemStack> items) {
    ListTag list = new ListTag();
    for (int i = 0; i < items.size(); i++) {
      if (items.get(i).m_41619_()) continue;
      CompoundTag slot = new CompoundTag();
      slot.m_128344_("Slot", (byte) i);
      list.add(items.get(i).m_41739_(slot));
    }
    tag.m_128365_("Items", list);
    return tag;
  }

  public static void m_18980_(CompoundTag tag, NonNullList<ItemStack> items) {
    ListTag list = tag.m_128437_("Items", 10);
    for (int i = 0; i < list.size(); i++) {
      CompoundTag slot = list.m_128728_(i);
      int index = slot.m_128445_("Slot") & 255;
      if (index < items.size()) items.set(index, ItemStack.m_41712_(slot));
    }
  }
}
