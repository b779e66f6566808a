// Stand-in for Minecraft 1.20.1's LootDataManager, not the real code: tables read from data/<ns>/loot_tables/<path>.json.
package net.minecraft.world.level.storage.loot;

import java.util.*;
import net.minecraft.resources.*;
import standin.*;

public class LootDataManager {
  private final Map<ResourceLocation, LootTable> tables = new HashMap<>();

  /** The table of that id, or the empty table when no file holds it. */
  public LootTable m_278676_(ResourceLocation id) {
    return tables.computeIfAbsent(id, key -> {
      String path = "data/" + key.m_135827_() + "/loot_tables/" + key.m_135815_() + ".json";
      return Resources.exists(path) ? new LootTable(Resources.json(path)) : LootTable.f_79105_;
    });
  }
}
