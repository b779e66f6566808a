// Stand-in for Minecraft 1.20.1's LiquidBlock, not the real code: a still source block of its fluid.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.material.*;

public class LiquidBlock extends Block {
  private final FlowingFluid fluid;

  public LiquidBlock(FlowingFluid fluid, BlockBehaviour.Properties properties) { super(properties.m_60910_().m_280170_().shape(0, 0, 0, 0, 0, 0)); this.fluid = fluid; }
  @Override public FluidState m_5888_(BlockState state) { return fluid.m_76068_(false); }
}
