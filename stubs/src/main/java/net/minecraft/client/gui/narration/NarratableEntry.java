// Stand-in for Minecraft 1.20.1's NarratableEntry, not the real code.
package net.minecraft.client.gui.narration;

public interface NarratableEntry {}
