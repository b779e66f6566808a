// Stand-in for Forge 47's BuildCreativeModeTabContentsEvent, not the real code.
package net.minecraftforge.event;

import java.util.*;
import java.util.function.*;
import net.minecraft.resources.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.minecraftforge.eventbus.api.*;

public class BuildCreativeModeTabContentsEvent extends Event implements CreativeModeTab.Output {
  private final ResourceKey<CreativeModeTab> tabKey;
  /**
   * A flat list, so unlike Forge's event, this stub keeps no tab visibility for each entry.
   */
  private final List<ItemStack> entries;

  public BuildCreativeModeTabContentsEvent(ResourceKey<CreativeModeTab> tabKey, List<ItemStack> entries) { this.tabKey = tabKey; this.entries = entries; }
  public ResourceKey<CreativeModeTab> getTabKey() { return tabKey; }
  public void accept(Supplier<? extends ItemLike> item) { m_246326_(item.get()); }

  /** A stack already in the tab is refused, as Forge does. */
  @Override public void m_246342_(ItemStack stack) {
    if (entries.stream().anyMatch(e -> ItemStack.m_150942_(e, stack))) throw new IllegalStateException("Accidentally adding the same item stack twice " + stack + " to a Creative Mode Tab: " + tabKey);
    entries.add(stack);
  }
}
