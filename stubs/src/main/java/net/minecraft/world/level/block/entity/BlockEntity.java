// Stand-in for Minecraft 1.20.1's BlockEntity, not the real code.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.*;
import net.minecraft.nbt.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.state.*;
import net.minecraftforge.common.capabilities.*;

public abstract class BlockEntity extends CapabilityProvider<BlockEntity> {
  private final BlockEntityType<?> type;
  protected Level f_58857_;
  protected final BlockPos f_58858_;
  private BlockState state;
  private boolean removed;

  public BlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) { this.type = type; f_58858_ = pos.m_7949_(); this.state = state; }

  public void m_142339_(Level level) { f_58857_ = level; }
  public BlockPos m_58899_() { return f_58858_; }
  public BlockState m_58900_() { return state; }
  public void m_155250_(BlockState state) { this.state = state; }
  public BlockEntityType<?> m_58903_() { return type; }
  /**
   * Empty here; the game marks the chunk for saving and updates neighbouring comparators.
   */
  public void m_6596_() {}
  public boolean m_58901_() { return removed; }
  public void m_7651_() { removed = true; invalidateCaps(); }
  public void m_142466_(CompoundTag tag) {}
  protected void m_183515_(CompoundTag tag) {}
  public CompoundTag m_187482_() { CompoundTag tag = new CompoundTag(); m_183515_(tag); return tag; }
}
