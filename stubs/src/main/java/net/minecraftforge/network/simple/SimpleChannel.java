// Stand-in for Forge 47's SimpleChannel, not the real code: each message is encoded into a buffer and decoded on the other side, in the same process.
package net.minecraftforge.network.simple;

import java.util.*;
import java.util.function.*;
import net.minecraft.client.*;
import net.minecraft.network.*;
import net.minecraft.resources.*;
import net.minecraft.server.level.*;
import net.minecraftforge.network.*;

public class SimpleChannel {
  private record Message<M>(NetworkDirection direction, BiConsumer<M, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, M> decoder,
               BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {}
  private final ResourceLocation name;
  private final boolean open;
  private final Map<Class<?>, Message<?>> messages = new HashMap<>();

  public SimpleChannel(ResourceLocation name, boolean open) { this.name = name; this.open = open; }

  /**
   * The id is ignored and messages are found by class, where Forge writes the id into each packet
   * to pick the decoder.
   */
  public <M> MessageBuilder<M> messageBuilder(Class<M> type, int id, NetworkDirection direction) { return new MessageBuilder<>(this, type, direction); }

  public <M> void sendToServer(M message) { deliver(message, NetworkDirection.PLAY_TO_SERVER, Minecraft.m_91087_().f_91074_.server); }
  /**
   * The target is ignored; every send reaches this process's client.
   */
  public <M> void send(PacketDistributor.PacketTarget target, M message) { deliver(message, NetworkDirection.PLAY_TO_CLIENT, null); }

  @SuppressWarnings("unchecked")
  private <M> void deliver(M message, NetworkDirection direction, ServerPlayer sender) {
    Message<M> type = (Message<M>) messages.get(message.getClass());
    if (!open || type == null) throw new IllegalStateException("Channel " + name + " cannot send " + message.getClass().getSimpleName());
    if (type.direction != direction) throw new IllegalStateException("Invalid message " + message.getClass().getSimpleName() + " for direction " + direction);
    FriendlyByteBuf buffer = new FriendlyByteBuf();
    type.encoder.accept(message, buffer);
    M decoded = type.decoder.apply(buffer);
    NetworkEvent.Context context = new NetworkEvent.Context(sender);
    // The handler runs on the sending thread, not on a network thread as in Forge.
    type.handler.accept(decoded, () -> context);
  }

  public static class MessageBuilder<M> {
    private final SimpleChannel channel;
    private final Class<M> type;
    private final NetworkDirection direction;
    private BiConsumer<M, FriendlyByteBuf> encoder;
    private Function<FriendlyByteBuf, M> decoder;
    private BiConsumer<M, Supplier<NetworkEvent.Context>> handler;

    MessageBuilder(SimpleChannel channel, Class<M> type, NetworkDirection direction) { this.channel = channel; this.type = type; this.direction = direction; }
    public MessageBuilder<M> encoder(BiConsumer<M, FriendlyByteBuf> encoder) { this.encoder = encoder; return this; }
    public MessageBuilder<M> decoder(Function<FriendlyByteBuf, M> decoder) { this.decoder = decoder; return this; }
    public MessageBuilder<M> consumerNetworkThread(BiConsumer<M, Supplier<NetworkEvent.Context>> handler) { this.handler = handler; return this; }
    public void add() { channel.messages.put(type, new Message<>(direction, encoder, decoder, handler)); }
  }
}
