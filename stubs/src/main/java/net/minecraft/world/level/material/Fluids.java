// Stand-in for Minecraft 1.20.1's Fluids, not the real code.
package net.minecraft.world.level.material;

import net.minecraft.resources.*;
import net.minecraftforge.registries.*;

/**
 * Only empty and water exist here, while Minecraft also has lava.
 */
public class Fluids {
  public static final Fluid f_76191_ = register("empty", new Fluid() {});
  public static final FlowingFluid f_76193_ = register("water", new FlowingFluid() {});

  private static <T extends Fluid> T register(String id, T fluid) { ForgeRegistry.of(ForgeRegistries.Keys.FLUIDS).register(new ResourceLocation(id), fluid); return fluid; }
}
