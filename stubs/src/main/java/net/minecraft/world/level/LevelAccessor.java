// Stand-in for Minecraft 1.20.1's LevelAccessor, not the real code.
package net.minecraft.world.level;

import net.minecraft.core.*;
import net.minecraft.server.*;
import net.minecraft.sounds.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.level.chunk.*;
import net.minecraft.world.level.material.*;

public interface LevelAccessor extends LevelReader, LevelWriter, EntityGetter {
  void m_186469_(BlockPos pos, Fluid fluid, int delay);
  void m_5594_(Player player, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch);
  Difficulty m_46791_();
  MinecraftServer m_7654_();
  ChunkSource m_7726_();
}
