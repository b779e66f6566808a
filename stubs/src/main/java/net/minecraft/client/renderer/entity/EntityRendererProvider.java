// Stand-in for Minecraft 1.20.1's EntityRendererProvider, not the real code.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.model.geom.*;
import net.minecraft.client.renderer.block.*;
import net.minecraft.world.entity.*;

@FunctionalInterface
public interface EntityRendererProvider<T extends Entity> {
  EntityRenderer<T> m_174009_(Context context);

  /**
   * Creates its own model set and block renderer instead of the game's.
   */
  class Context {
    private final EntityModelSet models = new EntityModelSet();
    private final BlockRenderDispatcher blocks = new BlockRenderDispatcher();

    public ModelPart m_174023_(ModelLayerLocation layer) { return models.m_171103_(layer); }
    public BlockRenderDispatcher m_234597_() { return blocks; }
    public EntityModelSet m_174027_() { return models; }
  }
}
