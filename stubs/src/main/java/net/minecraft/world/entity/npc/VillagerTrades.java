// Stand-in for Minecraft 1.20.1's VillagerTrades, not the real code.
package net.minecraft.world.entity.npc;

import net.minecraft.util.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.trading.*;

public class VillagerTrades {
  @FunctionalInterface
  public interface ItemListing {
    MerchantOffer m_213663_(Entity trader, RandomSource random);
  }
}
