// Stand-in for Minecraft 1.20.1's CreateWorldScreen, not the real code.
package net.minecraft.client.gui.screens.worldselection;

import net.minecraft.client.gui.screens.*;
import net.minecraft.network.chat.*;

public class CreateWorldScreen extends Screen {
  private final WorldCreationUiState uiState;

  /**
   * Takes its state ready-made, whereas the game's screen builds its own.
   */
  public CreateWorldScreen(WorldCreationUiState uiState) { super(Component.m_237115_("selectWorld.create")); this.uiState = uiState; }
  public WorldCreationUiState m_267748_() { return uiState; }
}
