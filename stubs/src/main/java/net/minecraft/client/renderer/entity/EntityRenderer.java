// Stand-in for Minecraft 1.20.1's EntityRenderer, not the real code.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.*;
import net.minecraft.client.renderer.*;
import net.minecraft.resources.*;
import net.minecraft.world.entity.*;

public abstract class EntityRenderer<T extends Entity> {
  protected float f_114477_;

  protected EntityRenderer(EntityRendererProvider.Context context) {}

  /**
   * Empty here; Minecraft's version draws the name tag when it should show.
   */
  public void m_7392_(T entity, float yaw, float partialTick, PoseStack pose, MultiBufferSource buffers, int light) {}
  public abstract ResourceLocation m_5478_(T entity);
}
