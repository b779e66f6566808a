// Stand-in for Minecraft 1.20.1's MutableComponent, not the real code.
package net.minecraft.network.chat;

import java.util.*;
import net.minecraft.*;

public class MutableComponent implements Component {
  private final ComponentContents contents;
  public final List<ChatFormatting> style = new ArrayList<>();

  public MutableComponent(ComponentContents contents) { this.contents = contents; }
  @Override public ComponentContents m_214077_() { return contents; }
  public MutableComponent m_130940_(ChatFormatting format) { style.add(format); return this; }
  /**
   * Gives the plain text, where the real toString describes the component's structure.
   */
  @Override public String toString() { return getString(); }
}
