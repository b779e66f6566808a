// Stand-in for Minecraft 1.20.1's VoxelShape, not the real code: one box in block-local coordinates, or nothing.
package net.minecraft.world.phys.shapes;

import net.minecraft.core.*;
import net.minecraft.world.phys.*;

public class VoxelShape {
  private final AABB box;

  VoxelShape(AABB box) { this.box = box; }
  public boolean m_83281_() { return box == null; }
  /**
   * This gives null for an empty shape, where Minecraft's bounds throws.
   */
  public AABB m_83215_() { return box; }
  public boolean isFullBlock() { return box != null && box.f_82288_ <= 0 && box.f_82289_ <= 0 && box.f_82290_ <= 0 && box.f_82291_ >= 1 && box.f_82292_ >= 1 && box.f_82293_ >= 1; }

  /** Where the segment from..to first enters this shape placed at pos, or null. */
  public BlockHitResult m_83220_(Vec3 from, Vec3 to, BlockPos pos) {
    if (box == null) return null;
    AABB b = box.m_82386_(pos.m_123341_(), pos.m_123342_(), pos.m_123343_());
    double[] start = { from.f_82479_, from.f_82480_, from.f_82481_ }, d = { to.f_82479_ - from.f_82479_, to.f_82480_ - from.f_82480_, to.f_82481_ - from.f_82481_ };
    double[] min = { b.f_82288_, b.f_82289_, b.f_82290_ }, max = { b.f_82291_, b.f_82292_, b.f_82293_ };
    double enter = 0, exit = 1;
    int axis = -1;
    for (int i = 0; i < 3; i++) {
      if (Math.abs(d[i]) < 1e-9) { if (start[i] < min[i] || start[i] > max[i]) return null; continue; }
      double t1 = (min[i] - start[i]) / d[i], t2 = (max[i] - start[i]) / d[i];
      if (Math.min(t1, t2) > enter) { enter = Math.min(t1, t2); axis = i; }
      exit = Math.min(exit, Math.max(t1, t2));
      if (enter > exit) return null;
    }
    // A segment that starts inside gives UP here; Minecraft returns the face opposite the travel
    // direction and marks the hit inside.
    Direction face = axis < 0 ? Direction.UP : axis == 0 ? (d[0] > 0 ? Direction.WEST : Direction.EAST)
      : axis == 1 ? (d[1] > 0 ? Direction.DOWN : Direction.UP) : (d[2] > 0 ? Direction.NORTH : Direction.SOUTH);
    return new BlockHitResult(from.m_165921_(to, enter), face, pos, false);
  }
}
