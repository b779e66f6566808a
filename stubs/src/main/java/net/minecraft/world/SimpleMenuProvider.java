// Stand-in for Minecraft 1.20.1's SimpleMenuProvider, not the real code.
package net.minecraft.world;

import net.minecraft.network.chat.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.inventory.*;

public final class SimpleMenuProvider implements MenuProvider {
  private final MenuConstructor constructor;
  private final Component title;

  public SimpleMenuProvider(MenuConstructor constructor, Component title) { this.constructor = constructor; this.title = title; }
  @Override public Component m_5446_() { return title; }
  @Override public AbstractContainerMenu m_7208_(int id, Inventory inventory, Player player) { return constructor.m_7208_(id, inventory, player); }
}
