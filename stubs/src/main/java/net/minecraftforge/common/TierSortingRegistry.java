// Stand-in for Forge 47's TierSortingRegistry, not the real code: registered tiers go right after the tiers they follow.
package net.minecraftforge.common;

import java.util.*;
import net.minecraft.resources.*;
import net.minecraft.world.item.*;

public class TierSortingRegistry {
  private static final List<Tier> SORTED = new ArrayList<>(List.of(Tiers.values()));

  public static Tier registerTier(Tier tier, ResourceLocation name, List<Object> after, List<Object> before) {
    if (SORTED.contains(tier)) throw new IllegalStateException("Duplicate tier name " + name);
    int index = 0;
    for (Object previous : after) index = Math.max(index, SORTED.indexOf(previous) + 1);
    for (Object next : before) if (SORTED.contains(next)) index = Math.min(index, SORTED.indexOf(next));
    SORTED.add(index, tier);
    return tier;
  }

  public static List<Tier> getSortedTiers() { return List.copyOf(SORTED); }
}
