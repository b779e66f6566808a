// Stand-in for Minecraft 1.20.1's ShovelItem, not the real code.
package net.minecraft.world.item;

public class ShovelItem extends TieredItem {
  public ShovelItem(Tier tier, float attackDamage, float attackSpeed, Properties properties) { super(tier, attackDamage, properties); }
}
