// Stand-in for Forge 47's NetworkHooks, not the real code.
package net.minecraftforge.network;

import net.minecraft.network.protocol.*;
import net.minecraft.network.protocol.game.*;
import net.minecraft.world.entity.*;

public class NetworkHooks {
  public static Packet<ClientGamePacketListener> getEntitySpawningPacket(Entity entity) { return new Packet<>() {}; }
}
