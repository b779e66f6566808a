// Stand-in for Minecraft 1.20.1's FlowingFluid, not the real code; fluids do not flow in the stand-in.
package net.minecraft.world.level.material;

public abstract class FlowingFluid extends Fluid {
  public FluidState m_76068_(boolean falling) { return m_76145_(); }
}
