// Stand-in for Minecraft 1.20.1's MerchantOffers, not the real code.
package net.minecraft.world.item.trading;

import java.util.*;
import net.minecraft.world.item.*;

public class MerchantOffers extends ArrayList<MerchantOffer> {
  public MerchantOffer m_45389_(ItemStack a, ItemStack b, int index) {
    if (index >= 0 && index < size()) return get(index).m_45355_(a, b) ? get(index) : null;
    return stream().filter(offer -> offer.m_45355_(a, b)).findFirst().orElse(null);
  }
}
