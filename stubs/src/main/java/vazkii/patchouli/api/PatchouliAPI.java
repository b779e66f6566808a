// Stand-in for Patchouli's PatchouliAPI, not the real code: opening a book records it for the player.
package vazkii.patchouli.api;

import java.util.*;
import net.minecraft.resources.*;
import net.minecraft.server.level.*;
import vazkii.patchouli.common.book.*;

public class PatchouliAPI {
  private static final IPatchouliAPI API = new IPatchouliAPI() {
    @Override public void openBookGUI(ServerPlayer player, ResourceLocation book) {
      if (!BookRegistry.INSTANCE.books.containsKey(book)) throw new IllegalArgumentException("Book " + book + " does not exist");
      OPENED.add(player.m_36316_().getName() + " " + book);
    }
  };
  /** Each book opened, as "player book". */
  public static final List<String> OPENED = new ArrayList<>();

  public static IPatchouliAPI get() { return API; }

  public interface IPatchouliAPI {
    void openBookGUI(ServerPlayer player, ResourceLocation book);
  }
}
