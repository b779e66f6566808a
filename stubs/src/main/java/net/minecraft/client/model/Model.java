// Stand-in for Minecraft 1.20.1's Model, not the real code.
package net.minecraft.client.model;

import com.mojang.blaze3d.vertex.*;

public abstract class Model {
  public abstract void m_7695_(PoseStack pose, VertexConsumer buffer, int light, int overlay, float r, float g, float b, float a);
}
