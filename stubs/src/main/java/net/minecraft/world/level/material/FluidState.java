// Stand-in for Minecraft 1.20.1's FluidState, not the real code.
package net.minecraft.world.level.material;

import net.minecraft.core.*;
import net.minecraft.tags.*;

/**
 * Holds no amount or properties, though Minecraft's fluid state has both.
 */
public final class FluidState {
  private final Fluid type;

  FluidState(Fluid type) { this.type = type; }
  public Fluid m_76152_() { return type; }
  public boolean m_76178_() { return type == Fluids.f_76191_; }
  public boolean m_205070_(TagKey<Fluid> tag) { Holder.Reference<Fluid> holder = type.m_205069_(); return holder != null && holder.m_203656_(tag); }
}
