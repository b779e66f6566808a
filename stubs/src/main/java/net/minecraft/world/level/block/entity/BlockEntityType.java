// Stand-in for Minecraft 1.20.1's BlockEntityType, not the real code.
package net.minecraft.world.level.block.entity;

import java.util.*;
import net.minecraft.core.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.*;

public class BlockEntityType<T extends BlockEntity> {
  private final BlockEntitySupplier<? extends T> factory;
  private final Set<Block> validBlocks;

  private BlockEntityType(BlockEntitySupplier<? extends T> factory, Set<Block> validBlocks) { this.factory = factory; this.validBlocks = validBlocks; }

  public boolean m_155262_(BlockState state) { return validBlocks.contains(state.m_60734_()); }

  public static final class Builder<T extends BlockEntity> {
    private final BlockEntitySupplier<? extends T> factory;
    private final Set<Block> validBlocks;

    private Builder(BlockEntitySupplier<? extends T> factory, Set<Block> validBlocks) { this.factory = factory; this.validBlocks = validBlocks; }
    public static <T extends BlockEntity> Builder<T> m_155273_(BlockEntitySupplier<? extends T> factory, Block... blocks) { return new Builder<>(factory, Set.of(blocks)); }
    /**
     * Ignores the data-fixer type; the game keeps it with the factory and block set.
     */
    public BlockEntityType<T> m_58966_(com.mojang.datafixers.types.Type<?> type) { return new BlockEntityType<>(factory, validBlocks); }
  }

  @FunctionalInterface
  public interface BlockEntitySupplier<T extends BlockEntity> {
    T m_155267_(BlockPos pos, BlockState state);
  }
}
