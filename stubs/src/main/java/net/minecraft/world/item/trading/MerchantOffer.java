// Stand-in for Minecraft 1.20.1's MerchantOffer, not the real code.
package net.minecraft.world.item.trading;

import net.minecraft.world.item.*;

public class MerchantOffer {
  private final ItemStack costA, costB, result;
  private int uses;
  private final int maxUses;

  public MerchantOffer(ItemStack costA, ItemStack result, int maxUses, int xp, float priceMultiplier) { this(costA, ItemStack.f_41583_, result, maxUses, xp, priceMultiplier); }
  public MerchantOffer(ItemStack costA, ItemStack costB, ItemStack result, int maxUses, int xp, float priceMultiplier) {
    // xp and priceMultiplier are dropped; Minecraft's costs shift with demand and special price.
    this.costA = costA; this.costB = costB; this.result = result; this.maxUses = maxUses;
  }

  public ItemStack m_45368_() { return result; }
  public int m_45371_() { return uses; }
  public void m_45374_() { uses++; }
  public boolean m_45380_() { return uses >= maxUses; }

  private static boolean pays(ItemStack given, ItemStack cost) {
    return cost.m_41619_() ? given.m_41619_() : given.m_41720_() == cost.m_41720_() && given.m_41613_() >= cost.m_41613_();
  }
  public boolean m_45355_(ItemStack a, ItemStack b) { return pays(a, costA) && pays(b, costB); }
  public boolean m_45361_(ItemStack a, ItemStack b) {
    // Refuses a used-up offer, unlike Minecraft's take.
    if (!m_45355_(a, b) || m_45380_()) return false;
    a.m_41774_(costA.m_41613_());
    if (!costB.m_41619_()) b.m_41774_(costB.m_41613_());
    return true;
  }
}
