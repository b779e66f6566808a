// Stand-in for Minecraft 1.20.1's ItemEntity, not the real code: falls, floats up in water, despawns after 6000 ticks.
package net.minecraft.world.entity.item;

import net.minecraft.nbt.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.minecraft.world.phys.*;

public class ItemEntity extends Entity {
  private ItemStack item = ItemStack.f_41583_;
  private int age, pickupDelay;

  public ItemEntity(EntityType<? extends ItemEntity> type, Level level) { super(type, level); }
  public ItemEntity(Level level, double x, double y, double z, ItemStack stack) {
    this(EntityType.f_20461_, level);
    m_6034_(x, y, z);
    m_32045_(stack);
  }

  public ItemStack m_32055_() { return item; }
  public void m_32045_(ItemStack stack) { item = stack; }
  public void m_32060_() { pickupDelay = 10; }
  public void m_149678_() { age = -32768; }

  @Override protected void m_8097_() {}

  @Override public void m_8119_() {
    super.m_8119_();
    if (item.m_41619_()) { m_146870_(); return; }
    if (pickupDelay > 0) pickupDelay--;
    Vec3 motion = m_20184_();
    if (m_20069_()) motion = new Vec3(motion.f_82479_ * 0.99, motion.f_82480_ * 0.99 + (motion.f_82480_ < 0.06 ? 5.0E-4 : 0), motion.f_82481_ * 0.99);
    else if (!m_20068_()) motion = motion.m_82520_(0, -0.04, 0);
    m_20256_(motion);
    m_6478_(motion);
    m_20256_(m_20184_().m_82542_(0.98, 0.98, 0.98));
    if (age != -32768 && ++age >= 6000) m_146870_();
  }

  /**
   * Only the age and the item are written; Minecraft's ItemEntity also saves the pickup delay,
   * health and owner, so a reloaded item here starts with no delay.
   */
  @Override public void m_7380_(CompoundTag tag) {
    tag.m_128405_("Age", age);
    tag.m_128365_("Item", item.m_41739_(new CompoundTag()));
  }
  @Override public void m_7378_(CompoundTag tag) {
    age = tag.m_128451_("Age");
    item = ItemStack.m_41712_(tag.m_128469_("Item"));
  }
}
