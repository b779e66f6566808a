// Stand-in for Minecraft 1.20.1's LevelChunk, not the real code: a view of its level's blocks.
package net.minecraft.world.level.chunk;

import net.minecraft.core.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.*;

public class LevelChunk extends ChunkAccess {
  private final Level level;

  public LevelChunk(Level level, ChunkPos pos) { super(pos); this.level = level; }
  @Override public BlockState m_8055_(BlockPos pos) { return level.m_8055_(pos); }
  @Override public BlockEntity m_7702_(BlockPos pos) { return level.m_7702_(pos); }
  @Override public int m_141937_() { return level.m_141937_(); }
  @Override public int m_151558_() { return level.m_151558_(); }
  /**
   * Returns the old state even when unchanged; Minecraft returns null then.
   */
  @Override public BlockState m_6978_(BlockPos pos, BlockState state, boolean moved) {
    BlockState old = level.m_8055_(pos);
    level.m_7731_(pos, state, 18);
    return old;
  }
}
