// Stand-in for Forge 47's ForgeConfigSpec, not the real code: each value keeps its default and validator.
package net.minecraftforge.common;

import java.util.*;
import java.util.function.*;
import net.minecraftforge.fml.config.*;

public class ForgeConfigSpec implements IConfigSpec<ForgeConfigSpec> {
  public final List<ConfigValue<?>> values;
  private boolean loaded;

  private ForgeConfigSpec(List<ConfigValue<?>> values) { this.values = values; }

  @Override public void afterReload() {
    loaded = true;
    for (ConfigValue<?> value : values) value.correct();
  }

  public static class Builder {
    private final List<ConfigValue<?>> values = new ArrayList<>();
    private String comment = "";

    public Builder comment(String comment) { this.comment = comment; return this; }
    public Builder comment(String... comment) { this.comment = String.join("\n", comment); return this; }

    private <T, V extends ConfigValue<T>> V add(V value) { value.comment = comment; comment = ""; values.add(value); return value; }

    public BooleanValue define(String path, boolean value) { return add(new BooleanValue(path, value, o -> o instanceof Boolean)); }
    public IntValue defineInRange(String path, int value, int min, int max) {
      return add(new IntValue(path, value, o -> o instanceof Integer i && i >= min && i <= max));
    }
    public DoubleValue defineInRange(String path, double value, double min, double max) {
      return add(new DoubleValue(path, value, o -> o instanceof Double d && d >= min && d <= max));
    }
    public <T> ConfigValue<List<? extends T>> defineListAllowEmpty(String path, List<? extends T> value, Predicate<Object> elementValidator) {
      return add(new ConfigValue<>(path, value, o -> o instanceof List<?> list && list.stream().allMatch(elementValidator)));
    }
    public ForgeConfigSpec build() {
      ForgeConfigSpec spec = new ForgeConfigSpec(List.copyOf(values));
      values.forEach(value -> value.spec = spec);
      return spec;
    }
  }

  public static class ConfigValue<T> implements Supplier<T> {
    private final String path;
    private final T defaultValue;
    private final Predicate<Object> validator;
    private ForgeConfigSpec spec;
    private T value;
    public String comment;

    ConfigValue(String path, T defaultValue, Predicate<Object> validator) { this.path = path; this.defaultValue = defaultValue; this.validator = validator; value = defaultValue; }

    public void set(T value) { this.value = value; }
    /**
     * An out-of-range number goes back to its default here; Forge clamps it to the nearest bound
     * of defineInRange.
     */
    private void correct() { if (!validator.test(value)) value = defaultValue; }
    @Override public T get() {
      if (spec == null || !spec.loaded) throw new IllegalStateException("Cannot get config value before config is loaded.");
      return value;
    }
  }

  public static class BooleanValue extends ConfigValue<Boolean> { BooleanValue(String p, Boolean d, Predicate<Object> v) { super(p, d, v); } }
  public static class IntValue extends ConfigValue<Integer> { IntValue(String p, Integer d, Predicate<Object> v) { super(p, d, v); } }
  public static class DoubleValue extends ConfigValue<Double> { DoubleValue(String p, Double d, Predicate<Object> v) { super(p, d, v); } }
}
