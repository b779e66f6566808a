// Stand-in for Minecraft 1.20.1's MultiBufferSource, not the real code: BufferSource records each draw with its render type and matrix.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.*;
import java.util.*;
import org.joml.*;

public interface MultiBufferSource {
  VertexConsumer m_6299_(RenderType type);

  class BufferSource implements MultiBufferSource {
    public record Draw(RenderType type, String what, Matrix4f pose) {}
    public final List<Draw> draws = new ArrayList<>();

    @Override public VertexConsumer m_6299_(RenderType type) { return (what, pose) -> draws.add(new Draw(type, what, new Matrix4f(pose))); }
  }
}
