// Stand-in for Minecraft 1.20.1's SimpleWaterloggedBlock, not the real code.
package net.minecraft.world.level.block;

public interface SimpleWaterloggedBlock {}
