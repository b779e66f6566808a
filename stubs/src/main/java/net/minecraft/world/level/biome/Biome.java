// Stand-in for Minecraft 1.20.1's Biome, not the real code; only its registry key and tags matter here.
package net.minecraft.world.level.biome;

public class Biome {
  public final BiomeGenerationSettings generationSettings = new BiomeGenerationSettings();
}
