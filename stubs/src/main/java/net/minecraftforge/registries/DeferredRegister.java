// Stand-in for Forge 47's DeferredRegister, not the real code.
package net.minecraftforge.registries;

import java.util.*;
import java.util.function.*;
import net.minecraft.core.*;
import net.minecraft.resources.*;
import net.minecraftforge.eventbus.api.*;

public class DeferredRegister<T> {
  private final ResourceKey<? extends Registry<T>> key;
  private final String modid;
  private final Map<RegistryObject<T>, Supplier<? extends T>> entries = new LinkedHashMap<>();

  private DeferredRegister(ResourceKey<? extends Registry<T>> key, String modid) { this.key = key; this.modid = modid; }

  public static <B> DeferredRegister<B> create(IForgeRegistry<B> registry, String modid) { return new DeferredRegister<>(((ForgeRegistry<B>) registry).key, modid); }
  public static <B> DeferredRegister<B> create(ResourceKey<? extends Registry<B>> key, String modid) { return new DeferredRegister<>(key, modid); }

  @SuppressWarnings("unchecked")
  public <I extends T> RegistryObject<I> register(String name, Supplier<? extends I> supplier) {
    // Unlike Forge, which rejects new entries once RegisterEvent has fired, this stub accepts them
    // at any time.
    RegistryObject<I> object = new RegistryObject<>(key, new ResourceLocation(modid, name));
    if (entries.keySet().stream().anyMatch(o -> o.getId().equals(object.getId()))) throw new IllegalArgumentException("Duplicate registration " + name);
    entries.put((RegistryObject<T>) object, supplier);
    return object;
  }

  public void register(IEventBus bus) {
    bus.addListener(EventPriority.NORMAL, false, RegisterEvent.class, event -> {
      if (event.getRegistryKey() == key) entries.forEach((object, supplier) -> event.register(key, object.getId(), supplier::get));
    });
  }

  public Collection<RegistryObject<T>> getEntries() { return Collections.unmodifiableSet(entries.keySet()); }
}
