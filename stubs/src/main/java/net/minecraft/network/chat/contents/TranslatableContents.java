// Stand-in for Minecraft 1.20.1's TranslatableContents, not the real code: resolves through the loaded language.
package net.minecraft.network.chat.contents;

import java.util.regex.*;
import net.minecraft.locale.*;
import net.minecraft.network.chat.*;

public class TranslatableContents implements ComponentContents {
  private static final Pattern FORMAT = Pattern.compile("%(?:(\\d+)\\$)?([A-Za-z%])");
  private final String key;
  private final Object[] args;

  public TranslatableContents(String key, Object[] args) { this.key = key; this.args = args; }
  public String m_237508_() { return key; }
  public Object[] m_237523_() { return args; }

  @Override public String text() {
    String format = Language.m_128107_().m_6834_(key, key);
    Matcher m = FORMAT.matcher(format);
    StringBuilder out = new StringBuilder();
    int next = 0;
    while (m.find()) {
      String arg;
      if (m.group(2).equals("%")) arg = "%";
      else {
        // Any letter after % acts as %s here and an index past the end gives an empty string,
        // where the real class fails on both.
        int index = m.group(1) != null ? Integer.parseInt(m.group(1)) - 1 : next++;
        Object value = index < args.length ? args[index] : "";
        arg = value instanceof Component c ? c.getString() : String.valueOf(value);
      }
      m.appendReplacement(out, Matcher.quoteReplacement(arg));
    }
    return m.appendTail(out).toString();
  }
}
