// Stand-in for Minecraft 1.20.1's HorizontalDirectionalBlock, not the real code.
package net.minecraft.world.level.block;

import net.minecraft.core.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.block.state.properties.*;

public abstract class HorizontalDirectionalBlock extends Block {
  /**
   * This stub never rotates or mirrors the facing, unlike Minecraft's class, which does both.
   */
  public static final DirectionProperty f_54117_ = DirectionProperty.m_156949_("facing", Direction.NORTH, Direction.SOUTH, Direction.WEST, Direction.EAST);

  protected HorizontalDirectionalBlock(BlockBehaviour.Properties properties) { super(properties); }
}
