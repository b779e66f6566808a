// Stand-in for Minecraft 1.20.1's DimensionDataStorage, not the real code: saved data by name; save() keeps the dirty ones as tags, as the disk would.
package net.minecraft.world.level.storage;

import java.util.*;
import java.util.function.*;
import net.minecraft.nbt.*;
import net.minecraft.world.level.saveddata.*;

public class DimensionDataStorage {
  private final Map<String, SavedData> cache = new HashMap<>();
  private final Map<String, CompoundTag> disk = new HashMap<>();

  @SuppressWarnings("unchecked")
  public <T extends SavedData> T m_164861_(Function<CompoundTag, T> load, Supplier<T> create, String name) {
    SavedData data = cache.get(name);
    if (data == null) {
      data = disk.containsKey(name) ? load.apply(disk.get(name).m_128469_("data")) : create.get();
      cache.put(name, data);
    }
    return (T) data;
  }

  public void m_164855_(String name, SavedData data) { cache.put(name, data); }

  /** Writes the dirty data and forgets the loaded objects, so the next lookup loads from the saved tags. */
  public void m_78151_() {
    cache.forEach((name, data) -> {
      if (!data.m_77764_()) return;
      CompoundTag file = new CompoundTag();
      file.m_128365_("data", data.m_7176_(new CompoundTag()));
      disk.put(name, file);
      data.m_77760_(false);
    });
    cache.clear();
  }
}
