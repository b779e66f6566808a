// Stand-in for Forge 47's ForgeCapabilities, not the real code.
package net.minecraftforge.common.capabilities;

import net.minecraftforge.items.*;

public class ForgeCapabilities {
  public static final Capability<IItemHandler> ITEM_HANDLER = new Capability<>("IItemHandler");
}
