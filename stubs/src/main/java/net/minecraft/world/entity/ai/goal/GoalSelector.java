// Stand-in for Minecraft 1.20.1's GoalSelector, not the real code.
package net.minecraft.world.entity.ai.goal;

import java.util.*;

public class GoalSelector {
  public record WrappedGoal(int priority, Goal goal) {}
  public final List<WrappedGoal> goals = new ArrayList<>();

  public void m_25352_(int priority, Goal goal) { goals.add(new WrappedGoal(priority, goal)); }
}
