// Stand-in for Minecraft 1.20.1's SpawnPlacements, not the real code.
package net.minecraft.world.entity;

import java.util.*;
import net.minecraft.core.*;
import net.minecraft.util.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.levelgen.*;

public class SpawnPlacements {
  public record Data(Type type, Heightmap.Types heightmap, SpawnPredicate<?> predicate) {}
  public static final Map<EntityType<?>, Data> DATA = new HashMap<>();

  public static <T extends Mob> void m_21754_(EntityType<T> type, Type placement, Heightmap.Types heightmap, SpawnPredicate<T> predicate) {
    if (DATA.put(type, new Data(placement, heightmap, predicate)) != null) throw new IllegalStateException("Duplicate spawn placement " + type);
  }

  public enum Type { ON_GROUND, IN_WATER, NO_RESTRICTIONS }

  @FunctionalInterface
  public interface SpawnPredicate<T extends Entity> {
    boolean m_217080_(EntityType<T> type, ServerLevelAccessor level, MobSpawnType reason, BlockPos pos, RandomSource random);
  }
}
