// Stand-in for Minecraft 1.20.1's LootItemFunction, not the real code.
package net.minecraft.world.level.storage.loot.functions;

import java.util.function.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.storage.loot.*;

public interface LootItemFunction extends LootContextUser, BiFunction<ItemStack, LootContext, ItemStack> {
  LootItemFunctionType m_7162_();
}
