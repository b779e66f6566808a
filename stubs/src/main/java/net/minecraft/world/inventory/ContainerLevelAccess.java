// Stand-in for Minecraft 1.20.1's ContainerLevelAccess, not the real code.
package net.minecraft.world.inventory;

import java.util.function.*;
import net.minecraft.core.*;
import net.minecraft.world.level.*;

public interface ContainerLevelAccess {
  <T> T m_39299_(BiFunction<Level, BlockPos, T> function, T fallback);

  static ContainerLevelAccess m_39289_(Level level, BlockPos pos) {
    return new ContainerLevelAccess() {
      @Override public <T> T m_39299_(BiFunction<Level, BlockPos, T> function, T fallback) { return function.apply(level, pos); }
    };
  }
}
