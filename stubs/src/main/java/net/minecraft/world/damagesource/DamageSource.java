// Stand-in for Minecraft 1.20.1's DamageSource, not the real code.
package net.minecraft.world.damagesource;

import net.minecraft.core.*;
import net.minecraft.resources.*;
import net.minecraft.tags.*;
import net.minecraft.world.entity.*;

public class DamageSource {
  private final Holder<DamageType> type;
  /**
   * The direct entity has no getter here, unlike Minecraft's getDirectEntity.
   */
  private final Entity direct, causing;

  public DamageSource(Holder<DamageType> type, Entity direct, Entity causing) { this.type = type; this.direct = direct; this.causing = causing; }
  public boolean m_269533_(TagKey<DamageType> tag) { return type.m_203656_(tag); }
  public boolean m_276093_(ResourceKey<DamageType> key) { return type.m_203565_(key); }
  public Entity m_7639_() { return causing; }
}
