// Stand-in for Forge 47's ForgeRegistry, not the real code: a map of ids to values with their holders.
package net.minecraftforge.registries;

import java.util.*;
import net.minecraft.core.*;
import net.minecraft.resources.*;

public class ForgeRegistry<V> implements IForgeRegistry<V> {
  private static final Map<ResourceKey<?>, ForgeRegistry<?>> ALL = new LinkedHashMap<>();
  public final ResourceKey<? extends Registry<V>> key;
  private final Map<ResourceLocation, Holder.Reference<V>> byId = new LinkedHashMap<>();
  private final Map<V, Holder.Reference<V>> byValue = new IdentityHashMap<>();
  private ResourceLocation defaultId;

  private ForgeRegistry(ResourceKey<? extends Registry<V>> key) { this.key = key; }

  @SuppressWarnings("unchecked")
  public static synchronized <V> ForgeRegistry<V> of(ResourceKey<? extends Registry<V>> key) {
    return (ForgeRegistry<V>) ALL.computeIfAbsent(key, k -> new ForgeRegistry<>(key));
  }

  @SuppressWarnings("unchecked")
  public static synchronized <V> ForgeRegistry<V> find(ResourceKey<?> key) { return (ForgeRegistry<V>) ALL.get(key); }
  public static synchronized java.util.List<ForgeRegistry<?>> all() { return java.util.List.copyOf(ALL.values()); }

  public ForgeRegistry<V> defaulted(String id) { defaultId = new ResourceLocation(id); return this; }

  /**
   * Unlike Forge's registry, which refuses new entries once it is frozen after loading, this stub
   * accepts a new id at any time; only a repeated id throws.
   */
  public Holder.Reference<V> register(ResourceLocation id, V value) {
    if (byId.containsKey(id)) throw new IllegalStateException("Duplicate registration " + id + " in " + key.m_135782_());
    Holder.Reference<V> holder = new Holder.Reference<>(ResourceKey.m_135785_(key, id), value);
    byId.put(id, holder);
    byValue.put(value, holder);
    return holder;
  }

  public Holder.Reference<V> holder(V value) { return byValue.get(value); }
  public Holder.Reference<V> holder(ResourceLocation id) { return byId.get(id); }
  public Iterable<Holder.Reference<V>> holders() { return byId.values(); }
  @Override public ResourceLocation getKey(V value) { Holder.Reference<V> h = byValue.get(value); return h == null ? defaultId : h.m_203543_().get().m_135782_(); }
  @Override public V getValue(ResourceLocation id) { Holder.Reference<V> h = byId.getOrDefault(id, defaultId == null ? null : byId.get(defaultId)); return h == null ? null : h.m_203334_(); }
  @Override public boolean containsKey(ResourceLocation id) { return byId.containsKey(id); }
  @Override public Iterator<V> iterator() { return byId.values().stream().map(Holder.Reference::m_203334_).iterator(); }
}
