// Stand-in for Forge 47's PlayerInteractEvent, not the real code.
package net.minecraftforge.event.entity.player;

import net.minecraft.core.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;

public class PlayerInteractEvent extends PlayerEvent {
  private final InteractionHand hand;
  private final BlockPos pos;
  private InteractionResult result = InteractionResult.PASS;

  protected PlayerInteractEvent(Player player, InteractionHand hand, BlockPos pos) { super(player); this.hand = hand; this.pos = pos; }
  public InteractionHand getHand() { return hand; }
  public ItemStack getItemStack() { return getEntity().m_21120_(hand); }
  public BlockPos getPos() { return pos; }
  public Level getLevel() { return getEntity().m_9236_(); }
  public InteractionResult getCancellationResult() { return result; }
  public void setCancellationResult(InteractionResult result) { this.result = result; }

  public static class RightClickItem extends PlayerInteractEvent {
    public RightClickItem(Player player, InteractionHand hand) { super(player, hand, player.m_20183_()); }
  }

  public static class RightClickBlock extends PlayerInteractEvent {
    /**
     * Takes no hit result here, so the face and hit vector that Forge's RightClickBlock carries
     * are absent.
     */
    public RightClickBlock(Player player, InteractionHand hand, BlockPos pos) { super(player, hand, pos); }
  }
}
