// Stand-in for Forge 47's PacketDistributor, not the real code.
package net.minecraftforge.network;

import java.util.function.*;
import net.minecraft.server.level.*;

public class PacketDistributor<T> {
  public static final PacketDistributor<ServerPlayer> PLAYER = new PacketDistributor<>();

  /**
   * Resolves the supplier now; Forge resolves it when sending.
   */
  public PacketTarget with(Supplier<T> target) { return new PacketTarget(target.get()); }

  public static class PacketTarget {
    public final Object target;
    PacketTarget(Object target) { this.target = target; }
  }
}
