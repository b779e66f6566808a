// Stand-in for Minecraft 1.20.1's BlockPlaceContext, not the real code: the clicked block, or the one beside it when that cannot be replaced.
package net.minecraft.world.item.context;

import net.minecraft.core.*;

public class BlockPlaceContext extends UseOnContext {
  private final BlockPos pos;

  public BlockPlaceContext(UseOnContext context) {
    super(context.m_43725_(), context.m_43723_(), context.m_43724_(), context.hit());
    BlockPos clicked = context.hit().m_82425_();
    pos = context.m_43725_().m_8055_(clicked).m_247087_() ? clicked : clicked.m_121945_(context.hit().m_82434_());
  }
  @Override public BlockPos m_8083_() { return pos; }
}
