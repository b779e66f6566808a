// Stand-in for Minecraft 1.20.1's AbstractContainerScreen, not the real code.
package net.minecraft.client.gui.screens.inventory;

import net.minecraft.client.gui.*;
import net.minecraft.client.gui.screens.*;
import net.minecraft.network.chat.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.inventory.*;

public abstract class AbstractContainerScreen<T extends AbstractContainerMenu> extends Screen {
  protected final T f_97732_;
  protected final Component f_169604_;
  protected int f_97726_ = 176, f_97727_ = 166, f_97735_, f_97736_;

  public AbstractContainerScreen(T menu, Inventory inventory, Component title) { super(title); f_97732_ = menu; f_169604_ = inventory.m_5446_(); }

  public T m_6262_() { return f_97732_; }
  @Override protected void m_7856_() { f_97735_ = (f_96543_ - f_97726_) / 2; f_97736_ = (f_96544_ - f_97727_) / 2; }
  /**
   * Only the title is drawn, unshifted. The real screen shifts labels to the panel corner and
   * draws the inventory title.
   */
  protected void m_280003_(GuiGraphics graphics, int mouseX, int mouseY) { graphics.m_280614_(f_96547_, f_96539_, 8, 6, 4210752, false); }

  @Override public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
    super.m_88315_(graphics, mouseX, mouseY, partialTick);
    m_280003_(graphics, mouseX, mouseY);
  }
}
