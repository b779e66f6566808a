// Stand-in for Minecraft 1.20.1's MobSpawnType, not the real code.
package net.minecraft.world.entity;

public enum MobSpawnType { NATURAL }
