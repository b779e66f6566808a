// Stand-in for Minecraft 1.20.1's CompoundTag, not the real code.
package net.minecraft.nbt;

import java.util.*;

public class CompoundTag implements Tag {
  private final Map<String, Tag> tags = new LinkedHashMap<>();

  public Tag m_128365_(String key, Tag tag) { return tags.put(key, tag); }
  public void m_128359_(String key, String value) { tags.put(key, StringTag.m_129297_(value)); }
  public void m_128344_(String key, byte value) { tags.put(key, new NumericTag((byte) 1, value)); }
  public void m_128379_(String key, boolean value) { m_128344_(key, (byte) (value ? 1 : 0)); }
  public void m_128405_(String key, int value) { tags.put(key, new NumericTag((byte) 3, value)); }
  public void m_128356_(String key, long value) { tags.put(key, new NumericTag((byte) 4, value)); }
  public void m_128350_(String key, float value) { tags.put(key, new NumericTag((byte) 5, value)); }
  public void m_128347_(String key, double value) { tags.put(key, new NumericTag((byte) 6, value)); }
  public void m_128362_(String key, UUID id) {
    long most = id.getMostSignificantBits(), least = id.getLeastSignificantBits();
    tags.put(key, new IntArrayTag(new int[] { (int) (most >> 32), (int) most, (int) (least >> 32), (int) least }));
  }

  public boolean m_128441_(String key) { return tags.containsKey(key); }
  public Set<String> m_128431_() { return tags.keySet(); }
  public void m_128473_(String key) { tags.remove(key); }
  public boolean m_128403_(String key) { return tags.get(key) instanceof IntArrayTag t && t.value.length == 4; }
  /**
   * A missing key, another tag type or a short array fails by cast, null or index error; Minecraft
   * throws IllegalArgumentException, and it also rejects arrays longer than four.
   */
  public UUID m_128342_(String key) {
    int[] v = ((IntArrayTag) tags.get(key)).value;
    return new UUID((long) v[0] << 32 | v[1] & 0xFFFFFFFFL, (long) v[2] << 32 | v[3] & 0xFFFFFFFFL);
  }
  private Number number(String key) { return tags.get(key) instanceof NumericTag n ? n.value : 0; }
  public byte m_128445_(String key) { return number(key).byteValue(); }
  public int m_128451_(String key) { return number(key).intValue(); }
  public long m_128454_(String key) { return number(key).longValue(); }
  public float m_128457_(String key) { return number(key).floatValue(); }
  public double m_128459_(String key) { return number(key).doubleValue(); }
  public boolean m_128471_(String key) { return m_128445_(key) != 0; }
  public String m_128461_(String key) { return tags.get(key) instanceof StringTag s ? s.m_7916_() : ""; }
  public CompoundTag m_128469_(String key) { return tags.get(key) instanceof CompoundTag c ? c : new CompoundTag(); }
  public ListTag m_128437_(String key, int type) { return tags.get(key) instanceof ListTag l && (l.isEmpty() || l.get(0).m_7060_() == type) ? l : new ListTag(); }

  @Override public byte m_7060_() { return 10; }
  @Override public CompoundTag m_6426_() { CompoundTag copy = new CompoundTag(); tags.forEach((k, v) -> copy.tags.put(k, v.m_6426_())); return copy; }
  @Override public boolean equals(Object o) { return o instanceof CompoundTag c && c.tags.equals(tags); }
  @Override public int hashCode() { return tags.hashCode(); }
  /**
   * Prints Java map form, not Minecraft's SNBT text.
   */
  @Override public String toString() { return tags.toString(); }
}
