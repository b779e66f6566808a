// Stand-in for Minecraft 1.20.1's AbstractClientPlayer, not the real code.
package net.minecraft.client.player;

import com.mojang.authlib.*;
import net.minecraft.client.multiplayer.*;
import net.minecraft.world.entity.player.*;

public abstract class AbstractClientPlayer extends Player {
  public AbstractClientPlayer(ClientLevel level, GameProfile profile) { super(level, net.minecraft.core.BlockPos.f_121853_, 0, profile); }
}
