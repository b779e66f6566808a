// Stand-in for Minecraft 1.20.1's Item, not the real code.
package net.minecraft.world.item;

import java.util.*;
import net.minecraft.core.*;
import net.minecraft.network.chat.*;
import net.minecraft.resources.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.context.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.phys.*;
import net.minecraftforge.common.extensions.*;
import net.minecraftforge.registries.*;

public class Item implements ItemLike, IForgeItem {
  public static final Map<Block, Item> f_41373_ = new HashMap<>();
  private final int maxStackSize, maxDamage;
  private final Rarity rarity;
  private final boolean fireResistant;

  public Item(Properties properties) {
    maxStackSize = properties.maxStackSize;
    maxDamage = properties.maxDamage;
    rarity = properties.rarity;
    fireResistant = properties.fireResistant;
  }

  /**
   * Always passes; Minecraft's Item starts eating when the item is edible.
   */
  public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) { return InteractionResultHolder.m_19098_(player.m_21120_(hand)); }
  public InteractionResult m_6225_(UseOnContext context) { return InteractionResult.PASS; }

  /** Ray from the player's eyes, five blocks along the look direction. */
  protected static BlockHitResult m_41435_(Level level, Player player, ClipContext.Fluid fluid) {
    Vec3 eye = player.m_146892_();
    return level.m_45547_(new ClipContext(eye, eye.m_82549_(player.m_20154_().m_82490_(5)), ClipContext.Block.OUTLINE, fluid, player));
  }

  public int m_41459_() { return maxStackSize; }
  public int m_41462_() { return maxDamage; }
  public boolean m_41465_() { return maxDamage > 0; }
  public String m_5524_() { ResourceLocation id = ForgeRegistries.ITEMS.getKey(this); return "item." + id.m_135827_() + "." + id.m_135815_(); }
  public Component m_41466_() { return Component.m_237115_(m_5524_()); }
  public Component m_7626_(ItemStack stack) { return m_41466_(); }
  public Holder.Reference<Item> m_204114_() { return ForgeRegistry.of(ForgeRegistries.Keys.ITEMS).holder(this); }
  @Override public Item m_5456_() { return this; }
  @Override public String toString() { return String.valueOf(ForgeRegistries.ITEMS.getKey(this)); }

  public static class Properties {
    int maxStackSize = 64, maxDamage;
    Rarity rarity = Rarity.COMMON;
    boolean fireResistant;

    /**
     * No check here; Minecraft throws if a durability was already set.
     */
    public Properties m_41487_(int size) { maxStackSize = size; return this; }
    public Properties m_41503_(int damage) { maxDamage = damage; maxStackSize = 1; return this; }
    public Properties m_41497_(Rarity rarity) { this.rarity = rarity; return this; }
    public Properties m_41486_() { fireResistant = true; return this; }
  }
}
