// Stand-in for Minecraft 1.20.1's StateDefinition, not the real code: every combination of property values, made once.
package net.minecraft.world.level.block.state;

import com.google.common.collect.*;
import java.util.*;
import java.util.function.*;
import net.minecraft.world.level.block.state.properties.*;

public class StateDefinition<O, S> {
  private final List<Property<?>> properties;
  private final ImmutableList<S> states;
  final Map<Map<Property<?>, Comparable<?>>, S> byValues = new HashMap<>();

  private StateDefinition(O owner, List<Property<?>> properties, BiFunction<O, Map<Property<?>, Comparable<?>>, S> factory) {
    this.properties = properties;
    List<Map<Property<?>, Comparable<?>>> combos = new ArrayList<>(List.of(new LinkedHashMap<>()));
    for (Property<?> property : properties) {
      List<Map<Property<?>, Comparable<?>>> next = new ArrayList<>();
      for (Map<Property<?>, Comparable<?>> combo : combos) for (Comparable<?> value : property.m_6908_()) {
        Map<Property<?>, Comparable<?>> copy = new LinkedHashMap<>(combo);
        copy.put(property, value);
        next.add(copy);
      }
      combos = next;
    }
    ImmutableList.Builder<S> all = ImmutableList.builder();
    for (Map<Property<?>, Comparable<?>> combo : combos) {
      S state = factory.apply(owner, Map.copyOf(combo));
      byValues.put(Map.copyOf(combo), state);
      all.add(state);
    }
    states = all.build();
  }

  public S m_61090_() { return states.get(0); }
  public ImmutableList<S> m_61056_() { return states; }
  public List<Property<?>> m_61092_() { return properties; }
  public S lookup(Map<Property<?>, Comparable<?>> values) { return byValues.get(values); }

  public static class Builder<O, S> {
    private final O owner;
    private final List<Property<?>> properties = new ArrayList<>();

    public Builder(O owner) { this.owner = owner; }
    /**
     * Duplicate properties and properties with fewer than two values are accepted here, while
     * Minecraft's builder throws IllegalArgumentException for both.
     */
    public Builder<O, S> m_61104_(Property<?>... add) { properties.addAll(List.of(add)); return this; }
    public StateDefinition<O, S> m_61101_(BiFunction<O, Map<Property<?>, Comparable<?>>, S> factory) { return new StateDefinition<>(owner, properties, factory); }
  }
}
