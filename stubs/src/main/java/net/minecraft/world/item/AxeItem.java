// Stand-in for Minecraft 1.20.1's AxeItem, not the real code.
package net.minecraft.world.item;

public class AxeItem extends TieredItem {
  public AxeItem(Tier tier, float attackDamage, float attackSpeed, Properties properties) { super(tier, attackDamage, properties); }
}
