// Stand-in for Patchouli's PatchouliConfig, not the real code.
package vazkii.patchouli.common.base;

import java.util.*;
import net.minecraftforge.fml.*;

public class PatchouliConfig {
  /** The built-in flags: mod:<id> for each loaded mod. */
  public static final Map<String, Boolean> FLAGS = new HashMap<>();

  public static void reloadBuiltinFlags() {
    FLAGS.clear();
    ModList.get().mods.forEach(mod -> FLAGS.put("mod:" + mod, true));
  }
}
