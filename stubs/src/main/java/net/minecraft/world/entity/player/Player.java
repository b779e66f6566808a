// Stand-in for Minecraft 1.20.1's Player, not the real code.
package net.minecraft.world.entity.player;

import com.mojang.authlib.*;
import java.util.*;
import net.minecraft.core.*;
import net.minecraft.network.chat.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.entity.item.*;
import net.minecraft.world.inventory.*;
import net.minecraft.world.item.*;
import net.minecraft.world.item.trading.*;
import net.minecraft.world.level.*;

public abstract class Player extends LivingEntity {
  private final Inventory inventory = new Inventory(this);
  private final Abilities abilities = new Abilities();
  private final ItemCooldowns cooldowns = new ItemCooldowns(this);
  private final GameProfile profile;
  public final InventoryMenu f_36095_ = new InventoryMenu();
  public AbstractContainerMenu f_36096_ = f_36095_;

  public Player(Level level, BlockPos pos, float yaw, GameProfile profile) {
    super(EntityType.f_20532_, level);
    this.profile = profile;
    m_7678_(pos.m_123341_() + 0.5, pos.m_123342_(), pos.m_123343_() + 0.5, yaw, 0);
  }

  public static AttributeSupplier.Builder m_36340_() { return m_21183_().m_22268_(Attributes.f_22281_, 1).m_22268_(Attributes.f_22279_, 0.1); }

  public Inventory m_150109_() { return inventory; }
  public Abilities m_150110_() { return abilities; }
  public ItemCooldowns m_36335_() { return cooldowns; }
  public GameProfile m_36316_() { return profile; }
  @Override public float m_20192_() { return 1.62F; }

  @Override public ItemStack m_6844_(EquipmentSlot slot) {
    return switch (slot) {
      case MAINHAND -> inventory.m_36056_();
      case OFFHAND -> inventory.f_35976_.get(0);
      default -> inventory.f_35975_.get(slot.ordinal() - 2);
    };
  }
  @Override public void m_8061_(EquipmentSlot slot, ItemStack stack) {
    switch (slot) {
      case MAINHAND -> inventory.f_35974_.set(inventory.f_35977_, stack);
      case OFFHAND -> inventory.f_35976_.set(0, stack);
      default -> inventory.f_35975_.set(slot.ordinal() - 2, stack);
    }
  }

  /**
   * Ignores includeThrower and sets no pickup delay; Minecraft's Player gives the drop a 40-tick
   * delay, slight random spread and, when asked, its thrower.
   */
  public ItemEntity m_36176_(ItemStack stack, boolean includeThrower) {
    if (stack.m_41619_()) return null;
    ItemEntity drop = new ItemEntity(m_9236_(), m_20185_(), m_146892_().f_82480_ - 0.3, m_20189_(), stack.m_41777_());
    drop.m_20256_(m_20154_().m_82490_(0.3));
    m_9236_().m_7967_(drop);
    stack.m_41764_(0);
    return drop;
  }

  public boolean m_36204_(BlockPos pos, Direction face, ItemStack stack) { return abilities.f_35938_; }
  public void m_5661_(Component message, boolean actionBar) {}
  public OptionalInt m_5893_(MenuProvider provider) { return OptionalInt.empty(); }
  public void m_6915_() { f_36096_ = f_36095_; }
  public void m_6986_(ItemStack stack, InteractionHand hand) {}
  public void m_7662_(int containerId, MerchantOffers offers, int level, int xp, boolean showProgress, boolean canRestock) {}
  public boolean m_7500_() { return abilities.f_35937_; }
  /**
   * An empty body, so a player here never moves by itself; Minecraft's Player handles swimming and
   * flight before normal entity movement.
   */
  @Override protected void travel() {}
}
