// Stand-in for Minecraft 1.20.1's UseOnContext, not the real code.
package net.minecraft.world.item.context;

import net.minecraft.core.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.minecraft.world.phys.*;

public class UseOnContext {
  private final Level level;
  private final Player player;
  private final InteractionHand hand;
  private final BlockHitResult hit;

  public UseOnContext(Level level, Player player, InteractionHand hand, BlockHitResult hit) { this.level = level; this.player = player; this.hand = hand; this.hit = hit; }
  public Level m_43725_() { return level; }
  public Player m_43723_() { return player; }
  public InteractionHand m_43724_() { return hand; }
  /**
   * Rereads the hand each call; Minecraft keeps the stack held when the context was made.
   */
  public ItemStack m_43722_() { return player.m_21120_(hand); }
  public BlockPos m_8083_() { return hit.m_82425_(); }
  public BlockHitResult hit() { return hit; }
}
