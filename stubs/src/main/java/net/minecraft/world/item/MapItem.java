// Stand-in for Minecraft 1.20.1's MapItem, not the real code.
package net.minecraft.world.item;

import net.minecraft.core.*;
import net.minecraft.resources.*;
import net.minecraft.server.level.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.saveddata.maps.*;
import net.minecraftforge.registries.*;

public class MapItem extends Item {
  public MapItem(Properties properties) { super(properties); }

  /** A filled map whose data is centred on the grid cell holding x, z at that scale. */
  public static ItemStack m_42886_(Level level, int x, int z, byte scale, boolean trackPosition, boolean unlimitedTracking) {
    ItemStack map = new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation("filled_map")));
    int size = 128 << scale;
    int id = level.m_7654_().nextMapId++;
    MapItemSavedData data = new MapItemSavedData(Math.floorDiv(x + 64, size) * size + size / 2 - 64, Math.floorDiv(z + 64, size) * size + size / 2 - 64, scale);
    level.m_7654_().m_129783_().m_8895_().m_164855_("map_" + id, data);
    map.m_41784_().m_128405_("map", id);
    return map;
  }

  public static MapItemSavedData m_42853_(ItemStack map, Level level) {
    return map.m_41783_() == null ? null : level.m_7654_().m_129783_().m_8895_().m_164861_(t -> null, () -> null, "map_" + map.m_41783_().m_128451_("map"));
  }

  /** Paints each pixel that shows water at sea level in water's map colour. */
  public static void m_42850_(ServerLevel level, ItemStack map) {
    MapItemSavedData data = m_42853_(map, level);
    if (data == null) return;
    int scale = 1 << data.f_77890_;
    for (int px = 0; px < 128; px++) for (int pz = 0; pz < 128; pz++) {
      BlockPos pos = new BlockPos(data.f_77885_ + (px - 64) * scale, level.m_5736_() - 1, data.f_77886_ + (pz - 64) * scale);
      data.f_77891_[px + pz * 128] = (byte) (level.m_6425_(pos).m_76178_() ? 0 : 12 * 4 + 2);
    }
    data.m_77762_();
  }
}
