// Stand-in for Minecraft 1.20.1's RandomLookAroundGoal, not the real code.
package net.minecraft.world.entity.ai.goal;

import net.minecraft.world.entity.*;

public class RandomLookAroundGoal extends Goal {
  public RandomLookAroundGoal(Mob mob) {}
}
