// Stand-in for Minecraft 1.20.1's LocalPlayer, not the real code: the client's view of the host's server player, sharing its inventory and place.
package net.minecraft.client.player;

import net.minecraft.client.multiplayer.*;
import net.minecraft.server.level.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;
import net.minecraft.world.phys.*;

/**
 * Getters here return the server player's own objects; Minecraft's client player keeps separate
 * ones that packets keep in step.
 */
public class LocalPlayer extends AbstractClientPlayer {
  public final ServerPlayer server;

  public LocalPlayer(ClientLevel level, ServerPlayer server) { super(level, server.m_36316_()); this.server = server; }

  @Override public Inventory m_150109_() { return server.m_150109_(); }
  @Override public Abilities m_150110_() { return server.m_150110_(); }
  @Override public ItemCooldowns m_36335_() { return server.m_36335_(); }
  @Override public ItemStack m_6844_(EquipmentSlot slot) { return server.m_6844_(slot); }
  @Override public void m_8061_(EquipmentSlot slot, ItemStack stack) { server.m_8061_(slot, stack); }
  @Override public Vec3 m_20182_() { return server.m_20182_(); }
  @Override public AABB m_20191_() { return server.m_20191_(); }
  @Override public Vec3 m_20154_() { return server.m_20154_(); }
  @Override public float m_146909_() { return server.m_146909_(); }
}
