// Stand-in for Minecraft 1.20.1's ChainBlock, not the real code.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.*;

public class ChainBlock extends Block {
  public ChainBlock(BlockBehaviour.Properties properties) { super(properties.shape(6.5, 0, 6.5, 9.5, 16, 9.5)); }
}
