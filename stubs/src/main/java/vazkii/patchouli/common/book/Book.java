// Stand-in for Patchouli's Book, not the real code: its categories load from the book's en_us folder in assets on reload.
package vazkii.patchouli.common.book;

import com.google.gson.*;
import java.util.*;
import net.minecraft.resources.*;
import net.minecraft.world.level.*;
import standin.*;

public class Book {
  public final ResourceLocation id;
  private final BookContents contents = new BookContents();

  Book(ResourceLocation id) { this.id = id; }

  public BookContents getContents() { return contents; }

  /**
   * Only en_us category JSON loads and both arguments are ignored, whereas Patchouli also loads
   * entries and templates.
   */
  public void reloadContents(Level level, boolean singleBook) {
    contents.categories.clear();
    String folder = "assets/" + id.m_135827_() + "/patchouli_books/" + id.m_135815_() + "/en_us/categories/";
    for (String path : Resources.list("assets"))
      if (path.startsWith(folder) && path.endsWith(".json"))
        contents.categories.put(new ResourceLocation(id.m_135827_(), path.substring(folder.length(), path.length() - 5)), Resources.json(path));
  }

  public static class BookContents {
    public final Map<ResourceLocation, JsonObject> categories = new LinkedHashMap<>();
  }
}
