// Stand-in for Minecraft 1.20.1's WorldPreset, not the real code; only its registry key matters here.
package net.minecraft.world.level.levelgen.presets;

public class WorldPreset {}
