/*
 * Switches the world-creation screen to Sailor's ocean_raft preset when the screen opens on the
 * default preset. It listens for screen init on Forge's main event bus and acts only the first
 * time each CreateWorldScreen is initialised. After that, re-inits such as window resizes leave
 * any choice the player made alone.
 */
package com.welrania.sailor.client;

import com.welrania.sailor.Sailor;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

import net.minecraft.client.gui.screens.worldselection.CreateWorldScreen;
import net.minecraft.client.gui.screens.worldselection.WorldCreationUiState;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.levelgen.presets.WorldPresets;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.ScreenEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "sailor", value = Dist.CLIENT)
public final class SailorWorldScreen {
    // Screens already handled, so the preset is only switched on the first init of each screen.
    private static final Set<CreateWorldScreen> INITIALIZED = Collections.newSetFromMap(new WeakHashMap<>());

    @SubscribeEvent
    public static void initialize(ScreenEvent.Init.Post event) {
        // add() returns false for a screen already in the set, so a second init of the same screen
        // returns here.
        if (!(event.getScreen() instanceof CreateWorldScreen screen) || !INITIALIZED.add(screen)) return;
        WorldCreationUiState state = screen.m_267748_();
        // The switch happens only if m_267707_() is empty and the current world type has a preset
        // equal to WorldPresets.f_226437_. A null preset or any other preset is left as chosen.
        if (!state.m_267707_().isEmpty() || state.m_267828_().f_267398_() == null
                || !state.m_267828_().f_267398_().m_203565_(WorldPresets.f_226437_)) return;
        ResourceLocation raft = new ResourceLocation("sailor", "ocean_raft");
        // The first entry whose preset is sailor:ocean_raft is selected, and the search then
        // stops. If no entry matches, the screen keeps its current preset and nothing is logged.
        for (WorldCreationUiState.WorldTypeEntry preset : state.m_267815_()) {
            if (preset.f_267398_() != null && preset.f_267398_().m_203373_(raft)) {
                state.m_267576_(preset);
                Sailor.LOGGER.info("Selected Sailor ocean preset for a fresh world.");
                return;
            }
        }
    }
}
