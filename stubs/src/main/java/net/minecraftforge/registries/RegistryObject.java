// Stand-in for Forge 47's RegistryObject, not the real code.
package net.minecraftforge.registries;

import java.util.*;
import java.util.function.*;
import net.minecraft.core.*;
import net.minecraft.resources.*;

public final class RegistryObject<T> implements Supplier<T> {
  private final ResourceKey<? extends Registry<?>> registry;
  private final ResourceLocation id;

  RegistryObject(ResourceKey<? extends Registry<?>> registry, ResourceLocation id) { this.registry = registry; this.id = id; }

  public ResourceLocation getId() { return id; }
  public boolean isPresent() { return ForgeRegistry.find(registry) != null && ForgeRegistry.find(registry).containsKey(id); }

  @SuppressWarnings("unchecked")
  @Override public T get() {
    // Reads the registry on each call, where Forge's RegistryObject keeps the value set when its
    // registry is updated.
    Holder.Reference<?> holder = isPresent() ? ForgeRegistry.find(registry).holder(id) : null;
    return (T) Objects.requireNonNull(holder, () -> "Registry Object not present: " + id).m_203334_();
  }
}
