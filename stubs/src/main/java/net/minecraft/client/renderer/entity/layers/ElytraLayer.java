// Stand-in for Minecraft 1.20.1's ElytraLayer with Forge's hooks, not the real code: draws the wings for the chest item that asks for them.
package net.minecraft.client.renderer.entity.layers;

import com.mojang.blaze3d.vertex.*;
import net.minecraft.client.model.*;
import net.minecraft.client.model.geom.*;
import net.minecraft.client.renderer.*;
import net.minecraft.client.renderer.entity.*;
import net.minecraft.client.renderer.texture.*;
import net.minecraft.resources.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;
import net.minecraftforge.registries.*;

public class ElytraLayer<T extends LivingEntity, M extends EntityModel<T>> extends RenderLayer<T, M> {
  private final ModelPart wings;

  public ElytraLayer(RenderLayerParent<T, M> parent, EntityModelSet models) { super(parent); wings = models.m_171103_(ModelLayers.f_171141_); }

  @Override public void m_6494_(PoseStack pose, MultiBufferSource buffers, int light, T entity, float limbSwing, float limbSwingAmount, float partialTick, float age, float headYaw, float headPitch) {
    ItemStack chest = entity.m_6844_(EquipmentSlot.CHEST);
    if (!shouldRender(chest, entity)) return;
    // Draws the wings unposed at the body's origin with no glint; Minecraft moves them back,
    // animates them and adds glint for enchanted stacks.
    wings.m_104306_(pose, buffers.m_6299_(RenderType.m_110431_(getElytraTexture(chest, entity))), light, OverlayTexture.f_118083_, 1, 1, 1, 1);
  }

  public boolean shouldRender(ItemStack stack, T entity) { return new ResourceLocation("elytra").equals(ForgeRegistries.ITEMS.getKey(stack.m_41720_())); }
  public ResourceLocation getElytraTexture(ItemStack stack, T entity) { return new ResourceLocation("textures/entity/elytra.png"); }
}
