// Stand-in for Minecraft 1.20.1's Merchant, not the real code.
package net.minecraft.world.item.trading;

import java.util.*;
import net.minecraft.network.chat.*;
import net.minecraft.sounds.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.inventory.*;
import net.minecraft.world.item.*;

public interface Merchant {
  void m_7189_(Player player);
  Player m_7962_();
  MerchantOffers m_6616_();
  void m_6255_(MerchantOffers offers);
  void m_6996_(MerchantOffer offer);
  void m_7713_(ItemStack stack);
  int m_7809_();
  void m_6621_(int xp);
  boolean m_7826_();
  SoundEvent m_7596_();
  boolean m_183595_();
  default boolean m_7862_() { return false; }

  default void m_45301_(Player player, Component name, int level) {
    m_7189_(player);
    OptionalInt id = player.m_5893_(new SimpleMenuProvider((containerId, inventory, p) -> new MerchantMenu(containerId, inventory, this), name));
    if (id.isPresent() && !m_6616_().isEmpty()) player.m_7662_(id.getAsInt(), m_6616_(), level, m_7809_(), m_7826_(), m_7862_());
  }
}
