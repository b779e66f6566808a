// Stand-in for Patchouli's BookRegistry, not the real code: one book per data/<ns>/patchouli_books/<name>/book.json that sets use_resource_pack, as 1.20 requires.
package vazkii.patchouli.common.book;

import com.google.gson.*;
import java.util.*;
import net.minecraft.resources.*;
import standin.*;

public class BookRegistry {
  public static final BookRegistry INSTANCE = new BookRegistry();
  public final Map<ResourceLocation, Book> books = new HashMap<>();

  private BookRegistry() {
    for (String path : Resources.list("data")) {
      String[] parts = path.split("/");
      if (parts.length == 5 && parts[2].equals("patchouli_books") && parts[4].equals("book.json")
          && new JsonPrimitive(true).equals(Resources.json(path).get("use_resource_pack")))
        books.put(new ResourceLocation(parts[1], parts[3]), new Book(new ResourceLocation(parts[1], parts[3])));
    }
  }
}
