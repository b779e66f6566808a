/*
 * Draws DrownedAdmiral with a humanoid model and adds a second layer that uses an eyes texture.
 * Each frame, the model override reads introTicks, castingPhase and castingVariant after the
 * inherited pose has been set. The pose-stack hook applies a rise and spin during the intro, then
 * a fixed 1.7 scale. Both the hook and the model use the same intro counter, so the raised pose
 * and the spin start and stop together.
 */
package com.welrania.sailor.client;

import com.welrania.sailor.DrownedAdmiral;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.HumanoidMobRenderer;
import net.minecraft.client.renderer.entity.layers.EyesLayer;
import net.minecraft.resources.ResourceLocation;

public final class DrownedAdmiralRenderer extends HumanoidMobRenderer<DrownedAdmiral, HumanoidModel<DrownedAdmiral>> {
    private static final ResourceLocation TEXTURE = new ResourceLocation("sailor",
            "textures/entity/drowned_admiral.png");

    public DrownedAdmiralRenderer(EntityRendererProvider.Context context) {
        super(context, new HumanoidModel<DrownedAdmiral>(context.m_174023_(ModelLayers.f_171236_)) {
            @Override
            public void m_6973_(DrownedAdmiral admiral, float limbSwing, float limbSwingAmount,
                    float ageInTicks, float netHeadYaw, float headPitch) {
                // The inherited animation runs first, so the lines below replace only the angles
                // they set and leave every other part moving normally.
                super.m_6973_(admiral, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
                // The intro pose returns early, so casting angles are never mixed into it.
                if (admiral.introTicks() > 0) {
                    this.f_102811_.f_104203_ = -2.5F;
                    f_102812_.f_104203_ = -2.5F;
                    this.f_102811_.f_104205_ = 0.3F;
                    f_102812_.f_104205_ = -0.3F;
                    f_102808_.f_104203_ = -0.35F;
                    return;
                }

                int phase = admiral.castingPhase();
                if (phase > 0) {
                    // The angle depends on the phase: 1 gives -1.4, 3 gives -0.7, 4 gives -1.0,
                    // and 2 or any phase above 4 gives -2.0.
                    this.f_102811_.f_104203_ = switch (phase) {
                        case 1 -> -1.4F;
                        case 3 -> -0.7F;
                        case 4 -> -1.0F;
                        default -> -2.0F;
                    };
                    // f_102812_ copies the same angle except in phase 1, where it takes 0.2. Its
                    // f_104205_ is always the negative of f_102811_'s, for example 1.1 and -1.1 in
                    // phase 3.
                    f_102812_.f_104203_ = phase == 1 ? 0.2F : this.f_102811_.f_104203_;
                    this.f_102811_.f_104205_ = phase == 3 ? 1.1F : phase >= 4 ? 0.6F : 0.2F;
                    f_102812_.f_104205_ = -this.f_102811_.f_104205_;
                    // Variant 1 adds opposite f_104204_ turns and tilts f_102808_. Other variants
                    // keep those angles as the inherited animation set them.
                    if (admiral.castingVariant() == 1) {
                        this.f_102811_.f_104204_ = 0.5F;
                        f_102812_.f_104204_ = -0.5F;
                        f_102808_.f_104203_ = -0.2F;
                    }
                }
            }
        }, 0.8F);
        m_115326_(new EyesLayer<DrownedAdmiral, HumanoidModel<DrownedAdmiral>>(this) {
            @Override
            public RenderType m_5708_() {
                return RenderType.m_110488_(new ResourceLocation("sailor",
                        "textures/entity/drowned_admiral_eyes.png"));
            }
        });
    }

    @Override
    public ResourceLocation m_5478_(DrownedAdmiral admiral) {
        return TEXTURE;
    }

    @Override
    protected void m_7546_(DrownedAdmiral admiral, PoseStack pose, float partialTicks) {
        if (admiral.introTicks() > 0) {
            // Progress is 0 at introTicks 80 and 1 at introTicks 0, with partialTicks smoothing
            // between ticks. For example, introTicks 40 gives 0.5, so the body sits 1.1 lower and
            // is turned 180 degrees.
            float progress = 1.0F - (admiral.introTicks() - partialTicks) / 80.0F;
            pose.m_85837_(0.0D, -2.2D * (1.0F - progress), 0.0D);
            pose.m_252781_(Axis.f_252436_.m_252977_((1.0F - progress) * 360.0F));
        }
        // This scale applies in every state and comes after the intro transforms.
        pose.m_85841_(1.7F, 1.7F, 1.7F);
    }
}
