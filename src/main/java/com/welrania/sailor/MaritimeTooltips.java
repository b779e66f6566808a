/*
 * Adds one gray tooltip line to items whose registry key has "sailor" as its m_135827_ part,
 * building the line's key as "tooltip.sailor." plus the key's m_135815_ part; items with no key
 * are skipped.
 */
package com.welrania.sailor;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.registries.ForgeRegistries;

public final class MaritimeTooltips {
    @SubscribeEvent
    public void tooltip(ItemTooltipEvent event) {
        ResourceLocation id = ForgeRegistries.ITEMS.getKey(event.getItemStack().m_41720_());
        if (id == null || !id.m_135827_().equals("sailor")) return;
        event.getToolTip().add(Component.m_237115_("tooltip.sailor." + id.m_135815_()).m_130940_(ChatFormatting.GRAY));
    }
}
