// Stand-in for Forge 47's BiomeGenerationSettingsBuilder, not the real code.
package net.minecraftforge.common.world;

import net.minecraft.core.*;
import net.minecraft.world.level.biome.*;
import net.minecraft.world.level.levelgen.*;
import net.minecraft.world.level.levelgen.placement.*;

public class BiomeGenerationSettingsBuilder {
  private final BiomeGenerationSettings settings;

  public BiomeGenerationSettingsBuilder(BiomeGenerationSettings settings) { this.settings = settings; }
  /**
   * Edits the wrapped settings at once; Forge builds fresh settings later.
   */
  public BiomeGenerationSettingsBuilder addFeature(GenerationStep.Decoration step, Holder<PlacedFeature> feature) { settings.features(step).add(feature); return this; }
}
