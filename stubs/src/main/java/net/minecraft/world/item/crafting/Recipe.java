// Stand-in for Minecraft 1.20.1's Recipe, not the real code.
package net.minecraft.world.item.crafting;

import net.minecraft.core.*;
import net.minecraft.world.*;
import net.minecraft.world.item.*;

public interface Recipe<C extends Container> {
  NonNullList<Ingredient> m_7527_();
  ItemStack m_5874_(C container, RegistryAccess registries);
}
