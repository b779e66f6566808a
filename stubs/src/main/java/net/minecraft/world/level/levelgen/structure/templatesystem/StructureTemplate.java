// Stand-in for Minecraft 1.20.1's StructureTemplate, not the real code: size, palette and blocks from a template's NBT.
package net.minecraft.world.level.levelgen.structure.templatesystem;

import java.util.*;
import net.minecraft.core.*;
import net.minecraft.nbt.*;
import net.minecraft.util.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.state.*;
import standin.*;

public class StructureTemplate {
  private record Placed(BlockPos pos, BlockState state) {}
  private Vec3i size = new Vec3i(0, 0, 0);
  private final List<List<Placed>> palettes = new ArrayList<>();

  public Vec3i m_163801_() { return size; }

  /**
   * Skips block entity data and entities.
   */
  public void m_74638_(CompoundTag tag) {
    ListTag sizes = tag.m_128437_("size", 3);
    size = sizes.size() == 3 ? new Vec3i(sizes.m_128763_(0), sizes.m_128763_(1), sizes.m_128763_(2)) : size;
    ListTag palette = tag.m_128437_("palette", 10);
    List<BlockState> states = new ArrayList<>();
    for (int i = 0; i < palette.size(); i++) {
      CompoundTag entry = palette.m_128728_(i);
      Map<String, String> properties = new HashMap<>();
      entry.m_128469_("Properties").m_128431_().forEach(k -> properties.put(k, entry.m_128469_("Properties").m_128461_(k)));
      states.add(WorldData.state(entry.m_128461_("Name"), properties));
    }
    List<Placed> blocks = new ArrayList<>();
    ListTag list = tag.m_128437_("blocks", 10);
    for (int i = 0; i < list.size(); i++) {
      CompoundTag block = list.m_128728_(i);
      ListTag pos = block.m_128437_("pos", 3);
      blocks.add(new Placed(new BlockPos(pos.m_128763_(0), pos.m_128763_(1), pos.m_128763_(2)), states.get(block.m_128451_("state"))));
    }
    palettes.add(blocks);
  }

  /** Sets every block of the template relative to pos; false when the template holds no palette. */
  public boolean m_230328_(ServerLevelAccessor level, BlockPos pos, BlockPos pivot, StructurePlaceSettings settings, RandomSource random, int flags) {
    if (palettes.isEmpty()) return false;
    // Settings, pivot and random are ignored, and only the first palette is placed, without the
    // rotation, mirror and processors Minecraft applies.
    for (Placed block : palettes.get(0)) level.m_7731_(pos.m_121955_(block.pos), block.state, flags);
    return true;
  }
}
