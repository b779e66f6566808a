// Stand-in for Minecraft 1.20.1's LootContextUser, not the real code.
package net.minecraft.world.level.storage.loot;

public interface LootContextUser {}
