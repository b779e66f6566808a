// Stand-in for Minecraft 1.20.1's Screen, not the real code.
package net.minecraft.client.gui.screens;

import java.util.*;
import net.minecraft.client.*;
import net.minecraft.client.gui.*;
import net.minecraft.client.gui.components.*;
import net.minecraft.client.gui.components.events.*;
import net.minecraft.client.gui.narration.*;
import net.minecraft.network.chat.*;

public abstract class Screen implements Renderable, GuiEventListener {
  protected final Component f_96539_;
  protected Minecraft f_96541_;
  protected Font f_96547_;
  public int f_96543_, f_96544_;
  private final List<GuiEventListener> children = new ArrayList<>();
  private final List<Renderable> renderables = new ArrayList<>();
  private GuiEventListener focused;

  protected Screen(Component title) { f_96539_ = title; }

  public Component m_96636_() { return f_96539_; }
  public List<GuiEventListener> m_6702_() { return List.copyOf(children); }
  public void m_7522_(GuiEventListener listener) {
    if (focused != null) focused.m_93692_(false);
    focused = listener;
    if (listener != null) listener.m_93692_(true);
  }

  /** Sets the size and rebuilds the widgets. */
  public final void m_6575_(Minecraft minecraft, int width, int height) {
    f_96541_ = minecraft; f_96547_ = minecraft.f_91062_; f_96543_ = width; f_96544_ = height;
    children.clear(); renderables.clear(); focused = null;
    m_7856_();
  }

  protected void m_7856_() {}

  protected <T extends GuiEventListener & Renderable & NarratableEntry> T m_142416_(T widget) { children.add(widget); renderables.add(widget); return widget; }

  @Override public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) { for (Renderable renderable : renderables) renderable.m_88315_(graphics, mouseX, mouseY, partialTick); }

  @Override public boolean m_7933_(int keyCode, int scanCode, int modifiers) {
    // Escape (256) always closes here. The real screen first checks shouldCloseOnEsc, and it also
    // moves focus with Tab and the arrow keys.
    if (keyCode == 256) { m_7379_(); return true; }
    return focused != null && focused.m_7933_(keyCode, scanCode, modifiers);
  }
  @Override public boolean m_5534_(char codePoint, int modifiers) { return focused != null && focused.m_5534_(codePoint, modifiers); }
  @Override public boolean m_6375_(double mouseX, double mouseY, int button) {
    for (GuiEventListener child : children) if (child.m_6375_(mouseX, mouseY, button)) { m_7522_(child); return true; }
    return false;
  }

  public void m_7379_() { f_96541_.m_91152_(null); }
}
