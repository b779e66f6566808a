// Stand-in for Minecraft 1.20.1's ParticleTypes, not the real code: only the particles the mod names.
package net.minecraft.core.particles;

/**
 * Each type here is a bare id holder, not registered, unlike Minecraft's, which enters each in the
 * particle type registry.
 */
public class ParticleTypes {
  public static final SimpleParticleType f_123745_ = new SimpleParticleType("minecraft:soul_fire_flame");
  public static final SimpleParticleType f_123746_ = new SimpleParticleType("minecraft:soul");
  public static final SimpleParticleType f_123747_ = new SimpleParticleType("minecraft:flash");
  public static final SimpleParticleType f_123769_ = new SimpleParticleType("minecraft:splash");
  public static final SimpleParticleType f_123789_ = new SimpleParticleType("minecraft:reverse_portal");
  public static final SimpleParticleType f_123797_ = new SimpleParticleType("minecraft:crit");
  public static final SimpleParticleType f_123810_ = new SimpleParticleType("minecraft:end_rod");
  public static final SimpleParticleType f_175830_ = new SimpleParticleType("minecraft:electric_spark");
}
