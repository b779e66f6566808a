// Stand-in for Forge 47's RegistryManager, not the real code.
package net.minecraftforge.registries;

import net.minecraft.resources.*;

public class RegistryManager {
  public static final RegistryManager ACTIVE = new RegistryManager();

  /** The registry of that name, or null when none is known by it. */
  public <V> ForgeRegistry<V> getRegistry(ResourceLocation name) { return ForgeRegistry.find(ResourceKey.m_135788_(name)); }
}
