// Stand-in for Minecraft 1.20.1's BossEvent, not the real code.
package net.minecraft.world;

import java.util.*;
import net.minecraft.network.chat.*;

public abstract class BossEvent {
  private final UUID id;
  protected Component name;
  protected float progress = 1;
  protected BossBarColor color;
  protected BossBarOverlay overlay;

  public BossEvent(UUID id, Component name, BossBarColor color, BossBarOverlay overlay) { this.id = id; this.name = name; this.color = color; this.overlay = overlay; }
  public UUID m_18860_() { return id; }
  public Component m_18861_() { return name; }
  public void m_6456_(Component name) { this.name = name; }
  public float m_142717_() { return progress; }
  public void m_142711_(float progress) { this.progress = progress; }
  public BossBarColor m_18862_() { return color; }
  public void m_6451_(BossBarColor color) { this.color = color; }
  public BossBarOverlay m_18863_() { return overlay; }

  /**
   * Only some values exist here; the real enums also have PINK, GREEN and more NOTCHED overlays.
   */
  public enum BossBarColor { BLUE, RED, YELLOW, PURPLE, WHITE }
  public enum BossBarOverlay { PROGRESS, NOTCHED_6 }
}
