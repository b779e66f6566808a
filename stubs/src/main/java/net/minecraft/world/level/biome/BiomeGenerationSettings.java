// Stand-in for Minecraft 1.20.1's BiomeGenerationSettings, not the real code: the placed features per decoration step.
package net.minecraft.world.level.biome;

import java.util.*;
import net.minecraft.core.*;
import net.minecraft.world.level.levelgen.*;
import net.minecraft.world.level.levelgen.placement.*;

public class BiomeGenerationSettings {
  public final Map<GenerationStep.Decoration, List<Holder<PlacedFeature>>> features = new EnumMap<>(GenerationStep.Decoration.class);

  public List<Holder<PlacedFeature>> features(GenerationStep.Decoration step) { return features.computeIfAbsent(step, s -> new ArrayList<>()); }
}
