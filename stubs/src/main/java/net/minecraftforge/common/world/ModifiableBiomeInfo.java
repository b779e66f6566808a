// Stand-in for Forge 47's ModifiableBiomeInfo, not the real code: the builder writes into the biome's own settings.
package net.minecraftforge.common.world;

import net.minecraft.world.level.biome.*;

public class ModifiableBiomeInfo {
  public record BiomeInfo() {
    public static class Builder {
      private final BiomeGenerationSettingsBuilder generation;

      public Builder(Biome biome) { generation = new BiomeGenerationSettingsBuilder(biome.generationSettings); }
      public BiomeGenerationSettingsBuilder getGenerationSettings() { return generation; }
    }
  }
}
