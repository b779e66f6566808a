// Stand-in for Minecraft 1.20.1's HopperBlockEntity, not the real code: only the static insert.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.*;
import net.minecraft.world.*;
import net.minecraft.world.item.*;
import net.minecraftforge.items.wrapper.*;

public class HopperBlockEntity {
  /** Inserts into the destination slot by slot and returns what did not fit. */
  public static ItemStack m_59326_(Container source, Container destination, ItemStack stack, Direction side) {
    InvWrapper slots = new InvWrapper(destination);
    for (int i = 0; i < destination.m_6643_() && !stack.m_41619_(); i++) stack = slots.insertItem(i, stack, false);
    return stack;
  }
}
