// Stand-in for Minecraft 1.20.1's BlockMatchTest, not the real code.
package net.minecraft.world.level.levelgen.structure.templatesystem;

import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.*;

public class BlockMatchTest extends RuleTest {
  private final Block block;

  public BlockMatchTest(Block block) { this.block = block; }
  @Override public boolean test(BlockState state) { return state.m_60713_(block); }
}
