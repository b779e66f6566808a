// Stand-in for Apotheosis's SocketHelper, not the real code: sockets and gems are read from the stack's NBT.
package dev.shadowsoffire.apotheosis.adventure.socket;

import net.minecraft.world.item.*;

public class SocketHelper {
  public static boolean hasEmptySockets(ItemStack stack) {
    if (stack.m_41783_() == null) return false;
    return stack.m_41783_().m_128451_("sockets") > stack.m_41783_().m_128437_("gems", 10).size();
  }
}
