// Stand-in for Minecraft 1.20.1's LivingEntityRenderer, not the real code: scale hook, model pose, model draw, then each layer.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.*;
import java.util.*;
import net.minecraft.client.model.*;
import net.minecraft.client.renderer.*;
import net.minecraft.client.renderer.entity.layers.*;
import net.minecraft.client.renderer.texture.*;
import net.minecraft.world.entity.*;

public abstract class LivingEntityRenderer<T extends LivingEntity, M extends EntityModel<T>> extends EntityRenderer<T> implements RenderLayerParent<T, M> {
  protected M f_115290_;
  protected final List<RenderLayer<T, M>> f_115291_ = new ArrayList<>();

  protected LivingEntityRenderer(EntityRendererProvider.Context context, M model, float shadowRadius) { super(context); f_115290_ = model; f_114477_ = shadowRadius; }

  public final boolean m_115326_(RenderLayer<T, M> layer) { return f_115291_.add(layer); }
  @Override public M m_7200_() { return f_115290_; }
  protected void m_7546_(T entity, PoseStack pose, float partialTicks) {}

  /**
   * Skips the body turn, model flip, limb swing and hurt tint that Minecraft applies; limbs and
   * head yaw stay zero and the overlay is fixed.
   */
  @Override public void m_7392_(T entity, float yaw, float partialTick, PoseStack pose, MultiBufferSource buffers, int light) {
    pose.m_85836_();
    m_7546_(entity, pose, partialTick);
    float age = entity.f_19797_ + partialTick;
    f_115290_.m_6973_(entity, 0, 0, age, 0, entity.m_146909_());
    f_115290_.m_7695_(pose, buffers.m_6299_(RenderType.m_110458_(m_5478_(entity))), light, OverlayTexture.f_118083_, 1, 1, 1, 1);
    for (RenderLayer<T, M> layer : f_115291_) layer.m_6494_(pose, buffers, light, entity, 0, 0, partialTick, age, 0, entity.m_146909_());
    pose.m_85849_();
    super.m_7392_(entity, yaw, partialTick, pose, buffers, light);
  }
}
