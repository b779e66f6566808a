// Stand-in for Minecraft 1.20.1's ResourceKey, not the real code.
package net.minecraft.resources;

import java.util.*;
import java.util.concurrent.*;
import net.minecraft.core.*;

/** Keys are interned, so equal keys are the same instance. */
public class ResourceKey<T> {
  private static final Map<String, ResourceKey<?>> KEYS = new ConcurrentHashMap<>();
  private final ResourceLocation registry, location;

  private ResourceKey(ResourceLocation registry, ResourceLocation location) { this.registry = registry; this.location = location; }

  @SuppressWarnings("unchecked")
  public static <T> ResourceKey<T> m_135785_(ResourceKey<? extends Registry<T>> registry, ResourceLocation location) {
    return (ResourceKey<T>) KEYS.computeIfAbsent(registry.location + " " + location, k -> new ResourceKey<>(registry.location, location));
  }

  @SuppressWarnings("unchecked")
  public static <T> ResourceKey<Registry<T>> m_135788_(ResourceLocation location) {
    return (ResourceKey<Registry<T>>) KEYS.computeIfAbsent("minecraft:root " + location, k -> new ResourceKey<>(new ResourceLocation("root"), location));
  }

  public ResourceLocation m_135782_() { return location; }
  public ResourceLocation registry() { return registry; }
  @Override public String toString() { return "ResourceKey[" + registry + " / " + location + "]"; }
}
