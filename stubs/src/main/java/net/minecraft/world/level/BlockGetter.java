// Stand-in for Minecraft 1.20.1's BlockGetter, not the real code.
package net.minecraft.world.level;

import net.minecraft.core.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.material.*;
import net.minecraft.world.phys.*;
import net.minecraft.world.phys.shapes.*;

public interface BlockGetter extends LevelHeightAccessor {
  BlockState m_8055_(BlockPos pos);
  BlockEntity m_7702_(BlockPos pos);
  default FluidState m_6425_(BlockPos pos) { return m_8055_(pos).m_60819_(); }

  /** Steps along the segment and returns the first block whose shape (or fluid, when asked) it enters. */
  default BlockHitResult m_45547_(ClipContext context) {
    Vec3 from = context.from(), to = context.to();
    // Samples every 0.05 blocks, unlike Minecraft's exact cell walk, so a grazed corner can be
    // missed.
    int steps = (int) Math.ceil(from.m_82546_(to).m_82553_() / 0.05);
    BlockPos last = null;
    for (int i = 0; i <= steps; i++) {
      BlockPos pos = BlockPos.m_274446_(from.m_165921_(to, steps == 0 ? 0 : (double) i / steps));
      if (pos.equals(last)) continue;
      last = pos;
      BlockState state = m_8055_(pos);
      VoxelShape shape = context.block() == ClipContext.Block.COLLIDER ? state.m_60812_(this, pos) : state.m_60808_(this, pos);
      if (context.fluid() != ClipContext.Fluid.NONE && !m_6425_(pos).m_76178_()) shape = Shapes.m_83144_();
      BlockHitResult hit = shape.m_83220_(from, to, pos);
      if (hit != null) return hit;
    }
    // Misses always face UP, unlike Minecraft.
    return BlockHitResult.m_82426_(to, net.minecraft.core.Direction.UP, BlockPos.m_274446_(to));
  }
}
