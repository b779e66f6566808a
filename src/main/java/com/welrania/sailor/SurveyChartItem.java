/*
 * On the server, finds the nearest structure in a sailor tag near the player and turns one chart
 * into a map centred there, marked with a red X and named after the site set. Use proceeds only in
 * the Level.f_46428_ dimension or the DrownedReach.KEY dimension. The latter always searches
 * reach_frontiers and ignores the sites field.
 */
package com.welrania.sailor;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.TagKey;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.MapItem;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.levelgen.structure.Structure;
import net.minecraft.world.level.saveddata.maps.MapDecoration;
import net.minecraft.world.level.saveddata.maps.MapItemSavedData;

public final class SurveyChartItem extends Item {
    /**
     * Path part of the sailor structure tag that is searched, and the middle of the resulting
     * map's translation key.
     */
    private final String sites;

    public SurveyChartItem(Properties properties, String sites) {
        super(properties);
        this.sites = sites;
    }

    @Override public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);
        // Off the server nothing is searched or consumed, and the held stack comes back unchanged.
        if (!(level instanceof ServerLevel server)) return InteractionResultHolder.m_19092_(player.m_21120_(hand), level.f_46443_);
        boolean reach = level.m_46472_().equals(DrownedReach.KEY);
        if (level.m_46472_() != Level.f_46428_ && !reach) return InteractionResultHolder.m_19100_(stack);
        // Longer cooldown while searching; shortened again once a chart is produced
        player.m_36335_().m_41524_(this, 100);
        TagKey<Structure> tag = TagKey.m_203882_(Registries.f_256944_, new ResourceLocation("sailor", reach ? "reach_frontiers" : sites));
        // A null result means no match within the 32 radius argument. The player gets chart_empty,
        // nothing is consumed, and the 100-tick cooldown set above stays.
        BlockPos target = server.m_215011_(tag, player.m_20183_(), 32, true);
        if (target == null) {
            player.m_5661_(Component.m_237115_("message.sailor.chart_empty"), true);
            return InteractionResultHolder.m_19100_(stack);
        }
        // The map is centred on the target's x and z with scale byte 2. The destination decoration
        // is added only after m_42850_ has run on it.
        ItemStack map = MapItem.m_42886_(level, target.m_123341_(), target.m_123343_(), (byte)2, true, true);
        MapItem.m_42850_(server, map);
        MapItemSavedData.m_77925_(map, target, "sailor:destination", MapDecoration.Type.RED_X);
        map.m_41714_(Component.m_237115_("item.sailor." + (reach ? "reach_sites" : sites) + "_map"));
        if (!player.m_150110_().f_35937_) stack.m_41774_(1);
        // If the chart just consumed was the last one, the map takes its place in the same hand.
        // Otherwise it goes to the inventory, or to m_36176_ when that fails.
        if (stack.m_41619_()) player.m_21008_(hand, map);
        else if (!player.m_150109_().m_36054_(map)) player.m_36176_(map, false);
        // 40 ticks, down from the 100 set before the search.
        player.m_36335_().m_41524_(this, 40);
        player.m_213846_(Component.m_237110_("message.sailor.chart_target", target.m_123341_(), target.m_123343_()));
        return InteractionResultHolder.m_19092_(player.m_21120_(hand), level.f_46443_);
    }
}
