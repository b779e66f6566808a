// Stand-in for Minecraft 1.20.1's PlayerRenderer, not the real code.
package net.minecraft.client.renderer.entity.player;

import net.minecraft.client.model.*;
import net.minecraft.client.model.geom.*;
import net.minecraft.client.player.*;
import net.minecraft.client.renderer.entity.*;
import net.minecraft.resources.*;

public class PlayerRenderer extends LivingEntityRenderer<AbstractClientPlayer, PlayerModel<AbstractClientPlayer>> {
  public PlayerRenderer(EntityRendererProvider.Context context, boolean slim) {
    super(context, new PlayerModel<>(context.m_174023_(slim ? ModelLayers.f_171166_ : ModelLayers.f_171162_), slim), 0.5F);
  }

  /**
   * Always the wide Steve skin here; Minecraft returns the player's own skin.
   */
  @Override public ResourceLocation m_5478_(AbstractClientPlayer player) { return new ResourceLocation("textures/entity/player/wide/steve.png"); }
}
