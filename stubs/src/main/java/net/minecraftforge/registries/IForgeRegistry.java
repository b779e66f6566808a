// Stand-in for Forge 47's IForgeRegistry, not the real code.
package net.minecraftforge.registries;

import net.minecraft.resources.*;

public interface IForgeRegistry<V> extends Iterable<V> {
  ResourceLocation getKey(V value);
  V getValue(ResourceLocation key);
  boolean containsKey(ResourceLocation key);
}
