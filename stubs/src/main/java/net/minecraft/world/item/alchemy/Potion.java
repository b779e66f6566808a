// Stand-in for Minecraft 1.20.1's Potion, not the real code.
package net.minecraft.world.item.alchemy;

public record Potion(String id) {}
