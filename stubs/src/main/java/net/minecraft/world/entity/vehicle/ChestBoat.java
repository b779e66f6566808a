// Stand-in for Minecraft 1.20.1's ChestBoat, not the real code: a boat with a 27-slot chest.
package net.minecraft.world.entity.vehicle;

import net.minecraft.core.*;
import net.minecraft.nbt.*;
import net.minecraft.world.*;
import net.minecraft.world.damagesource.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.inventory.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;

public class ChestBoat extends Boat implements Container {
  private NonNullList<ItemStack> items = NonNullList.m_122780_(27, ItemStack.f_41583_);

  public ChestBoat(EntityType<? extends Boat> type, Level level) { super(type, level); }

  @Override public InteractionResult m_6096_(Player player, InteractionHand hand) {
    if (!player.m_6144_()) { InteractionResult ride = super.m_6096_(player, hand); if (ride.m_19077_()) return ride; }
    if (!m_9236_().f_46443_) player.m_5893_(new SimpleMenuProvider((id, inventory, p) -> ChestMenu.m_39237_(id, inventory, this), net.minecraft.network.chat.Component.m_237115_(m_6095_().m_20675_())));
    return InteractionResult.m_19078_(m_9236_().f_46443_);
  }

  /**
   * Drops Boat's item, not a chest-boat item as Minecraft does, then the contents.
   */
  @Override public void m_213560_(DamageSource source) {
    super.m_213560_(source);
    Containers.m_19010_(m_9236_(), this, this);
  }

  @Override public int m_6643_() { return 27; }
  @Override public ItemStack m_8020_(int slot) { return items.get(slot); }
  @Override public void m_6836_(int slot, ItemStack stack) { items.set(slot, stack); }
  @Override public boolean m_6542_(Player player) { return !m_213877_() && player.m_20280_(this) <= 64; }
  /**
   * Only items are written; Minecraft's ChestBoat also saves the boat's type and any loot table.
   */
  @Override public void m_7380_(CompoundTag tag) { ContainerHelper.m_18973_(tag, items); }
  @Override public void m_7378_(CompoundTag tag) { items = NonNullList.m_122780_(27, ItemStack.f_41583_); ContainerHelper.m_18980_(tag, items); }
}
