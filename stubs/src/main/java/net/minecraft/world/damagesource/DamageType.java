// Stand-in for Minecraft 1.20.1's DamageType, not the real code.
package net.minecraft.world.damagesource;

public record DamageType(String msgId) {}
