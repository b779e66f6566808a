// Stand-in for Minecraft 1.20.1's BaseContainerBlockEntity, not the real code.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.*;
import net.minecraft.nbt.*;
import net.minecraft.network.chat.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.inventory.*;
import net.minecraft.world.level.block.state.*;

public abstract class BaseContainerBlockEntity extends BlockEntity implements Container, MenuProvider {
  private Component name;

  protected BaseContainerBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) { super(type, pos, state); }

  public void m_58638_(Component name) { this.name = name; }
  public Component m_7755_() { return name != null ? name : m_6820_(); }
  @Override public Component m_5446_() { return m_7755_(); }
  protected abstract Component m_6820_();
  protected abstract AbstractContainerMenu m_6555_(int id, Inventory inventory);
  /**
   * Always builds the menu; the game first checks the lock code and gives null when it fails.
   */
  @Override public AbstractContainerMenu m_7208_(int id, Inventory inventory, Player player) { return m_6555_(id, inventory); }

  @Override public void m_142466_(CompoundTag tag) {
    super.m_142466_(tag);
    if (tag.m_128441_("CustomName")) name = Component.Serializer.m_130701_(tag.m_128461_("CustomName"));
  }
  @Override protected void m_183515_(CompoundTag tag) {
    super.m_183515_(tag);
    if (name != null) tag.m_128359_("CustomName", Component.Serializer.m_130703_(name));
  }
}
