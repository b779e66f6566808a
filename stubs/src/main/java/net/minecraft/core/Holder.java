// Stand-in for Minecraft 1.20.1's Holder, not the real code.
package net.minecraft.core;

import java.util.*;
import java.util.stream.*;
import net.minecraft.resources.*;
import net.minecraft.tags.*;

public interface Holder<T> {
  T m_203334_();
  Optional<ResourceKey<T>> m_203543_();
  Stream<TagKey<T>> m_203616_();

  default boolean m_203373_(ResourceLocation id) { return m_203543_().map(key -> key.m_135782_().equals(id)).orElse(false); }
  default boolean m_203565_(ResourceKey<T> key) { return m_203543_().map(own -> own == key).orElse(false); }
  default boolean m_203656_(TagKey<T> tag) { return m_203616_().anyMatch(tag::equals); }

  static <T> Holder<T> m_205709_(T value) {
    return new Holder<>() {
      @Override public T m_203334_() { return value; }
      @Override public Optional<ResourceKey<T>> m_203543_() { return Optional.empty(); }
      @Override public Stream<TagKey<T>> m_203616_() { return Stream.empty(); }
    };
  }

  /** A registered value with its key and the tags the loaded data gives it. */
  class Reference<T> implements Holder<T> {
    private final ResourceKey<T> key;
    private final T value;
    public final Set<TagKey<T>> tags = new HashSet<>();

    /**
     * Bound at once here; Minecraft's references may start unbound and throw on access until
     * bound.
     */
    public Reference(ResourceKey<T> key, T value) { this.key = key; this.value = value; }
    @Override public T m_203334_() { return value; }
    @Override public Optional<ResourceKey<T>> m_203543_() { return Optional.of(key); }
    @Override public Stream<TagKey<T>> m_203616_() { return tags.stream(); }
  }
}
