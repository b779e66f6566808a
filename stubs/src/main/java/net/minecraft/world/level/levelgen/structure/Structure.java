// Stand-in for Minecraft 1.20.1's Structure, not the real code; only its registry key and tags matter here.
package net.minecraft.world.level.levelgen.structure;

public abstract class Structure {}
