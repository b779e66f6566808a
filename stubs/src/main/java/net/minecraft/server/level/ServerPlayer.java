// Stand-in for Minecraft 1.20.1's ServerPlayer, not the real code: records the chat and action-bar lines it is sent.
package net.minecraft.server.level;

import com.mojang.authlib.*;
import java.util.*;
import net.minecraft.network.chat.*;
import net.minecraft.server.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.inventory.*;
import net.minecraft.world.item.*;
import net.minecraftforge.common.*;
import net.minecraftforge.event.*;

public class ServerPlayer extends Player {
  public final MinecraftServer f_8924_;
  /** Each line sent, as "chat: " or "action bar: " and the component. */
  public final List<Component> chat = new ArrayList<>(), actionBar = new ArrayList<>();
  public final List<ServerBossEvent> bossBars = new ArrayList<>();
  public ItemStack openedBook = ItemStack.f_41583_;
  private int containerCounter;

  public ServerPlayer(MinecraftServer server, ServerLevel level, GameProfile profile) {
    super(level, level.m_220360_(), 0, profile);
    f_8924_ = server;
  }

  public ServerLevel m_284548_() { return (ServerLevel) m_9236_(); }

  /** Moves to the level and position; a player in another level leaves it for this one. */
  public void m_8999_(ServerLevel level, double x, double y, double z, float yaw, float pitch) {
    if (level != m_9236_()) {
      m_8127_();
      m_9236_().removeEntity(this);
      level.m_7967_(this);
    }
    m_7678_(x, y, z, yaw, pitch);
  }

  @Override public void m_5661_(Component message, boolean onActionBar) { (onActionBar ? actionBar : chat).add(message); }
  @Override public void m_213846_(Component message) { chat.add(message); }
  @Override public void m_6986_(ItemStack stack, InteractionHand hand) { openedBook = stack; }

  @Override public OptionalInt m_5893_(MenuProvider provider) {
    if (provider == null) return OptionalInt.empty();
    containerCounter = containerCounter % 100 + 1;
    AbstractContainerMenu menu = provider.m_7208_(containerCounter, m_150109_(), this);
    if (menu == null) return OptionalInt.empty();
    f_36096_ = menu;
    if (menu instanceof MerchantMenu merchant) net.minecraft.client.gui.screens.MenuScreens.open(merchant, m_150109_(), provider.m_5446_());
    return OptionalInt.of(containerCounter);
  }

  /** Posts the player tick events; a menu that is no longer valid closes. */
  @Override public void m_8119_() {
    MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, this));
    super.m_8119_();
    if (!f_36096_.m_6875_(this)) m_6915_();
    MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, this));
  }
}
