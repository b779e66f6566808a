// Stand-in for Minecraft 1.20.1's ComponentContents, not the real code.
package net.minecraft.network.chat;

public interface ComponentContents {
  String text();
}
