// Stand-in for Minecraft 1.20.1's LerpingBossEvent, not the real code.
package net.minecraft.client.gui.components;

import java.util.*;
import net.minecraft.network.chat.*;
import net.minecraft.world.*;

public class LerpingBossEvent extends BossEvent {
  public LerpingBossEvent(UUID id, Component name, float progress, BossBarColor color, BossBarOverlay overlay) { super(id, name, color, overlay); this.progress = progress; }
}
