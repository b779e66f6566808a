// Stand-in for Minecraft 1.20.1's ChunkSource, not the real code.
package net.minecraft.world.level.chunk;

public abstract class ChunkSource {}
