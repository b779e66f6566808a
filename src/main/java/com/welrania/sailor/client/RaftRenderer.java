/*
 * Draws a RaftEntity entirely from block models placed on a small grid, so no entity model is
 * involved. The pose stack is rotated to the entity's yaw, then shifted and scaled once. Every
 * block is then placed by grid coordinates inside that frame. The net block appears only when
 * hasNet returns true.
 */
package com.welrania.sailor.client;

import com.welrania.sailor.RaftEntity;
import com.welrania.sailor.SailPanelBlock;
import com.welrania.sailor.Sailor;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.block.BlockRenderDispatcher;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.client.renderer.texture.TextureAtlas;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

public class RaftRenderer extends EntityRenderer<RaftEntity> {
    private final BlockRenderDispatcher blocks;

    public RaftRenderer(EntityRendererProvider.Context context) {
        super(context);
        blocks = context.m_234597_();
        f_114477_ = 1.2F;
    }

    @Override
    public void m_7392_(RaftEntity raft, float yaw, float partialTick, PoseStack poseStack,
            MultiBufferSource buffers, int packedLight) {
        // This outer push is balanced by the pop just before super, so none of these transforms
        // reach the inherited rendering.
        poseStack.m_85836_();
        poseStack.m_252781_(Axis.f_252436_.m_252977_(180.0F - yaw));
        poseStack.m_85837_(-1.05D, -0.12D, -1.4D);
        // At a scale of 0.7 each grid unit is 0.7 blocks, so the 3 by 4 grid spans about 2.1 by
        // 2.8 blocks.
        poseStack.m_85841_(0.7F, 0.7F, 0.7F);
        for (int z = 0; z < 4; z++) {
            for (int x = 0; x < 3; x++) {
                // Row 0 keeps only its middle column, which gives a pointed end. That makes 1 + 3
                // * 3 = 10 columns in all, each two blocks deep.
                if (z == 0 && x != 1) {
                    continue;
                }
                block(poseStack, buffers, packedLight, Blocks.f_50399_.m_49966_(), x, -0.35D, z);
                block(poseStack, buffers, packedLight, Blocks.f_50398_.m_49966_(), x, 0.0D, z);
                // Rows 2 and 3 get an extra block on their outer columns, which adds four blocks
                // in all.
                if (z > 1 && x != 1) {
                    block(poseStack, buffers, packedLight, Blocks.f_50479_.m_49966_(), x, 0.5D, z);
                }
            }
        }

        // Three mast blocks sit at heights 0.5, 1.5 and 2.5 in the middle column of row 1.
        for (int y = 1; y <= 3; y++) {
            block(poseStack, buffers, packedLight, Blocks.f_50000_.m_49966_(), 1.0D, y - 0.5D, 1.0D);
        }
        for (int x : new int[] { 0, 2 }) {
            // Panels flank the mast on both sides. The lower panel at 1.5 is striped and the upper
            // one at 2.5 is not.
            for (int y = 2; y <= 3; y++) {
                block(poseStack, buffers, packedLight,
                        Sailor.SAIL_PANEL.get().m_49966_().m_61124_(SailPanelBlock.STRIPED, y == 2),
                        x, y - 0.5D, 1.0D);
            }
        }

        // This scale multiplies with the outer one, so the block is drawn at 0.7 * 0.8 = 0.56 of
        // full size.
        poseStack.m_85836_();
        poseStack.m_85837_(1.1D, 0.5D, 2.5D);
        poseStack.m_85841_(0.8F, 0.8F, 0.8F);
        blocks.m_110912_(Blocks.f_50618_.m_49966_(), poseStack, buffers, packedLight,
                OverlayTexture.f_118083_);
        poseStack.m_85849_();

        if (raft.hasNet()) {
            poseStack.m_85836_();
            poseStack.m_85837_(-0.45D, 0.0D, 1.0D);
            blocks.m_110912_(Sailor.NET.get().m_49966_(), poseStack, buffers, packedLight,
                    OverlayTexture.f_118083_);
            poseStack.m_85849_();
        }

        poseStack.m_85849_();
        super.m_7392_(raft, yaw, partialTick, poseStack, buffers, packedLight);
    }

    /**
     * Pushing and popping around each translation keeps the offsets from adding up between calls.
     */
    private void block(PoseStack poseStack, MultiBufferSource buffers, int light, BlockState state, double x,
            double y, double z) {
        poseStack.m_85836_();
        poseStack.m_85837_(x, y, z);
        blocks.m_110912_(state, poseStack, buffers, light, OverlayTexture.f_118083_);
        poseStack.m_85849_();
    }

    @Override
    public ResourceLocation m_5478_(RaftEntity entity) {
        // Every part comes from a block model, so the block atlas is returned as the texture.
        return TextureAtlas.f_118259_;
    }
}
