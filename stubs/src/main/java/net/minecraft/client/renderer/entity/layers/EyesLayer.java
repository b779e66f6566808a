// Stand-in for Minecraft 1.20.1's EyesLayer, not the real code.
package net.minecraft.client.renderer.entity.layers;

import com.mojang.blaze3d.vertex.*;
import net.minecraft.client.model.*;
import net.minecraft.client.renderer.*;
import net.minecraft.client.renderer.entity.*;
import net.minecraft.client.renderer.texture.*;
import net.minecraft.world.entity.*;

public abstract class EyesLayer<T extends Entity, M extends EntityModel<T>> extends RenderLayer<T, M> {
  public EyesLayer(RenderLayerParent<T, M> parent) { super(parent); }

  public abstract RenderType m_5708_();

  @Override public void m_6494_(PoseStack pose, MultiBufferSource buffers, int light, T entity, float limbSwing, float limbSwingAmount, float partialTick, float age, float headYaw, float headPitch) {
    m_117386_().m_7695_(pose, buffers.m_6299_(m_5708_()), 0xF00000, OverlayTexture.f_118083_, 1, 1, 1, 1);
  }
}
