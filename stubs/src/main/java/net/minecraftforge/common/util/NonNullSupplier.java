// Stand-in for Forge 47's NonNullSupplier, not the real code.
package net.minecraftforge.common.util;

@FunctionalInterface
public interface NonNullSupplier<T> {
  T get();
}
