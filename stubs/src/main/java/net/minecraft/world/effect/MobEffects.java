// Stand-in for Minecraft 1.20.1's MobEffects, not the real code: only the effects the mod names.
package net.minecraft.world.effect;

public class MobEffects {
  public static final MobEffect f_19597_ = new MobEffect("minecraft:slowness");
  public static final MobEffect f_19619_ = new MobEffect("minecraft:glowing");
  public static final MobEffect f_19608_ = new MobEffect("minecraft:water_breathing");
  public static final MobEffect f_19593_ = new MobEffect("minecraft:dolphins_grace");
  public static final MobEffect f_19606_ = new MobEffect("minecraft:resistance");
}
