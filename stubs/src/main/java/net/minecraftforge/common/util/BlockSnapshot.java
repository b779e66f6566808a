// Stand-in for Forge 47's BlockSnapshot, not the real code: a block's state and block entity data, put back on restore.
package net.minecraftforge.common.util;

import net.minecraft.core.*;
import net.minecraft.nbt.*;
import net.minecraft.resources.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.*;

public class BlockSnapshot {
  private final LevelAccessor level;
  private final BlockPos pos;
  private final BlockState state;
  private final CompoundTag data;

  private BlockSnapshot(LevelAccessor level, BlockPos pos, BlockState state, CompoundTag data) { this.level = level; this.pos = pos; this.state = state; this.data = data; }

  public static BlockSnapshot create(ResourceKey<Level> dimension, LevelAccessor level, BlockPos pos) {
    BlockEntity entity = level.m_7702_(pos);
    return new BlockSnapshot(level, pos.m_7949_(), level.m_8055_(pos), entity == null ? null : entity.m_187482_());
  }

  /**
   * force is ignored and true is always returned; Forge returns false, restoring nothing, when the
   * block changed and force is false.
   */
  public boolean restore(boolean force, boolean notifyNeighbors) {
    level.m_7731_(pos, state, notifyNeighbors ? 3 : 18);
    BlockEntity entity = level.m_7702_(pos);
    if (entity != null && data != null) entity.m_142466_(data);
    return true;
  }
}
