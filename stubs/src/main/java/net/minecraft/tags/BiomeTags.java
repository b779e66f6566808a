// Stand-in for Minecraft 1.20.1's BiomeTags, not the real code.
package net.minecraft.tags;

import net.minecraft.resources.*;
import net.minecraft.world.level.biome.*;
import net.minecraftforge.registries.*;

public class BiomeTags {
  public static final TagKey<Biome> f_207603_ = TagKey.m_203882_(ForgeRegistries.Keys.BIOMES, new ResourceLocation("is_ocean"));
}
