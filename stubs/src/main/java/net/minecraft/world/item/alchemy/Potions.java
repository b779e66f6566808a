// Stand-in for Minecraft 1.20.1's Potions, not the real code.
package net.minecraft.world.item.alchemy;

public class Potions {
  public static final Potion f_43621_ = new Potion("minecraft:water_breathing");
}
