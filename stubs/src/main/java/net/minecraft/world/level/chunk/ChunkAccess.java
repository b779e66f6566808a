// Stand-in for Minecraft 1.20.1's ChunkAccess, not the real code.
package net.minecraft.world.level.chunk;

import net.minecraft.core.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.state.*;

public abstract class ChunkAccess implements BlockGetter {
  protected final ChunkPos chunkPos;
  private boolean unsaved;

  protected ChunkAccess(ChunkPos pos) { chunkPos = pos; }
  public ChunkPos m_7697_() { return chunkPos; }
  public abstract BlockState m_6978_(BlockPos pos, BlockState state, boolean moved);
  public void m_8092_(boolean unsaved) { this.unsaved = unsaved; }
  public boolean m_6344_() { return unsaved; }
}
