// Stand-in for Minecraft 1.20.1's FluidTags, not the real code.
package net.minecraft.tags;

import net.minecraft.resources.*;
import net.minecraft.world.level.material.*;
import net.minecraftforge.registries.*;

public class FluidTags {
  public static final TagKey<Fluid> f_13131_ = TagKey.m_203882_(ForgeRegistries.Keys.FLUIDS, new ResourceLocation("water"));
}
