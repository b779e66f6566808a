// Stand-in for Forge 47's ModConfig, not the real code.
package net.minecraftforge.fml.config;

public class ModConfig {
  public enum Type { COMMON, CLIENT, SERVER }
}
