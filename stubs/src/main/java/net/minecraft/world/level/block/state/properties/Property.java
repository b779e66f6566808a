// Stand-in for Minecraft 1.20.1's Property, not the real code.
package net.minecraft.world.level.block.state.properties;

import java.util.*;

/**
 * Equality is by identity here; Minecraft's equals compares name and value class.
 */
public abstract class Property<T extends Comparable<T>> {
  private final String name;
  private final List<T> values;

  protected Property(String name, List<T> values) { this.name = name; this.values = values; }
  public String m_61708_() { return name; }
  public List<T> m_6908_() { return values; }
  public abstract String m_6940_(T value);
  @Override public String toString() { return name; }
}
