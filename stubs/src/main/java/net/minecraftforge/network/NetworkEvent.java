// Stand-in for Forge 47's NetworkEvent, not the real code.
package net.minecraftforge.network;

import java.util.concurrent.*;
import net.minecraft.server.level.*;

public class NetworkEvent {
  public static class Context {
    private final ServerPlayer sender;

    public Context(ServerPlayer sender) { this.sender = sender; }
    public ServerPlayer getSender() { return sender; }
    public void setPacketHandled(boolean handled) {}
    /** The stand-in runs the work at once, on the thread that handles the packet. */
    public CompletableFuture<Void> enqueueWork(Runnable work) { work.run(); return CompletableFuture.completedFuture(null); }
  }
}
