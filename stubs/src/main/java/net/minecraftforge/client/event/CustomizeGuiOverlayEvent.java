// Stand-in for Forge 47's CustomizeGuiOverlayEvent, not the real code.
package net.minecraftforge.client.event;

import net.minecraft.client.gui.*;
import net.minecraft.client.gui.components.*;
import net.minecraftforge.eventbus.api.*;

public class CustomizeGuiOverlayEvent extends Event {
  private final GuiGraphics graphics;

  public CustomizeGuiOverlayEvent(GuiGraphics graphics) { this.graphics = graphics; }
  public GuiGraphics getGuiGraphics() { return graphics; }

  /**
   * Forge marks this event cancelable so a handler can stop the bar from being drawn, but this
   * stub carries no such mark.
   */
  public static class BossEventProgress extends CustomizeGuiOverlayEvent {
    private final LerpingBossEvent bossEvent;
    private final int x, y;
    private int increment;

    public BossEventProgress(GuiGraphics graphics, LerpingBossEvent bossEvent, int x, int y, int increment) { super(graphics); this.bossEvent = bossEvent; this.x = x; this.y = y; this.increment = increment; }
    public LerpingBossEvent getBossEvent() { return bossEvent; }
    public int getX() { return x; }
    public int getY() { return y; }
    public int getIncrement() { return increment; }
    public void setIncrement(int increment) { this.increment = increment; }
  }
}
