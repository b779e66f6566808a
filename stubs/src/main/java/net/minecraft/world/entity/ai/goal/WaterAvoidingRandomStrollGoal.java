// Stand-in for Minecraft 1.20.1's WaterAvoidingRandomStrollGoal, not the real code.
package net.minecraft.world.entity.ai.goal;

import net.minecraft.world.entity.*;

public class WaterAvoidingRandomStrollGoal extends Goal {
  public WaterAvoidingRandomStrollGoal(PathfinderMob mob, double speed) {}
}
