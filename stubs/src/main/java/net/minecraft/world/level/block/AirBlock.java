// Stand-in for Minecraft 1.20.1's AirBlock, not the real code.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.*;

public class AirBlock extends Block {
  public AirBlock(BlockBehaviour.Properties properties) { super(properties.m_60910_().m_280170_().shape(0, 0, 0, 0, 0, 0)); }
}
