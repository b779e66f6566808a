// Stand-in for Minecraft 1.20.1's NBT Tag, not the real code.
package net.minecraft.nbt;

public interface Tag {
  byte m_7060_();
  Tag m_6426_();
  default String m_7916_() { return toString(); }
}
