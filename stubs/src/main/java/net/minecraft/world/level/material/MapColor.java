// Stand-in for Minecraft 1.20.1's MapColor, not the real code.
package net.minecraft.world.level.material;

public class MapColor {
  public static final MapColor f_283825_ = new MapColor(13);
  public final int f_283805_;

  private MapColor(int id) { f_283805_ = id; }
}
