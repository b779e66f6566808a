// Stand-in for Forge 47's ModList, not the real code: answers from the mods the host was started with.
package net.minecraftforge.fml;

import java.util.*;

public class ModList {
  private static final ModList LIST = new ModList();
  public final Set<String> mods = new LinkedHashSet<>(Set.of("minecraft", "forge"));

  public static ModList get() { return LIST; }
  public boolean isLoaded(String modId) { return mods.contains(modId); }
}
