// Stand-in for Minecraft 1.20.1's LevelWriter, not the real code.
package net.minecraft.world.level;

import net.minecraft.core.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.level.block.state.*;

public interface LevelWriter {
  boolean m_7731_(BlockPos pos, BlockState state, int flags);
  boolean m_7967_(Entity entity);
}
