// Stand-in for Minecraft 1.20.1's LayerDefinition, not the real code.
package net.minecraft.client.model.geom.builders;

import net.minecraft.client.model.geom.*;

public class LayerDefinition {
  private final MeshDefinition mesh;

  private LayerDefinition(MeshDefinition mesh) { this.mesh = mesh; }
  public static LayerDefinition m_171565_(MeshDefinition mesh, int width, int height) { return new LayerDefinition(mesh); }
  public ModelPart m_171564_() { return mesh.m_171576_().bake(); }
}
