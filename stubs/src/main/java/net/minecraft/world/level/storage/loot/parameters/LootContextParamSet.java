// Stand-in for Minecraft 1.20.1's LootContextParamSet, not the real code.
package net.minecraft.world.level.storage.loot.parameters;

import java.util.*;

public record LootContextParamSet(Set<LootContextParam<?>> required) {}
