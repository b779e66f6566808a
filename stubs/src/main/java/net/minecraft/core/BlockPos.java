// Stand-in for Minecraft 1.20.1's BlockPos, not the real code.
package net.minecraft.core;

public class BlockPos extends Vec3i {
  public static final BlockPos f_121853_ = new BlockPos(0, 0, 0);

  public BlockPos(int x, int y, int z) { super(x, y, z); }

  public BlockPos m_7918_(int dx, int dy, int dz) { return new BlockPos(x + dx, y + dy, z + dz); }
  public BlockPos m_121955_(Vec3i o) { return m_7918_(o.m_123341_(), o.m_123342_(), o.m_123343_()); }
  public BlockPos m_121945_(Direction d) { return m_7918_(d.x, d.y, d.z); }
  public BlockPos m_7494_() { return m_7918_(0, 1, 0); }
  public BlockPos m_7495_() { return m_7918_(0, -1, 0); }
  public BlockPos m_6630_(int n) { return m_7918_(0, n, 0); }
  /**
   * Copies even an unchanging position, where Minecraft returns the same object; equality is
   * unaffected.
   */
  public BlockPos m_7949_() { return new BlockPos(x, y, z); }
  public long m_121878_() { return ((long) x & 0x3FFFFFFL) << 38 | ((long) z & 0x3FFFFFFL) << 12 | (long) y & 0xFFFL; }
  public static BlockPos m_122022_(long packed) { return new BlockPos((int) (packed >> 38), (int) (packed << 52 >> 52), (int) (packed << 26 >> 38)); }
  public static BlockPos m_274561_(double x, double y, double z) { return new BlockPos((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z)); }
  public static BlockPos m_274446_(Position p) { return m_274561_(p.m_7096_(), p.m_7098_(), p.m_7094_()); }

  public static class MutableBlockPos extends BlockPos {
    public MutableBlockPos() { super(0, 0, 0); }
    public MutableBlockPos m_122178_(int x, int y, int z) { this.x = x; this.y = y; this.z = z; return this; }
  }
}
