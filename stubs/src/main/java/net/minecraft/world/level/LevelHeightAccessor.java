// Stand-in for Minecraft 1.20.1's LevelHeightAccessor, not the real code.
package net.minecraft.world.level;

public interface LevelHeightAccessor {
  int m_141937_();
  int m_151558_();
}
