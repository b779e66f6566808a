// Stand-in for Forge 47's RegisterEvent, not the real code.
package net.minecraftforge.registries;

import java.util.function.*;
import net.minecraft.core.*;
import net.minecraft.resources.*;
import net.minecraftforge.eventbus.api.*;

public class RegisterEvent extends Event {
  private final ResourceKey<? extends Registry<?>> key;

  public RegisterEvent(ResourceKey<? extends Registry<?>> key) { this.key = key; }

  public ResourceKey<? extends Registry<?>> getRegistryKey() { return key; }

  public <T> void register(ResourceKey<? extends Registry<T>> key, ResourceLocation name, Supplier<T> value) {
    if (key == this.key) ForgeRegistry.of(key).register(name, value.get());
  }
}
