// Stand-in for Minecraft 1.20.1's GameRules, not the real code.
package net.minecraft.world.level;

import java.util.*;

public class GameRules {
  public static final Key<BooleanValue> f_46137_ = new Key<>("doEntityDrops");
  private final Map<Key<?>, BooleanValue> rules = new HashMap<>();

  public BooleanValue m_46170_(Key<BooleanValue> key) { return rules.computeIfAbsent(key, k -> new BooleanValue()); }
  public boolean m_46207_(Key<BooleanValue> key) { return m_46170_(key).m_46223_(); }

  public record Key<T>(String id) {}

  public static class BooleanValue {
    /**
     * Every rule starts true here; some Minecraft rules default false.
     */
    private boolean value = true;
    public boolean m_46223_() { return value; }
  }
}
