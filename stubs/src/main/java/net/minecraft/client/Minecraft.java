// Stand-in for Minecraft 1.20.1's Minecraft client, not the real code: holds the level, the local player, options, font and screen.
package net.minecraft.client;

import net.minecraft.client.gui.*;
import net.minecraft.client.gui.screens.*;
import net.minecraft.client.multiplayer.*;
import net.minecraft.client.player.*;
import net.minecraftforge.client.event.*;
import net.minecraftforge.common.*;

public class Minecraft {
  private static Minecraft instance;
  public final Font f_91062_ = new Font();
  public final Options f_91066_ = new Options();
  public ClientLevel f_91073_;
  public LocalPlayer f_91074_;
  public Screen f_91080_;

  public Minecraft() { instance = this; }
  public static Minecraft m_91087_() { return instance; }

  /** Posts ScreenEvent.Opening (which may swap or cancel the screen), then inits it and posts ScreenEvent.Init.Post. */
  public void m_91152_(Screen screen) {
    if (screen != null) {
      ScreenEvent.Opening opening = new ScreenEvent.Opening(f_91080_, screen);
      if (MinecraftForge.EVENT_BUS.post(opening)) return;
      screen = opening.getNewScreen();
    }
    f_91080_ = screen;
    if (screen != null) {
      screen.m_6575_(this, 427, 240);
      MinecraftForge.EVENT_BUS.post(new ScreenEvent.Init.Post(screen));
    }
  }
}
