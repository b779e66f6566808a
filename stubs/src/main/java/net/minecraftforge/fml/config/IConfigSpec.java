// Stand-in for Forge 47's IConfigSpec, not the real code.
package net.minecraftforge.fml.config;

public interface IConfigSpec<T extends IConfigSpec<T>> {
  /** Loads the values: every value that its spec refuses goes back to its default. */
  void afterReload();
}
