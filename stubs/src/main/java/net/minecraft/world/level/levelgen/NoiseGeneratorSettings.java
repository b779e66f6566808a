// Stand-in for Minecraft 1.20.1's NoiseGeneratorSettings, not the real code: sea level, default block and fluid, and a y gradient for the floor.
package net.minecraft.world.level.levelgen;

import net.minecraft.world.level.block.state.*;

public record NoiseGeneratorSettings(int seaLevel, BlockState defaultBlock, BlockState defaultFluid, int minY, int height,
                  double fromY, double toY, double fromValue, double toValue) {
  /** Density of the final_density y_clamped_gradient at y; above zero is solid. */
  public double density(int y) {
    double t = Math.max(0, Math.min(1, (y - fromY) / (toY - fromY)));
    return fromValue + (toValue - fromValue) * t;
  }
}
