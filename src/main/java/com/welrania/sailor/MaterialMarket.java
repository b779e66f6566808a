/*
 * Builds a sorted, unmodifiable list of tradeable items from every recipe ingredient, every item
 * carrying a material-style tag and every material id of each ResourceParcels.Kind, then prices
 * each one through price into an Entry whose offer becomes a MerchantOffer. entries caches that
 * list per RecipeManager in a weak, synchronized map. The tag-reload handler calls clear, so the
 * next call rebuilds the list. search filters the cached list by words and by @namespace terms.
 */
package com.welrania.sailor;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.BucketItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.item.trading.MerchantOffer;
import net.minecraft.world.level.Level;
import net.minecraftforge.event.TagsUpdatedEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;

/** Indexes recipe ingredients and material-tagged items and prices them as
 *  merchant offers; the index is cached per recipe manager. */
@Mod.EventBusSubscriber(modid = "sailor")
public final class MaterialMarket {
    public static final int PAGE_SIZE = 20;
    /**
     * Weak keys let the list of a discarded recipe manager be collected. Synchronization matters
     * because computeIfAbsent runs the whole build under the map's lock, so concurrent callers
     * wait instead of building twice.
     */
    private static final Map<RecipeManager, List<Entry>> CACHE =
        Collections.synchronizedMap(new WeakHashMap<>());
    /**
     * Matches compressed-tier paths such as cobblestone_3x: group 1 is the base path and group 2
     * is the single tier digit, from 1 to 9.
     */
    private static final Pattern COMPRESSED = Pattern.compile("(.+)_([1-9])x");

    /**
     * payment and count form the first cost, emeralds is the size of a second cost of a fixed
     * item, and output is how many of item the trade gives.
     */
    public record Entry(Item item, Item payment, int count, int emeralds, int output) {
        public MerchantOffer offer() {
            // Each offer allows 16 uses, grants no experience and has a zero price multiplier.
            return new MerchantOffer(new ItemStack(payment, count), new ItemStack(Items.f_42616_, emeralds),
                new ItemStack(item, output), 16, 0, 0F);
        }

        public String id() {
            // The namespace:path string is both the sort key and the text that search matches
            // words against.
            return ForgeRegistries.ITEMS.getKey(item).toString();
        }
    }

    public static List<Entry> entries(Level level) {
        // The list is built from the level passed on the first call for that manager; later levels
        // that share the manager reuse it.
        return CACHE.computeIfAbsent(level.m_7465_(), manager -> build(level));
    }

    public static void clear() {
        CACHE.clear();
    }

    /**
     * Tag reloads change which items match the material tags, so the whole cache is dropped.
     */
    @SubscribeEvent
    public static void tags(TagsUpdatedEvent event) {
        clear();
    }

    private static List<Entry> build(Level level) {
        Set<Item> ingredients = new HashSet<>();
        // Every item that any recipe ingredient can accept is collected, and the set merges
        // duplicates across recipes.
        for (Recipe<?> recipe : level.m_7465_().m_44051_()) {
            for (Ingredient ingredient : recipe.m_7527_()) {
                for (var stack : ingredient.m_43908_()) ingredients.add(stack.m_41720_());
            }
        }
        for (Item item : ForgeRegistries.ITEMS) {
            // Only the tag path is tested, so ingots and ingots/iron match in any tag namespace.
            if (item.m_204114_().m_203616_().anyMatch(tag -> tag.f_203868_().m_135815_().matches(
                "(ingots|nuggets|gems|dusts|raw_materials|ores|seeds|saplings|logs|planks|flowers|leaves|wool)(/.*)?"))) {
                ingredients.add(item);
            }
        }
        // Parcel material ids that do not resolve come back null and are skipped.
        for (ResourceParcels.Kind kind : ResourceParcels.Kind.values()) {
            for (String id : kind.materials) {
                Item item = ModConnections.resolve(id);
                if (item != null) ingredients.add(item);
            }
        }
        ArrayList<Entry> entries = new ArrayList<>();
        for (Item item : ingredients) {
            // Items that price rejects are left out rather than listed without a price.
            Entry entry = price(item, level);
            if (entry != null) entries.add(entry);
        }
        // HashSet iteration order carries no meaning, so sorting by id gives the same order on
        // every rebuild.
        entries.sort(Comparator.comparing(Entry::id));
        Sailor.LOGGER.info("Material Exchange indexed {} registered crafting/material supplies across {} namespaces",
            entries.size(), entries.stream().map(e -> ForgeRegistries.ITEMS.getKey(e.item()).m_135827_())
                .distinct().count());
        // The cached list is unmodifiable, so callers that share it cannot alter it.
        return List.copyOf(entries);
    }

