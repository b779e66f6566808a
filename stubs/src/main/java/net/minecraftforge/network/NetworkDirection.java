// Stand-in for Forge 47's NetworkDirection, not the real code.
package net.minecraftforge.network;

public enum NetworkDirection { PLAY_TO_SERVER, PLAY_TO_CLIENT }
