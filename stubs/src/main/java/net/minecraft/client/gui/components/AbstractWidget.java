// Stand-in for Minecraft 1.20.1's AbstractWidget, not the real code.
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.*;
import net.minecraft.client.gui.components.events.*;
import net.minecraft.client.gui.narration.*;
import net.minecraft.network.chat.*;

public abstract class AbstractWidget implements Renderable, GuiEventListener, NarratableEntry {
  protected int x, y, width, height;
  protected Component message;
  public boolean f_93623_ = true, f_93624_ = true;
  private boolean focused;

  public AbstractWidget(int x, int y, int width, int height, Component message) { this.x = x; this.y = y; this.width = width; this.height = height; this.message = message; }

  @Override public boolean m_93696_() { return focused; }
  @Override public void m_93692_(boolean focused) { this.focused = focused; }
  public void m_5716_(double mouseX, double mouseY) {}

  @Override public boolean m_6375_(double mouseX, double mouseY, int button) {
    // Any mouse button counts here. The real widget accepts only the left button by default.
    if (!f_93623_ || !f_93624_ || mouseX < x || mouseY < y || mouseX >= x + width || mouseY >= y + height) return false;
    m_5716_(mouseX, mouseY);
    return true;
  }

  @Override public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
    if (f_93624_) graphics.m_280509_(x, y, x + width, y + height, f_93623_ ? -6250336 : -16777216);
  }
}
