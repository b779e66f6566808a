// Stand-in for Minecraft 1.20.1's Language, not the real code: en_us from every assets/*/lang/en_us.json on the classpath.
package net.minecraft.locale;

import java.util.*;
import standin.*;

public class Language {
  private static Language instance;
  private final Map<String, String> entries = new HashMap<>();

  public static Language m_128107_() {
    if (instance == null) {
      instance = new Language();
      for (String path : Resources.list("assets"))
        if (path.endsWith("/lang/en_us.json")) Resources.json(path).entrySet().forEach(e -> instance.entries.put(e.getKey(), e.getValue().getAsString()));
    }
    return instance;
  }

  public String m_6834_(String key, String fallback) { return entries.getOrDefault(key, fallback); }
  public boolean m_6722_(String key) { return entries.containsKey(key); }
}
