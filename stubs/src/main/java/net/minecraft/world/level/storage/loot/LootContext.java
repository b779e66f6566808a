// Stand-in for Minecraft 1.20.1's LootContext, not the real code.
package net.minecraft.world.level.storage.loot;

import net.minecraft.util.*;
import net.minecraft.world.level.storage.loot.parameters.*;

public class LootContext {
  private final LootParams params;
  private final RandomSource random;

  public LootContext(LootParams params, RandomSource random) { this.params = params; this.random = random; }
  public RandomSource m_230907_() { return random; }
  public boolean m_78936_(LootContextParam<?> param) { return params.m_287249_(param); }
}
