// Stand-in for Minecraft 1.20.1's Ingredient, not the real code.
package net.minecraft.world.item.crafting;

import java.util.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;

public class Ingredient {
  private final ItemStack[] items;

  public Ingredient(ItemStack[] items) { this.items = items; }
  public static Ingredient m_43929_(ItemLike... items) { return new Ingredient(Arrays.stream(items).map(ItemStack::new).toArray(ItemStack[]::new)); }
  public ItemStack[] m_43908_() { return items; }
}
