// Stand-in for Eureka's ship helm block, not the real code: a block that faces a horizontal direction.
package org.valkyrienskies.eureka.block;

import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.*;

public class ShipHelmBlock extends HorizontalDirectionalBlock {
  public ShipHelmBlock(BlockBehaviour.Properties properties) { super(properties); }
  @Override protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) { builder.m_61104_(f_54117_); }
}
