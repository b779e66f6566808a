/*
 * Hooks Sailor's client rendering into Forge's mod event bus; the subscriber is loaded only on the
 * client. While layers are being added, each player skin renderer gets an elytra-style layer that
 * shows wings only for winged Ervanium armour. While renderers are being registered, each Sailor
 * entity type is bound to its renderer. The five creature kinds all share ReachCreatureRenderer
 * and differ only in the kind and texture name they pass in.
 */
package com.welrania.sailor.client;

import com.welrania.sailor.ErvaniumEquipment;
import com.welrania.sailor.ReachCreature;
import com.welrania.sailor.Sailor;

import net.minecraft.client.model.PlayerModel;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.renderer.entity.ItemEntityRenderer;
import net.minecraft.client.renderer.entity.layers.ElytraLayer;
import net.minecraft.client.renderer.entity.player.PlayerRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "sailor", bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public final class SailorClient {
    @SubscribeEvent
    public static void layers(EntityRenderersEvent.AddLayers event) {
        // Skins whose renderer lookup gives null are skipped, so no layer is attached to them.
        for (String skin : event.getSkins()) {
            PlayerRenderer renderer = event.getSkin(skin);
            if (renderer != null) {
                // The layer is added alongside the renderer's existing layers. It replaces none of
                // them, so the vanilla elytra layer still draws real elytra.
                renderer.m_115326_(new ElytraLayer<AbstractClientPlayer, PlayerModel<AbstractClientPlayer>>(
                        renderer, event.getEntityModels()) {
                    @Override
                    public boolean shouldRender(ItemStack stack, AbstractClientPlayer entity) {
                        // Wings show only when the stack's item is Ervanium armour and hasWings()
                        // is true. Any other item, including plain Ervanium armour, renders
                        // nothing from this layer.
                        return stack.m_41720_() instanceof ErvaniumEquipment.Armor armor
                                && armor.hasWings();
                    }

                    @Override
                    public ResourceLocation getElytraTexture(ItemStack stack, AbstractClientPlayer entity) {
                        // All winged Ervanium pieces share this single wing texture, whatever the
                        // stack or player.
                        return new ResourceLocation("sailor", "textures/models/armor/ervanium_wings.png");
                    }
                });
            }
        }
    }

    @SubscribeEvent
    public static void renderers(EntityRenderersEvent.RegisterRenderers event) {
        // Rafts, debris and the admiral each have their own renderer class. Debris reuses the
        // vanilla dropped-item renderer.
        event.registerEntityRenderer(Sailor.RAFT.get(), RaftRenderer::new);
        event.registerEntityRenderer(Sailor.DEBRIS.get(), ItemEntityRenderer::new);
        event.registerEntityRenderer(Sailor.ADMIRAL.get(), DrownedAdmiralRenderer::new);
        // The kind chooses the model shape, and the string becomes the texture file name under
        // textures/entity.
        event.registerEntityRenderer(Sailor.RAIDER.get(),
                context -> new ReachCreatureRenderer(context, ReachCreature.Kind.RAIDER, "tidebound_raider"));
        event.registerEntityRenderer(Sailor.STALKER.get(),
                context -> new ReachCreatureRenderer(context, ReachCreature.Kind.STALKER, "reef_stalker"));
        event.registerEntityRenderer(Sailor.WISP.get(),
                context -> new ReachCreatureRenderer(context, ReachCreature.Kind.WISP, "lantern_wisp"));
        event.registerEntityRenderer(Sailor.CORSAIR.get(),
                context -> new ReachCreatureRenderer(context, ReachCreature.Kind.CORSAIR, "bone_corsair"));
        event.registerEntityRenderer(Sailor.RAY.get(),
                context -> new ReachCreatureRenderer(context, ReachCreature.Kind.RAY, "storm_ray"));
    }
}
