// Stand-in for Forge 47's LazyOptional, not the real code.
package net.minecraftforge.common.util;

import java.util.*;

public class LazyOptional<T> {
  private static final LazyOptional<Void> EMPTY = new LazyOptional<>(null);
  private final NonNullSupplier<T> supplier;
  private T value;
  private boolean valid = true;

  private LazyOptional(NonNullSupplier<T> supplier) { this.supplier = supplier; }
  public static <T> LazyOptional<T> of(NonNullSupplier<T> supplier) { return new LazyOptional<>(supplier); }
  @SuppressWarnings("unchecked") public static <T> LazyOptional<T> empty() { return (LazyOptional<T>) EMPTY; }
  @SuppressWarnings("unchecked") public <X> LazyOptional<X> cast() { return (LazyOptional<X>) this; }
  public boolean isPresent() { return supplier != null && valid; }
  public Optional<T> resolve() {
    if (!isPresent()) return Optional.empty();
    if (value == null) value = supplier.get();
    return Optional.of(value);
  }
  /**
   * Only clears validity; Forge also runs the listeners added with addListener.
   */
  public void invalidate() { valid = false; }
}
