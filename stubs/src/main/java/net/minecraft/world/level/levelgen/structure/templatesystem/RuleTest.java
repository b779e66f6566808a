// Stand-in for Minecraft 1.20.1's RuleTest, not the real code.
package net.minecraft.world.level.levelgen.structure.templatesystem;

import net.minecraft.world.level.block.state.*;

public abstract class RuleTest {
  public abstract boolean test(BlockState state);
}
