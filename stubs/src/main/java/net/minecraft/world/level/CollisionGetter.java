// Stand-in for Minecraft 1.20.1's CollisionGetter, not the real code.
package net.minecraft.world.level;

import net.minecraft.core.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.level.border.*;
import net.minecraft.world.phys.*;
import net.minecraft.world.phys.shapes.*;

public interface CollisionGetter extends BlockGetter {
  WorldBorder m_6857_();

  /** True when no block's collision shape overlaps the box. */
  default boolean m_45772_(AABB box) {
    for (int x = (int) Math.floor(box.f_82288_); x < Math.ceil(box.f_82291_); x++)
      for (int y = (int) Math.floor(box.f_82289_); y < Math.ceil(box.f_82292_); y++)
        for (int z = (int) Math.floor(box.f_82290_); z < Math.ceil(box.f_82293_); z++) {
          BlockPos pos = new BlockPos(x, y, z);
          VoxelShape shape = m_8055_(pos).m_60812_(this, pos);
          // Compares the shape's bounding box, not the exact shape as Minecraft does, so a stair
          // blocks its whole cell.
          if (!shape.m_83281_() && shape.m_83215_().m_82386_(x, y, z).m_82381_(box)) return false;
        }
    return true;
  }
  default boolean m_45756_(Entity entity, AABB box) { return m_45772_(box); }
  default boolean m_45786_(Entity entity) { return m_45772_(entity.m_20191_()); }
}
