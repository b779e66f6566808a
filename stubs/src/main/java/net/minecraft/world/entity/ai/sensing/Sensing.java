// Stand-in for Minecraft 1.20.1's Sensing, not the real code.
package net.minecraft.world.entity.ai.sensing;

import net.minecraft.world.entity.*;

public class Sensing {
  private final Mob mob;

  public Sensing(Mob mob) { this.mob = mob; }
  public boolean m_148306_(Entity target) { return mob.m_142582_(target); }
}
