// Stand-in for Forge 47's ScreenEvent, not the real code.
package net.minecraftforge.client.event;

import net.minecraft.client.gui.screens.*;
import net.minecraftforge.eventbus.api.*;

public class ScreenEvent extends Event {
  private final Screen screen;

  public ScreenEvent(Screen screen) { this.screen = screen; }
  public Screen getScreen() { return screen; }

  public static class Opening extends ScreenEvent {
    private Screen newScreen;

    /**
     * getScreen gives the current screen here; Forge's gives the screen being opened.
     */
    public Opening(Screen current, Screen newScreen) { super(current); this.newScreen = newScreen; }
    public Screen getNewScreen() { return newScreen; }
    public void setNewScreen(Screen screen) { newScreen = screen; }
  }

  public static class Init extends ScreenEvent {
    public Init(Screen screen) { super(screen); }

    public static class Post extends Init {
      public Post(Screen screen) { super(screen); }
    }
  }
}
