// Stand-in for Minecraft 1.20.1's Containers, not the real code.
package net.minecraft.world;

import net.minecraft.core.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.item.*;
import net.minecraft.world.level.*;
import net.minecraft.world.phys.*;

public class Containers {
  public static void m_19002_(Level level, BlockPos pos, Container container) { drop(level, Vec3.m_82512_(pos), container); }
  public static void m_19010_(Level level, Entity entity, Container container) { drop(level, entity.m_20182_(), container); }

  private static void drop(Level level, Vec3 at, Container container) {
    for (int i = 0; i < container.m_6643_(); i++) {
      // Drops each stack whole at one point; the real class splits and scatters it.
      if (!container.m_8020_(i).m_41619_()) level.m_7967_(new ItemEntity(level, at.f_82479_, at.f_82480_, at.f_82481_, container.m_8016_(i)));
    }
  }
}
