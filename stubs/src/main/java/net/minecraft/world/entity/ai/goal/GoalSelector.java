// Stand-in for Minecraft 1.20.1's GoalSelector, not the real code: runs its goals by priority, without flags.
package net.minecraft.world.entity.ai.goal;

import java.util.*;

public class GoalSelector {
  private record WrappedGoal(int priority, Goal goal) {}
  private final List<WrappedGoal> goals = new ArrayList<>();
  private final Set<Goal> running = new HashSet<>();

  public void m_25352_(int priority, Goal goal) { goals.add(new WrappedGoal(priority, goal)); goals.sort(Comparator.comparingInt(WrappedGoal::priority)); }

  /** Stops the running goals that can no longer go on, starts the others that can now be used, then ticks the running ones. */
  public void tick() {
    for (WrappedGoal wrapped : goals) {
      Goal goal = wrapped.goal();
      if (running.contains(goal) && !goal.m_8045_()) { running.remove(goal); goal.m_8041_(); }
      else if (!running.contains(goal) && goal.m_8036_()) { running.add(goal); goal.m_8056_(); }
    }
    for (WrappedGoal wrapped : goals) if (running.contains(wrapped.goal())) wrapped.goal().m_8037_();
  }
}
