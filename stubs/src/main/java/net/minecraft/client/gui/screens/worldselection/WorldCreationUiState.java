// Stand-in for Minecraft 1.20.1's WorldCreationUiState, not the real code.
package net.minecraft.client.gui.screens.worldselection;

import java.util.*;
import net.minecraft.core.*;
import net.minecraft.world.level.levelgen.presets.*;

public class WorldCreationUiState {
  private final List<WorldTypeEntry> presets;
  private WorldTypeEntry worldType;
  private String seed = "";

  /**
   * An empty list throws here, because the first preset starts selected.
   */
  public WorldCreationUiState(List<WorldTypeEntry> presets) { this.presets = presets; worldType = presets.get(0); }

  public String m_267707_() { return seed; }
  public WorldTypeEntry m_267828_() { return worldType; }
  public void m_267576_(WorldTypeEntry type) { worldType = type; }
  public List<WorldTypeEntry> m_267815_() { return presets; }

  public record WorldTypeEntry(Holder<WorldPreset> f_267398_) {}
}
