/*
 * Turns namespace:path ids into registered items, returning null for ids that give no key or are
 * not registered. roll draws a random installed item from a list and falls back to a fixed item
 * when none resolve. The four id lists are inputs for roll; ids from absent mods simply drop out
 * when resolved.
 */
package com.welrania.sailor;

import java.util.List;
import java.util.Objects;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.registries.ForgeRegistries;

/** Item ids from optional mods; an id only resolves when its mod is installed. */
public final class ModConnections {
    /**
     * Order within a list carries no weight in roll; every resolvable id is a separate candidate,
     * so adding an id dilutes the others.
     */
    public static final List<String> SUPPLIES = List.of(
        "aquaculture:worm", "aquaculture:fish_fillet_cooked",
        "farmersdelight:rice", "pamhc2crops:cottonseeditem",
        "pamhc2trees:coconut_sapling", "oceansdelight:cooked_guardian_tail",
        "toughasnails:purified_water_bottle", "strainers:leafy_mesh",
        "aquamirae:cooked_spinefish", "cataclysm:amethyst_crab_meat",
        "tconstruct:earth_slime_sapling", "tconstruct:sky_slime_sapling",
        "allthecompressed:dirt_1x", "allthecompressed:clay_1x",
        "allthecompressed:sand_1x", "allthecompressed:gravel_1x",
        "allthecompressed:oak_log_1x");

    public static final List<String> ENGINEERING = List.of(
        "create:andesite_alloy", "create:zinc_ingot", "create:brass_ingot",
        "ae2:certus_quartz_crystal", "ae2:charged_certus_quartz_crystal",
        "ae2:fluix_dust", "sophisticatedbackpacks:upgrade_base",
        "sophisticatedstorage:upgrade_base", "tconstruct:seared_brick",
        "supplementaries:rope", "iceandfire:silver_nugget",
        "tconstruct:scorched_brick", "tconstruct:copper_can",
        "create:iron_sheet", "create:copper_sheet",
        "ae2:certus_quartz_dust", "ae2:silicon");

    public static final List<String> EXPEDITION = List.of(
        "ars_nouveau:source_gem", "botania:mana_powder",
        "botania:manasteel_nugget", "waystones:warp_dust",
        "cataclysm:coral_chunk", "aquamirae:jellyfish_jelly",
        "tconstruct:sky_slime_crystal", "tconstruct:earth_slime_crystal");

    public static final List<String> RARE_DISCOVERIES = List.of(
        "artifacts:snorkel", "artifacts:flippers", "relics:jellyfish_necklace");

    public static Item resolve(String id) {
        // The null check covers m_135820_ returning no key, in which case resolve returns null
        // instead of looking anything up.
        ResourceLocation key = ResourceLocation.m_135820_(id);
        // containsKey is checked first, so only a registered id returns an item and any other id
        // gives null.
        return key != null && ForgeRegistries.ITEMS.containsKey(key)
            ? ForgeRegistries.ITEMS.getValue(key) : null;
    }

    /** A random installed item from the list, or an emerald when none is installed. */
    public static ItemStack roll(List<String> ids, RandomSource random) {
        // Unresolved ids and Items.f_41852_ are removed before drawing, so only resolved items are
        // candidates.
        List<Item> items = ids.stream().map(ModConnections::resolve)
            .filter(Objects::nonNull).filter(item -> item != Items.f_41852_).toList();
        // An index below items.size() is drawn from random, and the result is always a single-item
        // stack.
        return items.isEmpty() ? new ItemStack(Items.f_42616_)
            : new ItemStack(items.get(random.m_188503_(items.size())));
    }
}
