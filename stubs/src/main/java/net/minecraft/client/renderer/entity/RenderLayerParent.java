// Stand-in for Minecraft 1.20.1's RenderLayerParent, not the real code.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.model.*;
import net.minecraft.world.entity.*;

public interface RenderLayerParent<T extends Entity, M extends EntityModel<T>> {
  M m_7200_();
}
