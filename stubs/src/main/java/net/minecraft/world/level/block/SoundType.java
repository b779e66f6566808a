// Stand-in for Minecraft 1.20.1's SoundType, not the real code.
package net.minecraft.world.level.block;

public class SoundType {
  public static final SoundType f_56736_ = new SoundType(), f_56745_ = new SoundType();
}
