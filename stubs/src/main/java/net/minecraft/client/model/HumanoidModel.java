// Stand-in for Minecraft 1.20.1's HumanoidModel, not the real code.
package net.minecraft.client.model;

import com.mojang.blaze3d.vertex.*;
import java.util.*;
import net.minecraft.client.model.geom.*;
import net.minecraft.world.entity.*;

public class HumanoidModel<T extends LivingEntity> extends EntityModel<T> {
  public final ModelPart f_102808_, f_102809_, f_102810_, f_102811_, f_102812_, f_102813_, f_102814_;

  public HumanoidModel(ModelPart root) {
    f_102808_ = root.m_171324_("head"); f_102809_ = root.m_171324_("hat"); f_102810_ = root.m_171324_("body");
    f_102811_ = root.m_171324_("right_arm"); f_102812_ = root.m_171324_("left_arm");
    f_102813_ = root.m_171324_("right_leg"); f_102814_ = root.m_171324_("left_leg");
  }

  /** Head follows the look; arms and legs swing with the walk. */
  @Override public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
    f_102808_.f_104204_ = netHeadYaw * (float) Math.PI / 180;
    f_102808_.f_104203_ = headPitch * (float) Math.PI / 180;
    float swing = (float) Math.cos(limbSwing * 0.6662F) * limbSwingAmount;
    // Only the walk swing is posed here. The real model also poses crouching, riding, held items,
    // attacks and idle bobbing, and copies the head onto the hat.
    for (ModelPart arm : List.of(f_102811_, f_102812_)) { arm.f_104204_ = 0; arm.f_104205_ = 0; }
    f_102811_.f_104203_ = -swing; f_102812_.f_104203_ = swing;
    f_102813_.f_104203_ = swing * 1.4F; f_102814_.f_104203_ = -swing * 1.4F;
  }

  @Override public void m_7695_(PoseStack pose, VertexConsumer buffer, int light, int overlay, float r, float g, float b, float a) {
    for (ModelPart part : List.of(f_102808_, f_102809_, f_102810_, f_102811_, f_102812_, f_102813_, f_102814_)) part.m_104306_(pose, buffer, light, overlay, r, g, b, a);
  }
}
