/*
 * Describes each parcel kind by its item id, the registry ids it may yield and the mods that
 * enable it. randomParcel picks one enabled kind and returns its parcel item. roll turns a kind
 * into four reward stacks, resolving ids through ModConnections.resolve and discarding those that
 * give nothing usable.
 */
package com.welrania.sailor;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import net.minecraft.util.RandomSource;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.registries.ForgeRegistries;

/** Parcel reward tables.  A parcel kind is only offered when one of its mods is loaded, or when it needs none. */
public final class ResourceParcels {
    private ResourceParcels() {}

    public enum Kind {
        MATERIALS("materials_parcel", List.of("minecraft:redstone", "minecraft:quartz", "minecraft:lapis_lazuli", "minecraft:andesite", "minecraft:clay_ball", "minecraft:coal", "minecraft:iron_nugget", "minecraft:copper_ingot"), List.of()),
        CREATE("create_parcel", List.of("create:andesite_alloy", "create:zinc_ingot", "create:iron_sheet", "create:copper_sheet", "create:shaft", "create:cogwheel", "create:brass_ingot", "create:rose_quartz", "create:polished_rose_quartz", "create:electron_tube", "create:brass_sheet", "create:sturdy_sheet"), List.of("create")),
        AE2("ae2_parcel", List.of("ae2:certus_quartz_crystal", "ae2:charged_certus_quartz_crystal", "ae2:certus_quartz_dust", "ae2:fluix_dust", "ae2:silicon", "minecraft:redstone", "minecraft:quartz", "ae2:fluix_crystal", "ae2:logic_processor_press", "ae2:calculation_processor_press", "ae2:engineering_processor_press", "ae2:silicon_press"), List.of("ae2")),
        TINKERS("tinkers_parcel", List.of("tconstruct:grout", "tconstruct:seared_brick", "tconstruct:scorched_brick", "tconstruct:earth_slime_sapling", "tconstruct:sky_slime_sapling", "tconstruct:earth_slime_crystal", "tconstruct:sky_slime_crystal", "minecraft:clay_ball", "tconstruct:cobalt_ingot", "tconstruct:earth_slime_grass_seeds", "tconstruct:sky_slime_grass_seeds", "tconstruct:ender_slime_crystal", "tconstruct:ichor_slime_crystal"), List.of("tconstruct")),
        COMPRESSED("compressed_parcel", List.of("allthecompressed:oak_log_1x", "allthecompressed:dirt_1x", "allthecompressed:clay_1x", "allthecompressed:sand_1x", "allthecompressed:gravel_1x", "allthecompressed:andesite_1x"), List.of("allthecompressed")),
        /**
         * ARCANE needs only one of its two mods, since available() uses anyMatch; its list also
         * mixes in waystones and vanilla ids, which roll keeps only if they pass its filter.
         */
        ARCANE("arcane_parcel", List.of("ars_nouveau:source_gem", "botania:mana_powder", "botania:manasteel_nugget", "botania:white_petal", "botania:light_blue_petal", "botania:livingrock", "botania:livingwood_log", "waystones:warp_dust", "minecraft:amethyst_shard", "ars_nouveau:magebloom", "ars_nouveau:magebloom_crop", "ars_nouveau:blue_archwood_sapling", "ars_nouveau:green_archwood_sapling", "ars_nouveau:red_archwood_sapling", "ars_nouveau:purple_archwood_sapling"), List.of("ars_nouveau", "botania")),
        PROVISIONS("provisions_parcel", List.of("minecraft:wheat_seeds", "minecraft:carrot", "minecraft:potato", "minecraft:pumpkin_seeds", "minecraft:melon_seeds", "minecraft:oak_sapling", "minecraft:bone_meal", "aquaculture:worm", "farmersdelight:rice", "pamhc2crops:cottonseeditem", "pamhc2trees:coconut_sapling", "toughasnails:purified_water_bottle", "pamhc2crops:tomatoseeditem", "pamhc2crops:riceseeditem", "pamhc2crops:soybeanseeditem", "pamhc2crops:cornseeditem", "pamhc2crops:strawberryseeditem", "pamhc2crops:onionseeditem", "pamhc2trees:apple_sapling", "pamhc2trees:orange_sapling"), List.of());

        public final String id; public final List<String> materials, mods;
        Kind(String id, List<String> materials, List<String> mods) { this.id = id; this.materials = materials; this.mods = mods; }
        /**
         * An empty mod list means always available; MATERIALS and PROVISIONS have one, so the
         * filtered list in randomParcel is never empty.
         */
        public boolean available() { return mods.isEmpty() || mods.stream().anyMatch(ModList.get()::isLoaded); }
        /**
         * Parcel item ids are the kind's id under the sailor namespace, e.g. sailor:create_parcel.
         */
        public Item item() { return ModConnections.resolve("sailor:" + id); }
    }

    public static List<ItemStack> roll(Kind kind, RandomSource random) {
        // Ids that resolve to null or Items.f_41852_ are dropped before drawing.
        List<Item> rows = kind.materials.stream().map(ModConnections::resolve).filter(Objects::nonNull).filter(item -> item != Items.f_41852_).toList();
        // When nothing resolves, a fixed pair of stacks of 4 is returned instead of an empty
        // reward.
        if (rows.isEmpty()) return List.of(new ItemStack(Items.f_42451_, 4), new ItemStack(Items.f_42692_, 4));
        ArrayList<ItemStack> out = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            // Four draws with replacement, so the same item can appear in more than one stack.
            Item item = rows.get(random.m_188503_(rows.size()));
            String path = ForgeRegistries.ITEMS.getKey(item).m_135815_();
            // Single items for saplings, presses, water bottles and every COMPRESSED entry,
            // otherwise 2 to 4; e.g. "ae2:silicon_press" gives 1 and "minecraft:carrot" gives 2
            // plus 0 to 2.
            int count = path.contains("sapling") || path.endsWith("_press") || path.contains("water_bottle") || kind == Kind.COMPRESSED ? 1 : 2 + random.m_188503_(3);
            // Clamped by the item's m_41459_() value.
            out.add(new ItemStack(item, Math.min(item.m_41459_(), count)));
        }
        return out;
    }

    public static ItemStack randomParcel(RandomSource random) {
        List<Kind> kinds = Arrays.stream(Kind.values()).filter(Kind::available).toList();
        // Each enabled kind is equally likely.
        return new ItemStack(kinds.get(random.m_188503_(kinds.size())).item());
    }
}
