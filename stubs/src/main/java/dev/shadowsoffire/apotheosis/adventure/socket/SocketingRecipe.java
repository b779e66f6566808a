// Stand-in for Apotheosis's SocketingRecipe, not the real code: the class the socketing guard mixin targets.
package dev.shadowsoffire.apotheosis.adventure.socket;

public class SocketingRecipe {}
