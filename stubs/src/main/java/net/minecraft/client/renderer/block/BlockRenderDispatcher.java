// Stand-in for Minecraft 1.20.1's BlockRenderDispatcher, not the real code.
package net.minecraft.client.renderer.block;

import com.mojang.blaze3d.vertex.*;
import net.minecraft.client.renderer.*;
import net.minecraft.world.level.block.state.*;

public class BlockRenderDispatcher {
  public void m_110912_(BlockState state, PoseStack pose, MultiBufferSource buffers, int light, int overlay) {
    buffers.m_6299_(RenderType.m_110451_()).draw("block " + state, pose.pose());
  }
}
