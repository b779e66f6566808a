/*
 * Carries the material exchange screen's traffic on a versioned channel. The client sends a
 * Request with a container id, search text and page, and the server can push back a Status with
 * the page, page count and total. register assigns ids 0 and 1 and must run before request or
 * status is used. Both handlers move their work to the main thread with enqueueWork.
 */
package com.welrania.sailor;

import com.welrania.sailor.client.MaterialExchangeScreen;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.PacketDistributor;
import net.minecraftforge.network.simple.SimpleChannel;

/** Packets for the material exchange screen. */
public final class ExchangeNetwork {
  /**
   * Both sides must report protocol "1"; a peer with any other version is rejected.
   */
  private static final SimpleChannel CHANNEL = NetworkRegistry.newSimpleChannel(
      new ResourceLocation("sailor", "exchange"), () -> "1",
      version -> "1".equals(version), version -> "1".equals(version));

  public record Request(int container, String search, int page) {
    static void encode(Request packet, FriendlyByteBuf buffer) {
      buffer.m_130130_(packet.container);
      // Search is capped at 80 characters on both write and read, so decode accepts whatever
      // encode produced.
      buffer.m_130072_(packet.search, 80);
      buffer.m_130130_(packet.page);
    }

    static Request decode(FriendlyByteBuf buffer) {
      return new Request(buffer.m_130242_(), buffer.m_130136_(80),
          buffer.m_130242_());
    }

    static void handle(Request packet, Supplier<NetworkEvent.Context> context) {
      NetworkEvent.Context ctx = context.get();
      ctx.enqueueWork(() -> {
        ServerPlayer player = ctx.getSender();
        // The query runs only if the sender's open menu is a MaterialExchangeMenu whose id matches
        // the packet's, so a Request for a closed or replaced menu is dropped.
        if (player != null && player.f_36096_ instanceof MaterialExchangeMenu menu
            && menu.f_38840_ == packet.container) {
          menu.query(player, packet.search, packet.page);
        }
      });
      ctx.setPacketHandled(true);
    }
  }

  public record Status(int container, int page, int pages, int total) {
    static void encode(Status packet, FriendlyByteBuf buffer) {
      buffer.m_130130_(packet.container);
      buffer.m_130130_(packet.page);
      buffer.m_130130_(packet.pages);
      buffer.m_130130_(packet.total);
    }

    static Status decode(FriendlyByteBuf buffer) {
      return new Status(buffer.m_130242_(), buffer.m_130242_(),
          buffer.m_130242_(), buffer.m_130242_());
    }

    static void handle(Status packet, Supplier<NetworkEvent.Context> context) {
      NetworkEvent.Context ctx = context.get();
      // DistExecutor keeps the client-only screen class from loading on a dedicated server.
      ctx.enqueueWork(() -> DistExecutor.unsafeRunWhenOn(Dist.CLIENT,
          () -> () -> MaterialExchangeScreen.status(packet)));
      ctx.setPacketHandled(true);
    }
  }

  public static void register() {
    CHANNEL.messageBuilder(Request.class, 0, NetworkDirection.PLAY_TO_SERVER)
        .encoder(Request::encode).decoder(Request::decode)
        .consumerNetworkThread(Request::handle).add();
    CHANNEL.messageBuilder(Status.class, 1, NetworkDirection.PLAY_TO_CLIENT)
        .encoder(Status::encode).decoder(Status::decode)
        .consumerNetworkThread(Status::handle).add();
  }

  /**
   * Client side: sends the Request to the server over the same channel.
   */
  public static void request(Request packet) { CHANNEL.sendToServer(packet); }

  public static void status(ServerPlayer player, Status packet) {
    CHANNEL.send(PacketDistributor.PLAYER.with(() -> player), packet);
  }

  private ExchangeNetwork() {}
}
