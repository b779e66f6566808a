// Stand-in for Forge 47's LivingAttackEvent, not the real code.
package net.minecraftforge.event.entity.living;

import net.minecraft.world.damagesource.*;
import net.minecraft.world.entity.*;

public class LivingAttackEvent extends LivingEvent {
  private final DamageSource source;
  private float amount;

  public LivingAttackEvent(LivingEntity entity, DamageSource source, float amount) { super(entity); this.source = source; this.amount = amount; }
  public DamageSource getSource() { return source; }
  public float getAmount() { return amount; }
  /**
   * Forge's event has no such setter; its amount is final.
   */
  public void setAmount(float amount) { this.amount = amount; }
}
