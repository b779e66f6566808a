// Stand-in for Minecraft 1.20.1's EntityModelSet, not the real code: bakes a humanoid part tree, or the two wings of the elytra layer.
package net.minecraft.client.model.geom;

import net.minecraft.client.model.geom.builders.*;

public class EntityModelSet {
  public ModelPart m_171103_(ModelLayerLocation layer) {
    MeshDefinition mesh = new MeshDefinition();
    PartDefinition root = mesh.m_171576_();
    String[] parts = layer.equals(ModelLayers.f_171141_) ? new String[] { "left_wing", "right_wing" }
      : new String[] { "head", "hat", "body", "right_arm", "left_arm", "right_leg", "left_leg" };
    for (String part : parts) root.m_171599_(part, CubeListBuilder.m_171558_().m_171481_(-4, 0, -2, 8, 12, 4), PartPose.m_171419_(0, 0, 0));
    return LayerDefinition.m_171565_(mesh, 64, 64).m_171564_();
  }
}
