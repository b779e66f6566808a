// Stand-in for Minecraft 1.20.1's BarrelBlockEntity, not the real code.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.*;
import net.minecraft.nbt.*;
import net.minecraft.network.chat.*;
import net.minecraft.resources.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.inventory.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.*;
import net.minecraftforge.registries.*;

public class BarrelBlockEntity extends RandomizableContainerBlockEntity {
  private static final BlockEntityType<BarrelBlockEntity> TYPE = BlockEntityType.Builder.m_155273_(BarrelBlockEntity::new, Blocks.f_50618_).m_58966_(null);
  static { ForgeRegistry.of(ForgeRegistries.Keys.BLOCK_ENTITY_TYPES).register(new ResourceLocation("barrel"), TYPE); }
  private NonNullList<ItemStack> items = NonNullList.m_122780_(27, ItemStack.f_41583_);

  public BarrelBlockEntity(BlockPos pos, BlockState state) { super(TYPE, pos, state); }

  @Override protected NonNullList<ItemStack> m_7086_() { return items; }
  @Override protected void m_6520_(NonNullList<ItemStack> items) { this.items = items; }
  @Override protected Component m_6820_() { return Component.m_237115_("container.barrel"); }
  @Override protected AbstractContainerMenu m_6555_(int id, Inventory inventory) { return ChestMenu.m_39237_(id, inventory, this); }
  /**
   * Checks only distance, within 8 blocks of the centre; the game also requires this block entity
   * to still be the one at its position.
   */
  @Override public boolean m_6542_(Player player) { return player.m_20238_(net.minecraft.world.phys.Vec3.m_82512_(f_58858_)) <= 64; }

  @Override public void m_142466_(CompoundTag tag) {
    super.m_142466_(tag);
    items = NonNullList.m_122780_(27, ItemStack.f_41583_);
    if (!m_59631_(tag)) ContainerHelper.m_18980_(tag, items);
  }
  @Override protected void m_183515_(CompoundTag tag) {
    super.m_183515_(tag);
    if (!m_59634_(tag)) ContainerHelper.m_18973_(tag, items);
  }
}
