// Stand-in for Minecraft 1.20.1's Heightmap, not the real code.
package net.minecraft.world.level.levelgen;

import java.util.function.*;
import net.minecraft.world.level.block.state.*;

public class Heightmap {
  public enum Types {
    OCEAN_FLOOR(Heightmap::blocksMotion), OCEAN_FLOOR_WG(Heightmap::blocksMotion),
    /**
     * NO_LEAVES does not exclude leaves here, unlike Minecraft.
     */
    MOTION_BLOCKING(s -> blocksMotion(s) || !s.m_60819_().m_76178_()), MOTION_BLOCKING_NO_LEAVES(s -> blocksMotion(s) || !s.m_60819_().m_76178_());

    private final Predicate<BlockState> opaque;
    Types(Predicate<BlockState> opaque) { this.opaque = opaque; }
    public Predicate<BlockState> m_64299_() { return opaque; }
  }

  private static boolean blocksMotion(BlockState state) { return !state.m_60812_(null, null).m_83281_(); }
}
