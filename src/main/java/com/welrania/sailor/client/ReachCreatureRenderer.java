/*
 * Builds and animates the client-side model and texture for the five creature kinds of
 * ReachCreature, with one renderer class serving all of them. The constructor picks a shadow size
 * and a texture path from the kind and a name. The nested Model builds a different set of cubes
 * for wisps, rays and the biped-like kinds, then bakes them into one part tree. Each frame the
 * model moves its "left" and "right" parts and its root or body, using a hover motion for
 * creatures whose flies() is true and a walk cycle for the rest.
 */
package com.welrania.sailor.client;

import com.welrania.sailor.ReachCreature;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public final class ReachCreatureRenderer extends MobRenderer<ReachCreature, ReachCreatureRenderer.Model> {
    private final ResourceLocation texture;

    public ReachCreatureRenderer(EntityRendererProvider.Context context, ReachCreature.Kind kind, String name) {
        // The third argument to MobRenderer is the shadow radius: rays get 0.8 because of their
        // wide wings, and every other kind gets 0.4.
        super(context, new Model(kind), kind == ReachCreature.Kind.RAY ? 0.8F : 0.4F);
        // The texture is fixed once per renderer, so the name "storm_ray" always gives
        // sailor:textures/entity/storm_ray.png for every entity drawn by it.
        texture = new ResourceLocation("sailor", "textures/entity/" + name + ".png");
    }

    @Override
    public ResourceLocation m_5478_(ReachCreature entity) {
        // Every entity drawn by this renderer gets the same texture, whatever its state.
        return texture;
    }

    /**
     * The model keeps its kind and holds the baked root plus direct handles to the two parts that
     * it moves every frame.
     */
    static final class Model extends EntityModel<ReachCreature> {
        final ModelPart root;
        final ModelPart left;
        final ModelPart right;
        final ReachCreature.Kind kind;

        Model(ReachCreature.Kind kind) {
            this.kind = kind;
            MeshDefinition mesh = new MeshDefinition();
            PartDefinition parts = mesh.m_171576_();
            // Wisps have a cube body between two flat plates, each 10 wide and 2 tall, with two
            // thin 2x8x2 limbs hanging from either side at y 17.
            if (kind == ReachCreature.Kind.WISP) {
                parts.m_171599_("body", CubeListBuilder.m_171558_()
                                .m_171514_(0, 0).m_171481_(-4, -4, -4, 8, 8, 8)
                                .m_171514_(0, 16).m_171481_(-5, -6, -5, 10, 2, 10)
                                .m_171514_(0, 28).m_171481_(-5, 4, -5, 10, 2, 10),
                        PartPose.m_171419_(0, 13, 0));
                parts.m_171599_("left", CubeListBuilder.m_171558_()
                                .m_171514_(40, 0).m_171481_(0, 0, -1, 2, 8, 2),
                        PartPose.m_171419_(4, 17, 0));
                parts.m_171599_("right", CubeListBuilder.m_171558_()
                                .m_171514_(40, 0).m_171481_(-2, 0, -1, 2, 8, 2),
                        PartPose.m_171419_(-4, 17, 0));
            } else if (kind == ReachCreature.Kind.RAY) {
                // Rays have a flat 8x4x16 body with a thin tail running back from z 8, and two
                // 12-wide wings that reach out from x 3 and x -3.
                parts.m_171599_("body", CubeListBuilder.m_171558_()
                                .m_171514_(0, 0).m_171481_(-4, -2, -8, 8, 4, 16)
                                .m_171514_(0, 24).m_171481_(-1, -1, 8, 2, 2, 10),
                        PartPose.m_171419_(0, 17, 0));
                parts.m_171599_("left", CubeListBuilder.m_171558_()
                                .m_171514_(0, 40).m_171481_(0, -1, -6, 12, 2, 12),
                        PartPose.m_171419_(3, 17, 0));
                parts.m_171599_("right", CubeListBuilder.m_171558_()
                                .m_171514_(0, 40).m_171481_(-12, -1, -6, 12, 2, 12),
                        PartPose.m_171419_(-3, 17, 0));
            } else {
                // Stalkers have a shorter, wider torso, h 8 and w 10, than the other biped kinds,
                // which use h 12 and w 8.
                float h = kind == ReachCreature.Kind.STALKER ? 8 : 12;
                float w = kind == ReachCreature.Kind.STALKER ? 10 : 8;
                // The body pivot sits at 12 - h so that the torso always ends at y 12, where the
                // legs pivot. A raider gets pivot 0 and a torso from 0 to 12, while a stalker gets
                // pivot 4 and a torso from 4 to 12. The head cube sits just above the torso.
                parts.m_171599_("body", CubeListBuilder.m_171558_()
                                .m_171514_(16, 16).m_171481_(-w / 2, 0, -3, w, h, 6)
                                .m_171514_(0, 0).m_171481_(-4, -8, -4, 8, 8, 8),
                        PartPose.m_171419_(0, 12 - h, 0));
                parts.m_171599_("left", CubeListBuilder.m_171558_()
                                .m_171514_(0, 32).m_171481_(-2, 0, -2, 4, 12, 4),
                        PartPose.m_171419_(3, 12, 0));
                parts.m_171599_("right", CubeListBuilder.m_171558_()
                                .m_171514_(0, 32).m_171481_(-2, 0, -2, 4, 12, 4),
                        PartPose.m_171419_(-3, 12, 0));
                // Both arm cubes share one part with the same pivot as the body, so they never
                // move apart from each other.
                parts.m_171599_("arms", CubeListBuilder.m_171558_()
                                .m_171514_(40, 16).m_171481_(-8, -1, -2, 4, 13, 4)
                                .m_171481_(4, -1, -2, 4, 13, 4),
                        PartPose.m_171419_(0, 12 - h, 0));
                if (kind == ReachCreature.Kind.CORSAIR) {
                    // The hat pivot at 4 - h puts the brim just on top of the head. With h 12 the
                    // pivot is -8, so the brim spans y -10 to -8 and the crown spans -13 to -10.
                    parts.m_171599_("hat", CubeListBuilder.m_171558_()
                                    .m_171514_(20, 40).m_171481_(-6, -2, -5, 12, 2, 10)
                                    .m_171481_(-4, -5, -4, 8, 3, 8),
                            PartPose.m_171419_(0, 4 - h, 0));
                }
            }
            // The mesh is baked against a 64x64 texture. Each branch defines "left", "right" and
            // "body", so the lookups by name here and in the animation code find their parts for
            // every kind.
            root = LayerDefinition.m_171565_(mesh, 64, 64).m_171564_();
            left = root.m_171324_("left");
            right = root.m_171324_("right");
        }

        @Override
        public void m_6973_(ReachCreature entity, float walk, float speed, float age, float yaw, float pitch) {
            if (entity.flies()) {
                // Wing flap: the left part swings ±0.3 with a period of about 42 age units
                // (2π/0.15), and the right mirrors it.
                left.f_104205_ = (float) Math.sin(age * 0.15) * 0.3F;
                right.f_104205_ = -left.f_104205_;
                // The whole model bobs ±1.2 with a slower period of about 79 age units (2π/0.08),
                // so the bob and the flap drift in and out of step.
                root.f_104201_ = (float) Math.sin(age * 0.08) * 1.2F;
                root.f_104204_ = yaw * (float) Math.PI / 180.0F;
            } else {
                // The leg swing scales with speed, so a standing creature with speed 0 keeps its
                // legs still. The right leg is the negation of the left, which keeps the two legs
                // in opposite phase.
                left.f_104203_ = (float) Math.cos(walk * 0.66) * speed;
                right.f_104203_ = -left.f_104203_;
                // Only the body part turns, by a quarter of the yaw, converted from degrees to
                // radians: a yaw of 40 gives 40·π/180·0.25 ≈ 0.175.
                root.m_171324_("body").f_104204_ = yaw * (float) Math.PI / 180.0F * 0.25F;
            }
        }

        @Override
        public void m_7695_(PoseStack pose, VertexConsumer buffer, int light, int overlay, float r, float g, float b, float a) {
            // Drawing the root draws the whole part tree under it, using the given light, overlay
            // and colour.
            root.m_104306_(pose, buffer, light, overlay, r, g, b, a);
        }
    }
}
