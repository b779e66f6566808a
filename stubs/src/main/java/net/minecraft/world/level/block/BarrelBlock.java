// Stand-in for Minecraft 1.20.1's BarrelBlock, not the real code.
package net.minecraft.world.level.block;

import net.minecraft.core.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.block.state.properties.*;
import net.minecraft.world.phys.*;

public class BarrelBlock extends BaseEntityBlock {
  public static final DirectionProperty f_49042_ = DirectionProperty.m_156949_("facing", Direction.values());

  public BarrelBlock(BlockBehaviour.Properties properties) { super(properties); m_49959_(m_49966_().m_61124_(f_49042_, Direction.NORTH)); }
  /**
   * Registers only facing; the game's barrel also has an open property, so states here never carry
   * it.
   */
  @Override protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) { builder.m_61104_(f_49042_); }
  @Override public BlockEntity m_142194_(BlockPos pos, BlockState state) { return new BarrelBlockEntity(pos, state); }
  @Override public RenderShape m_7514_(BlockState state) { return RenderShape.MODEL; }

  @Override public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
    if (!level.f_46443_ && level.m_7702_(pos) instanceof BarrelBlockEntity barrel) player.m_5893_(barrel);
    return InteractionResult.m_19078_(level.f_46443_);
  }
}
