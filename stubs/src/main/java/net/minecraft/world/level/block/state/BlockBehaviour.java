// Stand-in for Minecraft 1.20.1's BlockBehaviour, not the real code.
package net.minecraft.world.level.block.state;

import java.util.function.*;
import net.minecraft.core.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.material.*;
import net.minecraft.world.phys.*;
import net.minecraft.world.phys.shapes.*;

public abstract class BlockBehaviour {
  public final Properties f_60439_;

  protected BlockBehaviour(Properties properties) { f_60439_ = properties; }

  /**
   * Reads the stub's shape property; the game's base method always gives a full cube and each
   * block class overrides it.
   */
  public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) { return f_60439_.shape; }
  public VoxelShape m_5939_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) { return f_60439_.hasCollision ? m_5940_(state, level, pos, context) : Shapes.m_83040_(); }
  public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) { return InteractionResult.PASS; }
  public FluidState m_5888_(BlockState state) { return Fluids.f_76191_.m_76145_(); }
  public BlockState m_7417_(BlockState state, Direction direction, BlockState neighbor, LevelAccessor level, BlockPos pos, BlockPos neighborPos) { return state; }
  public RenderShape m_7514_(BlockState state) { return RenderShape.MODEL; }
  public void m_6810_(BlockState state, Level level, BlockPos pos, BlockState next, boolean moving) {
    if (state.m_155947_() && !state.m_60713_(next.m_60734_())) level.m_46747_(pos);
  }
  public boolean m_7278_(BlockState state) { return false; }
  public int m_6782_(BlockState state, Level level, BlockPos pos) { return 0; }
  public MenuProvider m_7246_(BlockState state, Level level, BlockPos pos) { return null; }

  public static class Properties {
    MapColor mapColor;
    /**
     * Sound and map colour start null here; the game defaults to the stone sound and no map
     * colour.
     */
    SoundType sound;
    float destroyTime, explosionResistance;
    ToIntFunction<BlockState> lightEmission = state -> 0;
    boolean hasCollision = true, canOcclude = true, replaceable;
    VoxelShape shape = Shapes.m_83144_();

    public static Properties m_284310_() { return new Properties(); }
    public static Properties m_60926_(BlockBehaviour block) {
      Properties from = block.f_60439_, copy = new Properties();
      copy.mapColor = from.mapColor; copy.sound = from.sound; copy.destroyTime = from.destroyTime; copy.explosionResistance = from.explosionResistance;
      copy.lightEmission = from.lightEmission; copy.hasCollision = from.hasCollision; copy.canOcclude = from.canOcclude; copy.replaceable = from.replaceable; copy.shape = from.shape;
      return copy;
    }
    public Properties m_284180_(MapColor color) { mapColor = color; return this; }
    public Properties m_60978_(float strength) { return m_60913_(strength, strength); }
    /**
     * Stores explosion resistance as given; the game clamps negative values to zero.
     */
    public Properties m_60913_(float destroy, float explosion) { destroyTime = destroy; explosionResistance = explosion; return this; }
    public Properties m_60918_(SoundType sound) { this.sound = sound; return this; }
    public Properties m_60955_() { canOcclude = false; return this; }
    public Properties m_60953_(ToIntFunction<BlockState> light) { lightEmission = light; return this; }
    public Properties m_60910_() { hasCollision = false; canOcclude = false; return this; }
    public Properties m_280170_() { replaceable = true; return this; }
    /** The stand-in's shape for vanilla blocks, in pixels. */
    public Properties shape(double x1, double y1, double z1, double x2, double y2, double z2) { shape = x2 <= x1 ? Shapes.m_83040_() : Shapes.m_83048_(x1 / 16, y1 / 16, z1 / 16, x2 / 16, y2 / 16, z2 / 16); return this; }
    public int light(BlockState state) { return lightEmission.applyAsInt(state); }
    public boolean replaceable() { return replaceable; }
  }
}
