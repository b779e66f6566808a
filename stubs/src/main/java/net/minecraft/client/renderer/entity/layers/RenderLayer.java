// Stand-in for Minecraft 1.20.1's RenderLayer, not the real code.
package net.minecraft.client.renderer.entity.layers;

import com.mojang.blaze3d.vertex.*;
import net.minecraft.client.model.*;
import net.minecraft.client.renderer.*;
import net.minecraft.client.renderer.entity.*;
import net.minecraft.world.entity.*;

/**
 * Keeps only the parent-model lookup and render; Minecraft's RenderLayer also has static
 * cutout-model helpers.
 */
public abstract class RenderLayer<T extends Entity, M extends EntityModel<T>> {
  private final RenderLayerParent<T, M> parent;

  public RenderLayer(RenderLayerParent<T, M> parent) { this.parent = parent; }
  public M m_117386_() { return parent.m_7200_(); }
  public abstract void m_6494_(PoseStack pose, MultiBufferSource buffers, int light, T entity, float limbSwing, float limbSwingAmount, float partialTick, float age, float headYaw, float headPitch);
}
