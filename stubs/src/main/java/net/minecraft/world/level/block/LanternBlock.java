// Stand-in for Minecraft 1.20.1's LanternBlock, not the real code.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.block.state.properties.*;
import net.minecraft.world.level.material.*;

public class LanternBlock extends Block {
  public static final BooleanProperty f_153459_ = BooleanProperty.m_61465_("hanging");
  public static final BooleanProperty f_153460_ = BlockStateProperties.f_61362_;

  /**
   * One box; the game stacks two boxes and raises them when hanging.
   */
  public LanternBlock(BlockBehaviour.Properties properties) { super(properties.shape(5, 0, 5, 11, 9, 11)); }
  @Override protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) { builder.m_61104_(f_153459_, f_153460_); }
  @Override public FluidState m_5888_(BlockState state) { return state.m_61143_(f_153460_) ? Fluids.f_76193_.m_76068_(false) : super.m_5888_(state); }
}
