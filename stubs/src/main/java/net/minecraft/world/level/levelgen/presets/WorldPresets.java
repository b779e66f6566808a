// Stand-in for Minecraft 1.20.1's WorldPresets, not the real code.
package net.minecraft.world.level.levelgen.presets;

import net.minecraft.resources.*;

public class WorldPresets {
  public static final ResourceKey<WorldPreset> f_226437_ = ResourceKey.m_135785_(ResourceKey.m_135788_(new ResourceLocation("worldgen/world_preset")), new ResourceLocation("normal"));
}
