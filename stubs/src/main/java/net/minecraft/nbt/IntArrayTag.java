// Stand-in for Minecraft 1.20.1's IntArrayTag, not the real code.
package net.minecraft.nbt;

import java.util.*;

public class IntArrayTag implements Tag {
  final int[] value;

  public IntArrayTag(int[] value) { this.value = value; }
  @Override public byte m_7060_() { return 11; }
  @Override public Tag m_6426_() { return new IntArrayTag(value.clone()); }
  @Override public boolean equals(Object o) { return o instanceof IntArrayTag t && Arrays.equals(t.value, value); }
  @Override public int hashCode() { return Arrays.hashCode(value); }
  /**
   * Prints Java array form, not Minecraft's SNBT with its I; prefix.
   */
  @Override public String toString() { return Arrays.toString(value); }
}
