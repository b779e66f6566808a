// Stand-in for Forge 47's EntityRenderersEvent, not the real code.
package net.minecraftforge.client.event;

import java.util.*;
import net.minecraft.client.model.*;
import net.minecraft.client.model.geom.*;
import net.minecraft.client.renderer.entity.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.*;
import net.minecraftforge.eventbus.api.*;

public class EntityRenderersEvent extends Event {
  public static class RegisterRenderers extends EntityRenderersEvent {
    private final Map<EntityType<?>, EntityRendererProvider<?>> providers;

    public RegisterRenderers(Map<EntityType<?>, EntityRendererProvider<?>> providers) { this.providers = providers; }
    public <T extends Entity> void registerEntityRenderer(EntityType<? extends T> type, EntityRendererProvider<T> provider) { providers.put(type, provider); }
  }

  /**
   * Forge's AddLayers also returns the renderer of an entity type, but this stub reaches only
   * player skin renderers.
   */
  public static class AddLayers extends EntityRenderersEvent {
    private final Map<String, EntityRenderer<? extends Player>> skins;
    private final EntityModelSet models;

    public AddLayers(Map<String, EntityRenderer<? extends Player>> skins, EntityModelSet models) { this.skins = skins; this.models = models; }
    public Set<String> getSkins() { return skins.keySet(); }
    @SuppressWarnings("unchecked")
    public <R extends LivingEntityRenderer<? extends Player, ? extends EntityModel<? extends Player>>> R getSkin(String skin) { return (R) skins.get(skin); }
    public EntityModelSet getEntityModels() { return models; }
  }
}
