// Stand-in for Minecraft 1.20.1's BedBlock, not the real code.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.block.state.properties.*;

public class BedBlock extends HorizontalDirectionalBlock {
  public static final EnumProperty<BedPart> f_49440_ = EnumProperty.m_61587_("part", BedPart.class);

  public BedBlock(BlockBehaviour.Properties properties) { super(properties.shape(0, 0, 0, 16, 9, 16)); }
  /**
   * Omits the occupied property the game's bed also registers.
   */
  @Override protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) { builder.m_61104_(f_54117_, f_49440_); }
}
