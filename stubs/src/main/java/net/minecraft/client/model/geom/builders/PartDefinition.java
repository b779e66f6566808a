// Stand-in for Minecraft 1.20.1's PartDefinition, not the real code.
package net.minecraft.client.model.geom.builders;

import java.util.*;
import net.minecraft.client.model.geom.*;

public class PartDefinition {
  private final String name;
  private final CubeListBuilder cubes;
  private final PartPose pose;
  private final Map<String, PartDefinition> children = new LinkedHashMap<>();

  PartDefinition(String name, CubeListBuilder cubes, PartPose pose) { this.name = name; this.cubes = cubes; this.pose = pose; }

  public PartDefinition m_171599_(String name, CubeListBuilder cubes, PartPose pose) {
    PartDefinition child = new PartDefinition(name, cubes, pose);
    children.put(name, child);
    return child;
  }

  /**
   * Keeps only box counts, whereas the game's bake takes the texture size and builds cubes.
   */
  public ModelPart bake() {
    Map<String, ModelPart> baked = new LinkedHashMap<>();
    children.forEach((key, child) -> baked.put(key, child.bake()));
    return new ModelPart(name, cubes.boxes, baked, pose);
  }
}
