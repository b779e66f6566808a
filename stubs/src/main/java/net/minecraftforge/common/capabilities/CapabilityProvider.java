// Stand-in for Forge 47's CapabilityProvider, not the real code.
package net.minecraftforge.common.capabilities;

import net.minecraft.core.*;
import net.minecraftforge.common.util.*;

public abstract class CapabilityProvider<B extends CapabilityProvider<B>> {
  public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side) { return LazyOptional.empty(); }
  public void invalidateCaps() {}
  public void reviveCaps() {}
}
