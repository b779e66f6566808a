// Stand-in for Minecraft 1.20.1's ModelLayers, not the real code: only the layers used here.
package net.minecraft.client.model.geom;

import net.minecraft.resources.*;

public class ModelLayers {
  public static final ModelLayerLocation f_171236_ = new ModelLayerLocation(new ResourceLocation("skeleton"), "main");
  public static final ModelLayerLocation f_171162_ = new ModelLayerLocation(new ResourceLocation("player"), "main");
  public static final ModelLayerLocation f_171166_ = new ModelLayerLocation(new ResourceLocation("player_slim"), "main");
  public static final ModelLayerLocation f_171141_ = new ModelLayerLocation(new ResourceLocation("elytra"), "main");
}
