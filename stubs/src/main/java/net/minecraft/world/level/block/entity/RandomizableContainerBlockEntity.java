// Stand-in for Minecraft 1.20.1's RandomizableContainerBlockEntity, not the real code: a loot table fills it when first opened.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.*;
import net.minecraft.nbt.*;
import net.minecraft.resources.*;
import net.minecraft.server.level.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.inventory.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.storage.loot.*;
import net.minecraft.world.level.storage.loot.parameters.*;
import net.minecraft.world.phys.*;

public abstract class RandomizableContainerBlockEntity extends BaseContainerBlockEntity {
  protected ResourceLocation f_59605_;
  protected long f_59606_;

  protected RandomizableContainerBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) { super(type, pos, state); }

  protected abstract NonNullList<ItemStack> m_7086_();
  protected abstract void m_6520_(NonNullList<ItemStack> items);

  public void m_59626_(ResourceLocation table, long seed) { f_59605_ = table; f_59606_ = seed; }
  public ResourceLocation lootTable() { return f_59605_; }

  protected boolean m_59631_(CompoundTag tag) {
    if (!tag.m_128441_("LootTable")) return false;
    f_59605_ = new ResourceLocation(tag.m_128461_("LootTable"));
    f_59606_ = tag.m_128454_("LootTableSeed");
    return true;
  }
  protected boolean m_59634_(CompoundTag tag) {
    if (f_59605_ == null) return false;
    tag.m_128359_("LootTable", f_59605_.toString());
    if (f_59606_ != 0) tag.m_128356_("LootTableSeed", f_59606_);
    return true;
  }

  public void m_59640_(Player player) {
    if (f_59605_ == null || !(f_58857_ instanceof ServerLevel level)) return;
    ResourceLocation table = f_59605_;
    f_59605_ = null;
    LootParams.Builder params = new LootParams.Builder(level).m_287286_(LootContextParams.f_81460_, Vec3.m_82512_(f_58858_));
    // Adds the player as the looting entity but not their luck, and fires no advancement trigger,
    // both of which the game does.
    if (player != null) params.m_287286_(LootContextParams.f_81455_, player);
    level.m_7654_().m_278653_().m_278676_(table).m_287188_(this, params.m_287235_(LootContextParamSets.f_81411_), f_59606_);
  }

  @Override public int m_6643_() { return m_7086_().size(); }
  @Override public ItemStack m_8020_(int slot) { m_59640_(null); return m_7086_().get(slot); }
  /**
   * Stores the stack as given; the game trims its count to the container's maximum stack size
   * first.
   */
  @Override public void m_6836_(int slot, ItemStack stack) { m_59640_(null); m_7086_().set(slot, stack); m_6596_(); }
  @Override public AbstractContainerMenu m_7208_(int id, Inventory inventory, Player player) { m_59640_(player); return super.m_7208_(id, inventory, player); }
}
