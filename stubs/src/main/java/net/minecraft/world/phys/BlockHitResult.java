// Stand-in for Minecraft 1.20.1's BlockHitResult, not the real code.
package net.minecraft.world.phys;

import net.minecraft.core.*;

public class BlockHitResult extends HitResult {
  private final Direction direction;
  private final BlockPos pos;
  private final boolean miss;

  /**
   * The flag means a miss here; in Minecraft it means inside, not a miss.
   */
  public BlockHitResult(Vec3 location, Direction direction, BlockPos pos, boolean miss) { super(location); this.direction = direction; this.pos = pos; this.miss = miss; }
  public static BlockHitResult m_82426_(Vec3 location, Direction direction, BlockPos pos) { return new BlockHitResult(location, direction, pos, true); }
  public BlockPos m_82425_() { return pos; }
  public Direction m_82434_() { return direction; }
  @Override public Type m_6662_() { return miss ? Type.MISS : Type.BLOCK; }
}
