// Stand-in for Minecraft 1.20.1's LevelReader, not the real code.
package net.minecraft.world.level;

import net.minecraft.core.*;
import net.minecraft.world.level.biome.*;
import net.minecraft.world.level.levelgen.*;

public interface LevelReader extends BlockGetter, CollisionGetter {
  Holder<Biome> m_204166_(BlockPos pos);
  int m_6924_(Heightmap.Types type, int x, int z);
  int m_5736_();
  boolean m_46805_(BlockPos pos);
  default BlockPos m_5452_(Heightmap.Types type, BlockPos pos) { return new BlockPos(pos.m_123341_(), m_6924_(type, pos.m_123341_(), pos.m_123343_()), pos.m_123343_()); }
}
