/*
 * Defines the Ervanium armor material and tool tier, both tied to the Ervanium ingot, and an armor
 * item whose wing flag allows elytra flight. Flight wears the stack once every 20 flight ticks.
 * Event handlers react to worn pieces: the chest and head pieces cancel certain attacks, boots
 * cancel falls, and hurt damage drops 10 percent per piece.
 */
package com.welrania.sailor;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.event.entity.living.LivingFallEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

/** Ervanium armor material, tool tier and the armor's effects. */
public final class ErvaniumEquipment {
  public static final ArmorMaterial ARMOR = new ArmorMaterial() {
    @Override public int m_266425_(ArmorItem.Type type) { return 8_000; }
    // Defense per piece; a full set totals 16 + 26 + 22 + 16 = 80.
    @Override public int m_7366_(ArmorItem.Type type) {
      return switch (type) {
        case BOOTS, HELMET -> 16;
        case LEGGINGS -> 22;
        case CHESTPLATE -> 26;
      };
    }
    @Override public int m_6646_() { return 130; }
    @Override public SoundEvent m_7344_() {
      return SoundEvents.f_11679_;
    }
    @Override public Ingredient m_6230_() {
      return Ingredient.m_43929_(Sailor.ERVANIUM_INGOT.get());
    }
    @Override public String m_6082_() { return "sailor:ervanium"; }
    @Override public float m_6651_() { return 30.0F; }
    @Override public float m_6649_() { return 0.25F; }
  };

  public static final Tier TOOLS = new Tier() {
    @Override public int m_6609_() { return 12_000; }
    @Override public float m_6624_() { return 40.0F; }
    @Override public float m_6631_() { return 38.0F; }
    @Override public int m_6604_() { return 6; }
    @Override public int m_6601_() { return 130; }
    @Override public Ingredient m_6282_() {
      return Ingredient.m_43929_(Sailor.ERVANIUM_INGOT.get());
    }

    @Override
    public TagKey<Block> getTag() {
      return TagKey.m_203882_(Registries.f_256747_,
          new ResourceLocation("sailor", "needs_ervanium_tool"));
    }
  };

  /**
   * Every piece uses ARMOR; wings alone decides whether this piece can fly.
   */
  public static final class Armor extends ArmorItem {
    private final boolean wings;
    public Armor(Type type, boolean wings) {
      super(ARMOR, type, new Item.Properties()
          .m_41486_().m_41497_(Rarity.EPIC));
      this.wings = wings;
    }

    @Override
    public boolean canElytraFly(ItemStack stack, LivingEntity entity) {
      // Flight stops one point before the stack would break; with max damage 100 it flies up to
      // damage 98.
      return wings && stack.m_41773_() < stack.m_41776_() - 1;
    }

    @Override
    public boolean elytraFlightTick(ItemStack stack, LivingEntity entity,
        int ticks) {
      // On the server only, ticks 19, 39, 59 and so on each cost one point, so one point per 20
      // ticks; the callback fires the chest-slot break.
      if (!entity.m_9236_().f_46443_ && (ticks + 1) % 20 == 0) {
        stack.m_41622_(1, entity,
            user -> user.m_21166_(EquipmentSlot.CHEST));
      }
      return true;
    }

    public boolean hasWings() { return wings; }
  }

  @SubscribeEvent
  public static void inheritedProtection(LivingAttackEvent event) {
    var entity = event.getEntity();
    var source = event.getSource();
    // The chestplate cancels all damage of one tagged kind.
    if (entity.m_6844_(EquipmentSlot.CHEST).m_41720_()
        instanceof Armor
        && source.m_269533_(DamageTypeTags.f_268745_)) {
      event.setCanceled(true);
    }
    // The helmet cancels one damage type, and refills air in place of another.
    if (entity.m_6844_(EquipmentSlot.HEAD).m_41720_()
        instanceof Armor) {
      if (source.m_276093_(DamageTypes.f_268576_)) event.setCanceled(true);
      if (source.m_276093_(DamageTypes.f_268722_)) {
        entity.m_20301_(entity.m_6062_());
        event.setCanceled(true);
      }
    }
  }

  @SubscribeEvent
  public static void boots(LivingFallEvent event) {
    // Cancelling the fall event removes all fall damage whenever Ervanium boots are worn.
    if (event.getEntity().m_6844_(EquipmentSlot.FEET).m_41720_()
        instanceof Armor) {
      event.setCanceled(true);
    }
  }

  /** Ten percent less damage per Ervanium piece worn. */
  @SubscribeEvent
  public static void protection(LivingHurtEvent event) {
    // Damage in this tag passes through unreduced.
    if (event.getSource().m_269533_(DamageTypeTags.f_268490_)) return;
    int pieces = 0;
    // Counts Ervanium items in any armor slot, so the result is 0 to 4.
    for (ItemStack stack : event.getEntity().m_6168_()) {
      if (stack.m_41720_() instanceof Armor) pieces++;
    }
    if (pieces > 0) {
      // Four pieces give 1 - 0.4 = 0.6, so 10 damage becomes 6.
      event.setAmount(event.getAmount() * (1.0F - 0.10F * pieces));
    }
  }

  private ErvaniumEquipment() {}
}
