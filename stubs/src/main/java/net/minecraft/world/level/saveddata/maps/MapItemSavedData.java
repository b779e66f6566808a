// Stand-in for Minecraft 1.20.1's MapItemSavedData, not the real code.
package net.minecraft.world.level.saveddata.maps;

import net.minecraft.core.*;
import net.minecraft.nbt.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.saveddata.*;

public class MapItemSavedData extends SavedData {
  public final int f_77885_, f_77886_;
  public final byte f_77890_;
  public final byte[] f_77891_ = new byte[128 * 128];

  public MapItemSavedData(int centerX, int centerZ, byte scale) { f_77885_ = centerX; f_77886_ = centerZ; f_77890_ = scale; }

  /** Adds a target marker to the map stack's own decorations. */
  public static void m_77925_(ItemStack map, BlockPos pos, String id, MapDecoration.Type type) {
    ListTag decorations = map.m_41784_().m_128437_("Decorations", 10);
    CompoundTag decoration = new CompoundTag();
    decoration.m_128344_("type", (byte) type.ordinal());
    decoration.m_128359_("id", id);
    decoration.m_128347_("x", pos.m_123341_());
    decoration.m_128347_("z", pos.m_123343_());
    decorations.add(decoration);
    map.m_41783_().m_128365_("Decorations", decorations);
  }

  /**
   * Writes only the center and scale, while Minecraft's save also writes the dimension, colors,
   * tracking, lock, banners and frames.
   */
  @Override public CompoundTag m_7176_(CompoundTag tag) {
    tag.m_128405_("xCenter", f_77885_);
    tag.m_128405_("zCenter", f_77886_);
    tag.m_128344_("scale", f_77890_);
    return tag;
  }
}
