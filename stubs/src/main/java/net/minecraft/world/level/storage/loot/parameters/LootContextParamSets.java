// Stand-in for Minecraft 1.20.1's LootContextParamSets, not the real code.
package net.minecraft.world.level.storage.loot.parameters;

import java.util.*;

/**
 * These sets list only required params, while Minecraft's sets also name optional ones.
 */
public class LootContextParamSets {
  public static final LootContextParamSet f_81411_ = new LootContextParamSet(Set.of(LootContextParams.f_81460_));
  public static final LootContextParamSet f_81415_ = new LootContextParamSet(Set.of(LootContextParams.f_81455_, LootContextParams.f_81460_));
  public static final LootContextParamSet f_81421_ = new LootContextParamSet(Set.of(LootContextParams.f_81460_));
}
