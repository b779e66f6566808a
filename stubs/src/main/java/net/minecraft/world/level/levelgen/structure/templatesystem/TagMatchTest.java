// Stand-in for Minecraft 1.20.1's TagMatchTest, not the real code.
package net.minecraft.world.level.levelgen.structure.templatesystem;

import net.minecraft.tags.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.*;

public class TagMatchTest extends RuleTest {
  private final TagKey<Block> tag;

  public TagMatchTest(TagKey<Block> tag) { this.tag = tag; }
  @Override public boolean test(BlockState state) { return state.m_204336_(tag); }
}
