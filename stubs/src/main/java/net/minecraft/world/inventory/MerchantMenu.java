// Stand-in for Minecraft 1.20.1's MerchantMenu, not the real code: two payment slots and a result slot that trades when taken.
package net.minecraft.world.inventory;

import net.minecraft.world.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;
import net.minecraft.world.item.trading.*;

public class MerchantMenu extends AbstractContainerMenu {
  private final Merchant trader;
  private int selection = -1;
  private final SimpleContainer trade = new SimpleContainer(3) {
    @Override public void m_6836_(int slot, ItemStack stack) { super.m_6836_(slot, stack); if (slot < 2) update(); }
  };

  public MerchantMenu(int id, Inventory inventory, Merchant trader) {
    super(id);
    this.trader = trader;
    m_38897_(new Slot(trade, 0, 136, 37));
    m_38897_(new Slot(trade, 1, 162, 37));
    m_38897_(new Slot(trade, 2, 220, 37) {
      // Minecraft's result slot also awards a trade statistic and runs the taken item's crafted
      // hook.
      @Override public void m_142406_(Player player, ItemStack stack) {
        MerchantOffer offer = active();
        if (offer != null && offer.m_45361_(trade.m_8020_(0), trade.m_8020_(1))) { trader.m_6996_(offer); update(); }
      }
    });
    addPlayerSlots(inventory);
  }

  private MerchantOffer active() { return m_40075_().m_45389_(trade.m_8020_(0), trade.m_8020_(1), selection); }
  private void update() {
    MerchantOffer offer = active();
    trade.m_6836_(2, offer == null || offer.m_45380_() ? ItemStack.f_41583_ : offer.m_45368_().m_41777_());
  }

  public void m_40063_(int index) { selection = index; }
  public MerchantOffers m_40075_() { return trader.m_6616_(); }
  @Override public boolean m_6875_(Player player) { return trader.m_7962_() == player; }
}
