// Stand-in for Minecraft 1.20.1's Component, not the real code.
package net.minecraft.network.chat;

import com.google.gson.*;
import net.minecraft.network.chat.contents.*;

public interface Component {
  ComponentContents m_214077_();

  /**
   * Gives only the contents' text; the real Component also appends the text of its siblings, which
   * this stub lacks.
   */
  default String getString() { return m_214077_().text(); }

  static MutableComponent m_237115_(String key) { return m_237110_(key); }
  static MutableComponent m_237110_(String key, Object... args) { return new MutableComponent(new TranslatableContents(key, args)); }
  static MutableComponent m_237119_() { return m_237113_(""); }
  static MutableComponent m_237113_(String text) { return new MutableComponent(new LiteralContents(text)); }

  class Serializer {
    public static String m_130703_(Component component) { return json(component).toString(); }

    private static JsonElement json(Component component) {
      JsonObject json = new JsonObject();
      if (component.m_214077_() instanceof TranslatableContents t) {
        json.addProperty("translate", t.m_237508_());
        if (t.m_237523_().length > 0) {
          JsonArray with = new JsonArray();
          for (Object arg : t.m_237523_()) with.add(arg instanceof Component c ? json(c) : new com.google.gson.JsonPrimitive(String.valueOf(arg)));
          json.add("with", with);
        }
      } else json.addProperty("text", component.getString());
      return json;
    }

    public static MutableComponent m_130701_(String text) { return read(JsonParser.parseString(text)); }

    /**
     * Reads only text and translate objects and ignores any style, while a JSON array, which the
     * real serializer reads as siblings, throws here.
     */
    private static MutableComponent read(JsonElement json) {
      if (json.isJsonPrimitive()) return m_237113_(json.getAsString());
      JsonObject object = json.getAsJsonObject();
      if (!object.has("translate")) return m_237113_(object.get("text").getAsString());
      JsonArray with = object.has("with") ? object.getAsJsonArray("with") : new JsonArray();
      Object[] args = new Object[with.size()];
      for (int i = 0; i < args.length; i++) args[i] = read(with.get(i));
      return m_237110_(object.get("translate").getAsString(), args);
    }
  }
}
