// Stand-in for Forge 47's ModLoadingContext, not the real code.
package net.minecraftforge.fml;

import java.util.*;
import net.minecraftforge.fml.config.*;

public class ModLoadingContext {
  private static final ModLoadingContext CONTEXT = new ModLoadingContext();
  public final Map<ModConfig.Type, IConfigSpec<?>> configs = new LinkedHashMap<>();

  public static ModLoadingContext get() { return CONTEXT; }
  /**
   * Only stores it; Forge also builds a ModConfig.
   */
  public void registerConfig(ModConfig.Type type, IConfigSpec<?> spec) { configs.put(type, spec); }
}
