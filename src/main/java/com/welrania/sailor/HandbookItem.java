/*
 * Builds a multi-page handbook stack and hands it out when the item is used. book() fills a new
 * stack's tag with a title, author, resolved flag and a pages list, appending pages in a fixed
 * order through page(). chapter() adds a page only when a given mod id is loaded, so the page
 * count depends on the installed mods. page() cuts long text into chunks and stores each one as a
 * serialized Component string. On use, a server player first gets PatchouliGuide.open, and book()
 * is placed in the hand only when that returns false.
 */
package com.welrania.sailor;

import com.welrania.sailor.compat.PatchouliGuide;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.StringTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraftforge.fml.ModList;

public final class HandbookItem extends Item {
    public HandbookItem(Properties properties) { super(properties); }
    /**
     * Each call creates a new stack, tag and page list, so no handout shares state with an earlier
     * one.
     */
    public static ItemStack book() {
        ItemStack book = new ItemStack(Items.f_42615_);
        CompoundTag tag = book.m_41784_();
        tag.m_128359_("title", "Captain's Handbook");
        tag.m_128359_("author", "Tamsin Wake / Sailor++");
        tag.m_128379_("resolved", true);
        // Pages are appended in call order, so the order of the page and chapter calls below is
        // the reading order of the book.
        ListTag pages = new ListTag();
        page(pages, """
WELCOME ABOARD

Your cutter has a cabin, locker, mast, lights and four nets. Open the helm and choose Assemble. Face your destination and right-click the deck with a shovel to paddle. Use the helm for steering and its anchor controls.""");
        page(pages, """
RECOVER & REBUILD

Aim the salvage hook at floating debris within 14 blocks and right-click to reel it in. Nets catch it automatically. Open bundles for materials. Smelt metal scrap, turn string into rope and wool into sailcloth. The shipwright bench works as a crafting table.""");
        page(pages, """
CARGO & EXPLORATION

Supply cargo brings food and seeds. Engineering cargo brings workshop materials. Expedition cargo brings magic materials and rare discoveries. Charts lead to sea landmarks; expedition charts also seek compatible ocean sites. Uncharted waters can contain dangerous ships.""");
        page(pages, """
LIFE AT SEA

Keep food, drinking water and a spare shovel aboard. Fish and plant saplings on dirt. Expand the deck with Eureka, then reassemble. Rigging and mooring cleats decorate the ship; the sail is decorative. The helm and paddles move it. Mariner villagers trade at shipwright benches.""");
        // From here each chapter call is skipped unless its mod id is loaded; with none of these
        // mods loaded, the book runs straight from LIFE AT SEA to RECIPE & PROGRESS.
        chapter(pages, "vs_eureka", "SHIPBUILDING", "The shipbuilding kit constructs another cutter in clear, loaded water. Its hull is 7 by 18 blocks with a 10-block mast. Leave two extra blocks of clearance around it and above. The kit respects block-placement protection. Keep ships separate from the sea floor.");
        chapter(pages, "create", "CREATE WORKSHOP", "Recovered scrap can be crushed and washed. Mechanical cutting makes rope efficiently, and mixing produces marine alloy. Build machinery on the deck using Create's normal recipes. Engineering cargo supplies zinc, alloys and parts.");
        chapter(pages, "ae2", "AE2 & STORAGE", "Sea glass and recovered redstone can make certus quartz. Engineering cargo supplies quartz and fluix dust. Build AE2 normally. Nets expose item handlers for hoppers and storage automation. Keep systems within the ship's deck footprint.");
        chapter(pages, "allthemodium", "ALLTHEMODIUM EXPLORATION", "Rare Allthemodium ore can generate inside rock beneath deep oceans at Y=-48 to 8, including flooded caves. Bring the mod's required mining tools. Native ore blocks and drops apply. Nuggets support hull and alloy recipes. Higher metals and mod dimensions keep their normal progression.");
        chapter(pages, "allthecompressed", "BULK SHIPBUILDING", "Supply cargo may contain 1x compressed dirt, clay, sand, gravel or logs. Unpack them with AllTheCompressed recipes. Compressed logs and planks support bulk hull and net crafting. Create cuts 1x logs into 54 planks and crushes compressed andesite into nine blocks.");
        chapter(pages, "tconstruct", "TINKERS' WORKSHOP", "Recover slime saplings and materials from cargo. Grout can use sea glass instead of sand. Melt scrap into 20 mB iron and sea glass into 500 mB glass. Marine alloy yields 45 mB iron; a foundry also recovers 45 mB copper as a byproduct. Build tools through normal Tinkers recipes.");
        // This page needs two mod ids loaded at once, so it is written out here rather than
        // through chapter(), which checks only one.
        if (ModList.get().isLoaded("create") && ModList.get().isLoaded("ae2")) page(pages, "CREATE + AE2\n\nMill certus and fluix crystals into dust. Mix charged certus, redstone, quartz and 250 mB water into two fluix crystals. Nine scraps compact into an iron ingot. AE2 still uses its normal chargers, processors and power systems.");
        chapter(pages, "sophisticatedbackpacks", "MOBILE STORAGE", "Rope and sailcloth form a maritime backpack recipe. Marine alloy makes storage upgrade bases. Sophisticated backpacks and storage keep their normal upgrade system. Nets feed nearby hoppers and item handlers.");
        chapter(pages, "toughasnails", "WATER & DIVING", "A charcoal filter recipe combines a water bucket, glass bottle and charcoal into purified drinking water. Watch thirst and temperature. Frozen oceans are cold. Prepare diving equipment before visiting the submerged archive.");
        chapter(pages, "simpledivegear", "DIVING EQUIPMENT", "Marine alloy, glass and leather make a diving helmet through a Sailor recipe. The gear keeps Simple Diving Gear's normal behavior. Repair and upgrade it using that mod's recipes.");
        chapter(pages, "aquaculture", "FISHING & FOOD", "Supply cargo can contain Aquaculture bait and fish fillets. Fishing, bait, rods and filleting use Aquaculture's normal systems. Farmer's Delight and Pam's ingredients support a shipboard kitchen and garden.");
        chapter(pages, "ars_nouveau", "MAGIC AT SEA", "Expedition cargo can contain source gems and Botania materials. Magic crafting keeps its normal progression. Build source and mana systems aboard a larger deck. Preserve space for farms and flowers.");
        chapter(pages, "cataclysm", "DEEP-WATER EXPEDITIONS", "Expedition charts may point toward Cataclysm's Sunken City and Aquamirae's ocean sites when present. These mods keep their bosses and rewards. Coral and sea-creature materials can appear in cargo; boss-exclusive equipment is earned normally.");
        chapter(pages, "relics", "TREASURE & TRAVEL", "Expedition cargo has a configurable, low chance of a maritime Relic or Artifact. Prepare for hostile landmarks. Waystones materials can help establish routes; use that mod's normal discovery and travel rules.");
        // The closing pages are added unconditionally, after whichever optional chapters were
        // included.
        page(pages, "RECIPE & PROGRESS\n\nUse the recipe book or JEI for Sailor recipes. Sailor advancements mark your first salvage, hook, engineering cargo, chart and expedition. Existing worlds keep their generator; only fresh Sailor ocean worlds give each player the starter ship once.");
        page(pages, """
THE DROWNED REACH

Craft a reusable Reach Key from four marine alloys, two sea glass, an eye of ender, a nether star and a diamond. Dismount, then use it to enter the dark ocean realm. Free return obelisks restore your departure route.""");
        page(pages, """
THE DROWNED ADMIRAL

Use a Summoning Seal at the central citadel altar. Bring strong armor, healing and food. Leave blue flame circles before tides erupt. Five phases change at 80%, 60%, 40% and 20% health: sword sweep, marked tides, storm fan, maelstrom and final storm. Player kills earn Ervanium ore, a heart and trophy.""");
        page(pages, """
ENDGAME REWARDS

Boss hearts and trophies cannot be purchased. Craft Tideguard from one heart, four marine alloys, three sea glass and a heart of the sea. It grants temporary breathing, swimming and resistance with a two-minute cooldown. The expanded quests award supporting supplies automatically.""");
        // The list is filled in place first and stored under "pages" only once every page has been
        // added.
        tag.m_128365_("pages", pages);
        return book;
    }
    // Splits text into book pages of at most 220 characters, breaking at a space where possible.
    private static void page(ListTag pages, String text) {
        // Text of 220 characters or fewer skips the loop and becomes a single page; an empty
        // string still yields one empty page.
        while (text.length() > 220) {
            int split = text.lastIndexOf(' ', 220);
            // lastIndexOf searches backwards from index 220, so the cut lands on the last space at
            // or before it. A space before index 80, or none at all (-1), would leave a very short
            // page, so the cut becomes a hard break at 220. Example: a 300-character word gives
            // split -1, so the first page takes characters 0–219 and the rest holds 80.
            if (split < 80) split = 220;
            pages.add(StringTag.m_129297_(Component.Serializer.m_130703_(Component.m_237113_(text.substring(0, split)))));
            // The remainder begins at the split space, and stripLeading drops it so the next page
            // does not open with whitespace. Example: a 300-character text whose last space up to
            // 220 is at index 210 gives pages of 210 and 89 characters.
            text = text.substring(split).stripLeading();
        }
        // Whatever is left, at most 220 characters, is always added as the final chunk.
        pages.add(StringTag.m_129297_(Component.Serializer.m_130703_(Component.m_237113_(text))));
    }
    /**
     * Joins title and body with a blank line, matching the layout of the fixed pages; nothing is
     * added when the mod id is not loaded.
     */
    private static void chapter(ListTag pages, String mod, String title, String text) {
        if (ModList.get().isLoaded(mod)) page(pages, title + "\n\n" + text);
    }
    @Override public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        // prepareClient runs only when f_46443_ is set, and such a call also skips the fallback
        // below, which requires the flag to be clear.
        if (level.f_46443_) PatchouliGuide.prepareClient();
        // When open returns true, the held stack is returned through m_19090_ and no book is made.
        // A false result, or a player that is not a ServerPlayer, falls through.
        if (player instanceof ServerPlayer serverPlayer && PatchouliGuide.open(serverPlayer))
            return InteractionResultHolder.m_19090_(player.m_21120_(hand));
        // The fallback puts a fresh book() stack into the hand via m_21008_, then passes the stack
        // now held in that hand to m_6986_.
        if (!level.f_46443_) { player.m_21008_(hand, book()); player.m_6986_(player.m_21120_(hand), hand); }
        // The held stack is read again here, so after the fallback this returns the book rather
        // than the original item, with f_46443_ as the flag argument.
        return InteractionResultHolder.m_19092_(player.m_21120_(hand), level.f_46443_);
    }
}
