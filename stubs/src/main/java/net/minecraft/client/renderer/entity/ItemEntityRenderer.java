// Stand-in for Minecraft 1.20.1's ItemEntityRenderer, not the real code.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.*;
import net.minecraft.client.renderer.*;
import net.minecraft.client.renderer.texture.*;
import net.minecraft.resources.*;
import net.minecraft.world.entity.item.*;

public class ItemEntityRenderer extends EntityRenderer<ItemEntity> {
  public ItemEntityRenderer(EntityRendererProvider.Context context) { super(context); f_114477_ = 0.15F; }

  /**
   * One flat draw here; Minecraft bobs, spins and repeats the item by count.
   */
  @Override public void m_7392_(ItemEntity entity, float yaw, float partialTick, PoseStack pose, MultiBufferSource buffers, int light) {
    buffers.m_6299_(RenderType.m_110458_(m_5478_(entity))).draw("item " + entity.m_32055_(), pose.pose());
  }
  @Override public ResourceLocation m_5478_(ItemEntity entity) { return TextureAtlas.f_118259_; }
}
