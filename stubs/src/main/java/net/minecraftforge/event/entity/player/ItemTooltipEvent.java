// Stand-in for Forge 47's ItemTooltipEvent, not the real code.
package net.minecraftforge.event.entity.player;

import java.util.*;
import net.minecraft.network.chat.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;

public class ItemTooltipEvent extends PlayerEvent {
  private final ItemStack stack;
  private final List<Component> toolTip;

  /**
   * Unlike Forge's event, this stub takes and exposes no TooltipFlag.
   */
  public ItemTooltipEvent(ItemStack stack, Player player, List<Component> toolTip) { super(player); this.stack = stack; this.toolTip = toolTip; }
  public ItemStack getItemStack() { return stack; }
  public List<Component> getToolTip() { return toolTip; }
}
