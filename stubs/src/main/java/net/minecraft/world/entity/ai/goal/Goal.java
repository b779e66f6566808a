// Stand-in for Minecraft 1.20.1's Goal, not the real code: what a selector drives, each a no-op unless the goal says otherwise.
package net.minecraft.world.entity.ai.goal;

public abstract class Goal {
  public boolean m_8036_() { return false; }
  public boolean m_8045_() { return m_8036_(); }
  public void m_8056_() {}
  public void m_8041_() {}
  public void m_8037_() {}
}
