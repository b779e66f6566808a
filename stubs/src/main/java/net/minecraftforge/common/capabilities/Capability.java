// Stand-in for Forge 47's Capability, not the real code.
package net.minecraftforge.common.capabilities;

public final class Capability<T> {
  private final String name;

  Capability(String name) { this.name = name; }
  public String getName() { return name; }
}
