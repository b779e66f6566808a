// Stand-in for Minecraft 1.20.1's Fluid, not the real code.
package net.minecraft.world.level.material;

import net.minecraft.core.*;
import net.minecraft.world.level.*;
import net.minecraftforge.registries.*;

public abstract class Fluid {
  private final FluidState defaultState = new FluidState(this);

  public FluidState m_76145_() { return defaultState; }
  /**
   * Five for every fluid, while Minecraft's lava waits longer.
   */
  public int m_6718_(LevelReader level) { return 5; }
  public Holder.Reference<Fluid> m_205069_() { return ForgeRegistry.of(ForgeRegistries.Keys.FLUIDS).holder(this); }
}
