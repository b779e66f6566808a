// Stand-in for Minecraft 1.20.1's TieredItem and its tools, not the real code.
package net.minecraft.world.item;

public class TieredItem extends Item {
  private final Tier tier;
  public final float attackDamage;

  public TieredItem(Tier tier, float attackDamage, Properties properties) { super(properties.m_41503_(tier.m_6609_())); this.tier = tier; this.attackDamage = attackDamage + tier.m_6631_(); }
}
