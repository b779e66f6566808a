// Stand-in for Minecraft 1.20.1's CraftingTableBlock, not the real code.
package net.minecraft.world.level.block;

import net.minecraft.core.*;
import net.minecraft.network.chat.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.inventory.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.phys.*;

public class CraftingTableBlock extends Block {
  public CraftingTableBlock(BlockBehaviour.Properties properties) { super(properties); }

  @Override public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
    // Unlike the game, opening the table awards no interaction statistic.
    if (!level.f_46443_) player.m_5893_(state.m_60734_().m_7246_(state, level, pos));
    return InteractionResult.m_19078_(level.f_46443_);
  }

  @Override public MenuProvider m_7246_(BlockState state, Level level, BlockPos pos) {
    return new SimpleMenuProvider((id, inventory, player) -> new CraftingMenu(id, inventory, ContainerLevelAccess.m_39289_(level, pos)), Component.m_237115_("container.crafting"));
  }
}
