// Stand-in for Minecraft 1.20.1's EditBox, not the real code: typing appends, backspace removes the last character.
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.*;
import net.minecraft.network.chat.*;

public class EditBox extends AbstractWidget {
  private final Font font;
  private String value = "";
  private int maxLength = 32;
  private Component hint;

  public EditBox(Font font, int x, int y, int width, int height, Component message) { super(x, y, width, height, message); this.font = font; }

  public String m_94155_() { return value; }
  public void m_94144_(String text) { value = text.length() > maxLength ? text.substring(0, maxLength) : text; }
  public void m_94199_(int length) { maxLength = length; m_94144_(value); }
  public void m_257771_(Component hint) { this.hint = hint; }
  @Override public void m_5716_(double mouseX, double mouseY) { m_93692_(true); }

  @Override public boolean m_7933_(int keyCode, int scanCode, int modifiers) {
    // This stub handles only backspace (259), and it always removes the last character. The real
    // box edits at its cursor and handles other keys too.
    if (!m_93696_() || keyCode != 259) return false;
    if (!value.isEmpty()) value = value.substring(0, value.length() - 1);
    return true;
  }

  @Override public boolean m_5534_(char codePoint, int modifiers) {
    if (!m_93696_() || Character.isISOControl(codePoint) || codePoint == '\u00a7') return false;
    if (value.length() < maxLength) value += codePoint;
    return true;
  }

  @Override public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
    super.m_88315_(graphics, mouseX, mouseY, partialTick);
    graphics.m_280614_(font, value.isEmpty() && hint != null ? hint : Component.m_237113_(value), x + 4, y + 2, 14737632, true);
  }
}
