// Stand-in for Minecraft 1.20.1's Tiers, not the real code.
package net.minecraft.world.item;

import net.minecraft.world.item.crafting.*;

public enum Tiers implements Tier {
  WOOD(0, 59, 2, 0, 15), IRON(2, 250, 6, 2, 14), NETHERITE(4, 2031, 9, 4, 15);

  private final int level, uses, enchantment;
  private final float speed, damage;

  Tiers(int level, int uses, float speed, float damage, int enchantment) { this.level = level; this.uses = uses; this.speed = speed; this.damage = damage; this.enchantment = enchantment; }
  @Override public int m_6609_() { return uses; }
  @Override public float m_6624_() { return speed; }
  @Override public float m_6631_() { return damage; }
  @Override public int m_6604_() { return level; }
  @Override public int m_6601_() { return enchantment; }
  /**
   * Empty here; Minecraft repairs these tiers with planks, iron ingots and netherite ingots.
   */
  @Override public Ingredient m_6282_() { return Ingredient.m_43929_(); }
}
