// Stand-in for Minecraft 1.20.1's ItemStack, not the real code.
package net.minecraft.world.item;

import java.util.*;
import java.util.function.*;
import net.minecraft.nbt.*;
import net.minecraft.network.chat.*;
import net.minecraft.resources.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.level.*;
import net.minecraftforge.registries.*;

public final class ItemStack {
  public static final ItemStack f_41583_ = new ItemStack((ItemLike) null);
  private final Item item;
  private int count;
  private CompoundTag tag;

  public ItemStack(ItemLike item) { this(item, 1); }
  public ItemStack(ItemLike item, int count) { this.item = item == null ? null : item.m_5456_(); this.count = count; }

  public Item m_41720_() { return m_41619_() ? Items.f_41852_ : item; }
  public boolean m_41619_() { return this == f_41583_ || item == null || item == Items.f_41852_ || count <= 0; }
  public int m_41613_() { return m_41619_() ? 0 : count; }
  public void m_41764_(int count) { this.count = count; }
  public void m_41769_(int amount) { count += amount; }
  public void m_41774_(int amount) { count -= amount; }
  public int m_41741_() { return m_41720_().m_41459_(); }
  public boolean m_150930_(Item item) { return m_41720_() == item; }
  public ItemStack m_41777_() {
    if (m_41619_()) return f_41583_;
    ItemStack copy = new ItemStack(item, count);
    if (tag != null) copy.tag = tag.m_6426_();
    return copy;
  }
  public static boolean m_150942_(ItemStack a, ItemStack b) { return a.m_41720_() == b.m_41720_() && Objects.equals(a.tag, b.tag); }

  public CompoundTag m_41783_() { return tag; }
  public CompoundTag m_41784_() { return tag == null ? tag = new CompoundTag() : tag; }

  public int m_41773_() { return tag == null ? 0 : tag.m_128451_("Damage"); }
  public void m_41721_(int damage) { m_41784_().m_128405_("Damage", Math.max(0, damage)); }
  public int m_41776_() { return m_41720_().m_41462_(); }
  /**
   * Ignores the Unbreakable tag, so such a stack still takes damage here, unlike Minecraft, where
   * isDamageableItem is false for it.
   */
  public boolean m_41763_() { return !m_41619_() && m_41720_().m_41465_(); }

  /** Adds damage unless the holder has instabuild; at the limit the stack breaks and the callback runs. */
  public <T extends LivingEntity> void m_41622_(int amount, T entity, Consumer<T> onBroken) {
    if (entity.m_9236_().f_46443_ || !m_41763_() || entity instanceof Player p && p.m_150110_().f_35937_) return;
    // The full amount is added here; Minecraft first lets Unbreaking cancel some points and awards
    // the item-broken statistic when the stack breaks.
    m_41721_(m_41773_() + amount);
    if (m_41773_() >= m_41776_()) {
      onBroken.accept(entity);
      m_41774_(1);
      m_41721_(0);
    }
  }

  public ItemStack m_41714_(Component name) {
    CompoundTag display = m_41784_().m_128469_("display");
    display.m_128359_("Name", Component.Serializer.m_130703_(name));
    tag.m_128365_("display", display);
    return this;
  }
  public Component m_41786_() {
    String name = tag == null ? "" : tag.m_128469_("display").m_128461_("Name");
    return name.isEmpty() ? m_41720_().m_7626_(this) : Component.Serializer.m_130701_(name);
  }

  public CompoundTag m_41739_(CompoundTag out) {
    out.m_128359_("id", String.valueOf(ForgeRegistries.ITEMS.getKey(m_41720_())));
    out.m_128344_("Count", (byte) count);
    if (tag != null) out.m_128365_("tag", tag.m_6426_());
    return out;
  }
  public static ItemStack m_41712_(CompoundTag in) {
    ItemStack stack = new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation(in.m_128461_("id"))), in.m_128445_("Count"));
    if (in.m_128441_("tag")) stack.tag = in.m_128469_("tag").m_6426_();
    return stack;
  }
  @Override public String toString() { return m_41613_() + " " + m_41720_(); }
}
