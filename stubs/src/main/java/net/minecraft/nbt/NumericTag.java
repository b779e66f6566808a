// Stand-in for Minecraft 1.20.1's numeric NBT tags (byte, short, int, long, float, double), not the real code.
package net.minecraft.nbt;

public class NumericTag implements Tag {
  final Number value;
  private final byte id;

  NumericTag(byte id, Number value) { this.id = id; this.value = value; }
  @Override public byte m_7060_() { return id; }
  @Override public Tag m_6426_() { return this; }
  @Override public boolean equals(Object o) { return o instanceof NumericTag n && n.id == id && n.value.equals(value); }
  @Override public int hashCode() { return value.hashCode(); }
  @Override public String toString() { return String.valueOf(value); }
}
