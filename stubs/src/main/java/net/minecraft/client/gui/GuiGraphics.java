// Stand-in for Minecraft 1.20.1's GuiGraphics, not the real code: records fills and text instead of drawing them.
package net.minecraft.client.gui;

import java.util.*;
import net.minecraft.network.chat.*;

public class GuiGraphics {
  /** Each draw as "fill x1 y1 x2 y2 colour" or "text x y colour string". */
  public final List<String> drawn = new ArrayList<>();

  public void m_280509_(int x1, int y1, int x2, int y2, int color) { drawn.add("fill " + x1 + " " + y1 + " " + x2 + " " + y2 + " " + color); }
  public void m_280653_(Font font, Component text, int x, int y, int color) { m_280614_(font, text, x - font.m_92895_(text.getString()) / 2, y, color, true); }
  public int m_280614_(Font font, Component text, int x, int y, int color, boolean shadow) {
    drawn.add("text " + x + " " + y + " " + color + " " + text.getString());
    return x + font.m_92895_(text.getString());
  }
}