    /** Prices one item; null when the item is not sold. Compressed blocks cost
     *  nine of the previous tier. */
    public static Entry price(Item item, Level level) {
        ResourceLocation key = ForgeRegistries.ITEMS.getKey(item);
        // A null key, Items.f_41852_, items whose m_41465_() is true, and non-bucket items whose
        // m_41459_() is below 2 are never sold.
        if (key == null || item == Items.f_41852_ || item.m_41465_()
            || (item.m_41459_() < 2 && !(item instanceof BucketItem))) return null;
        String path = key.m_135815_();
        // This is a substring match on the path, so any path containing one of these words, such
        // as one with spawn_egg, is excluded in every namespace.
        if (path.matches(".*(creative|debug|test_|spawn_egg|command_block|structure_block|jigsaw|"
            + "barrier|bedrock|end_portal|reinforced_deepslate).*")) return null;
        // Items in the sailor namespace with these names are excluded, so the mod's own parcels,
        // kits and seals never appear as entries.
        if (key.m_135827_().equals("sailor") && (path.contains("cargo") || path.contains("parcel")
            || path.equals("expedition_seal") || path.contains("kit") || path.equals("salvage_bundle")
            || path.startsWith("admiral_") || path.startsWith("ervanium_")
            || path.equals("reach_key") || path.equals("tideguard"))) return null;
        Matcher match = COMPRESSED.matcher(path);
        // For example, allthecompressed:cobblestone_3x costs nine allthecompressed:cobblestone_2x.
        // cobblestone_1x costs nine minecraft:cobblestone, falling back to alltheores:cobblestone.
        // A compressed item never reaches the name-based tiers below, and it is not sold if no
        // previous tier resolves.
        if (key.m_135827_().equals("allthecompressed") && match.matches()) {
            int tier = Integer.parseInt(match.group(2));
            Item previous = tier > 1
                ? ModConnections.resolve("allthecompressed:" + match.group(1) + "_" + (tier - 1) + "x")
                : ModConnections.resolve("minecraft:" + match.group(1));
            if (previous == null && tier == 1) previous = ModConnections.resolve("alltheores:" + match.group(1));
            return previous == null || previous == Items.f_41852_ ? null
                : new Entry(item, previous, 9, 1, 1);
        }
        // The top tier costs 8 seals plus 64 of the second cost. Order matters: a path containing
        // both dragon and diamond lands here, not in the next tier.
        if (path.matches(".*(allthemodium|vibranium|unobtainium|netherite|dragon|ignitium|cursium|"
            + "monstrous|ancient_debris|nether_star|wither|heart_of_the_sea).*")) {
            return new Entry(item, Sailor.EXPEDITION_SEAL.get(), 8, 64, 1);
        }
        // Buckets reach this tier even with a low m_41459_() because the first filter let them
        // through.
        if (path.contains("diamond") || path.contains("emerald") || path.contains("blaze") || path.contains("ender_pearl")
            || path.contains("neptunium") || item instanceof BucketItem) {
            return new Entry(item, Sailor.EXPEDITION_SEAL.get(), 1, 16, 1);
        }
        // Everything else costs 2 scrap plus 2 of the second cost. Nugget and seed paths give 4
        // per trade, capped at the item's m_41459_(); other paths give 1.
        return new Entry(item, Sailor.SCRAP.get(), 2, 2,
            Math.min(item.m_41459_(), path.contains("nugget") || path.contains("seed") ? 4 : 1));
    }

    /** Keeps entries whose id or display name contains every word; a word
     *  starting with "@" instead restricts the namespace. */
    public static List<Entry> search(Level level, String query) {
        // An empty or blank query splits into one empty word, which every id contains, so it
        // returns all entries.
        String[] words = query.strip().toLowerCase(Locale.ROOT).split("\\s+");
        return entries(level).stream().filter(entry -> {
            String id = entry.id();
            String name = entry.item().m_41466_().getString().toLowerCase(Locale.ROOT);
            for (String word : words) {
                // A lone @ requires the id to start with a colon, which no namespace:path id does,
                // so it matches nothing.
                if (word.startsWith("@")) {
                    if (!id.startsWith(word.substring(1) + ":")) return false;
                } else if (!id.contains(word) && !name.contains(word)) return false;
            }
            return true;
        }).toList();
    }

    private MaterialMarket() {}
}
