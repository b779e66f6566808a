// Stand-in for Minecraft 1.20.1's ListTag, not the real code.
package net.minecraft.nbt;

import java.util.*;

public class ListTag extends AbstractList<Tag> implements Tag {
  private final List<Tag> list = new ArrayList<>();

  @Override public Tag get(int index) { return list.get(index); }
  @Override public int size() { return list.size(); }
  @Override public Tag set(int index, Tag tag) { return list.set(index, tag); }
  /**
   * Accepts any tag type; Minecraft throws on one unlike the list's element type.
   */
  @Override public void add(int index, Tag tag) { list.add(index, tag); }
  @Override public Tag remove(int index) { return list.remove(index); }
  public CompoundTag m_128728_(int index) { return list.get(index) instanceof CompoundTag c ? c : new CompoundTag(); }
  public int m_128763_(int index) { return list.get(index) instanceof NumericTag n ? n.value.intValue() : 0; }
  @Override public byte m_7060_() { return 9; }
  @Override public Tag m_6426_() { ListTag copy = new ListTag(); list.forEach(t -> copy.add(t.m_6426_())); return copy; }
}
