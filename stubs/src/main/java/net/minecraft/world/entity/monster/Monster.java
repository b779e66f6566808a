// Stand-in for Minecraft 1.20.1's Monster, not the real code.
package net.minecraft.world.entity.monster;

import net.minecraft.core.*;
import net.minecraft.util.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.level.*;

public abstract class Monster extends PathfinderMob {
  protected Monster(EntityType<? extends Monster> type, Level level) { super(type, level); }

  public static AttributeSupplier.Builder m_33035_() { return m_21183_().m_22266_(Attributes.f_22277_).m_22266_(Attributes.f_22282_).m_22266_(Attributes.f_22281_); }

  /**
   * Only difficulty is checked; Minecraft also requires darkness and spawnable ground.
   */
  public static boolean m_219013_(EntityType<? extends Monster> type, ServerLevelAccessor level, MobSpawnType reason, BlockPos pos, RandomSource random) {
    return level.m_46791_() != Difficulty.PEACEFUL;
  }
}
