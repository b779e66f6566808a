// Stand-in for Minecraft 1.20.1's ChatFormatting, not the real code.
package net.minecraft;

public enum ChatFormatting { GRAY }
