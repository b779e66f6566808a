// Stand-in for Forge 47's LivingFallEvent, not the real code.
package net.minecraftforge.event.entity.living;

import net.minecraft.world.entity.*;

public class LivingFallEvent extends LivingEvent {
  /**
   * Final here; Forge's event lets listeners set both.
   */
  private final float distance, damageMultiplier;

  public LivingFallEvent(LivingEntity entity, float distance, float damageMultiplier) { super(entity); this.distance = distance; this.damageMultiplier = damageMultiplier; }
  public float getDistance() { return distance; }
  public float getDamageMultiplier() { return damageMultiplier; }
}
