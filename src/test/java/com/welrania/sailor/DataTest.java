/*
 * Checks the mod's data against one host started for the class and shared by all four tests. One
 * test collects every translation key the source code, the registries and the boss phases produce
 * and requires the loaded language to have text for each. The others require loot tables,
 * structure templates, biome and structure tags, world presets, the handbook layout, the
 * drowned_reach level and its landmarks to load, and exactly the expected set of recipes to be
 * loaded.
 */
package com.welrania.sailor;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.locale.*;
import net.minecraft.resources.*;
import net.minecraft.server.level.*;
import net.minecraft.tags.*;
import net.minecraft.world.level.biome.*;
import net.minecraft.world.level.levelgen.structure.*;
import net.minecraft.world.level.storage.loot.*;
import net.minecraftforge.registries.*;
import org.junit.jupiter.api.*;
import standin.*;

class DataTest {
  /**
   * Shared by every test, so state one test leaves, such as the prepared reach, is seen by the
   * rest.
   */
  static final Host HOST = Game.start();

  @Test
  void everyKeyTheCodeBuildsHasText() throws java.io.IOException {
    Set<String> keys = new TreeSet<>();
    try (Stream<Path> files = Files.walk(Path.of("src/main/java"))) {
      for (Path file : files.filter(f -> f.toString().endsWith(".java")).toList()) {
        // Finds calls named m_237110_ or m_237115_ whose first argument is a string literal of
        // lowercase letters, digits, dots and underscores followed by a comma or a closing
        // bracket, so the altar block's "message.sailor.seal_required" is collected. A key built
        // by concatenation is not found this way.
        Matcher literal = Pattern.compile("m_23711[05]_\\(\\s*\"([a-z0-9_.]+)\"\\s*[,)]").matcher(Files.readString(file));
        while (literal.find()) keys.add(literal.group(1));
      }
    }
    // Each sailor item adds two keys: a tooltip key built from the id path, so sailor:rope gives
    // tooltip.sailor.rope, and the key the item itself reports.
    for (ResourceLocation id : StreamSupport.stream(ForgeRegistries.ITEMS.spliterator(), false).map(ForgeRegistries.ITEMS::getKey).toList())
      if (id.m_135827_().equals("sailor")) { keys.add("tooltip.sailor." + id.m_135815_()); keys.add(ForgeRegistries.ITEMS.getValue(id).m_5524_()); }
    StreamSupport.stream(ForgeRegistries.ENTITY_TYPES.spliterator(), false).filter(t -> t.m_20675_().startsWith("entity.sailor.")).forEach(t -> keys.add(t.m_20675_()));
    // Five phases times two variants; the phase key repeats for both variants but the set keeps
    // one, giving up to 25 distinct keys.
    for (int phase = 1; phase <= 5; phase++) for (int variant = 0; variant < 2; variant++)
      keys.addAll(List.of("boss.sailor.phase_" + phase, "boss.sailor.pattern_" + phase + "_" + variant, DrownedAdmiral.attackKey(phase, variant)));
    // These keys are built at run time rather than written as literals, so the scan above cannot
    // find them.
    for (String word : List.of("direction.sailor.north", "direction.sailor.south", "direction.sailor.east", "direction.sailor.west", "item.sailor.sea_landmarks_map", "item.sailor.expedition_sites_map", "item.sailor.reach_sites_map"))
      keys.add(word);
    // What remains is the keys the language lacks; comparing with the empty set makes a failure
    // list each of them.
    keys.removeIf(Language.m_128107_()::m_6722_);
    assertEquals(Set.of(), keys);
  }

  @Test
  void tablesTemplatesAndWorldsLoad() {
    // Every sailor table named in the world data must load as an object other than the shared
    // LootTable.f_79105_.
    for (ResourceLocation table : WorldData.entries("loot_tables").keySet())
      if (table.m_135827_().equals("sailor")) assertNotSame(LootTable.f_79105_, HOST.server.m_278653_().m_278676_(table), table.toString());
    assertEquals(51, HOST.server.structures.m_230359_(new ResourceLocation("sailor", "admiral_citadel")).m_163801_().m_123341_());
    // The three reach rooms are checked against one shared value, 17, while the citadel expects
    // 51.
    for (String room : List.of("reach_waystation", "reach_bonevault", "reach_tidal_shrine")) assertEquals(17, HOST.server.structures.m_230359_(new ResourceLocation("sailor", room)).m_163801_().m_123341_());
    // Exactly four biomes must carry the sailor:drowned_reach tag; adding or dropping one fails
    // here.
    assertEquals(4, StreamSupport.stream(ForgeRegistry.of(ForgeRegistries.Keys.BIOMES).holders().spliterator(), false)
      .filter(b -> b.m_203656_(TagKey.m_203882_(ForgeRegistries.Keys.BIOMES, new ResourceLocation("sailor", "drowned_reach")))).count());
    // Each of the three structure tags needs at least one member.
    for (String sites : List.of("sea_landmarks", "expedition_sites", "reach_frontiers"))
      assertTrue(StreamSupport.stream(ForgeRegistry.of(Registries.f_256944_).holders().spliterator(), false).anyMatch(s -> s.m_203656_(TagKey.m_203882_(Registries.f_256944_, new ResourceLocation("sailor", sites)))), sites);
    assertNotNull(HOST.level(new ResourceLocation("sailor", "drowned_reach")));
  }

  @Test
  void theGameTakesTheBookPresetCitadelAndFrontiers() {
    assertTrue(Resources.json("data/sailor/patchouli_books/captains_handbook/book.json").get("use_resource_pack").getAsBoolean(), "Patchouli 1.20 needs the resource pack flag");
    // The category file must sit under assets and no path under data may hold an en_us folder, so
    // the book's text comes only from the resource side.
    assertTrue(Resources.exists("assets/sailor/patchouli_books/captains_handbook/en_us/categories/voyage.json") && Resources.list("data").stream().noneMatch(p -> p.contains("/en_us/")));
    // Exactly these two presets, in this order; a third preset or a swapped order fails.
    assertEquals(List.of("minecraft:normal", "sailor:ocean_raft"), WorldData.presets().stream().map(p -> p.m_203543_().get().m_135782_().toString()).toList());
    assertTrue(Language.m_128107_().m_6722_("generator.sailor.ocean_raft"));
    ServerLevel reach = HOST.level(new ResourceLocation("sailor", "drowned_reach"));
    // Runs before the floor checks so whatever prepare builds around the four spots is in place;
    // the block under each spot must have a shape that is not empty.
    DrownedReach.prepare(reach);
    for (BlockPos spot : List.of(DrownedReach.ARRIVAL, DrownedReach.GATE, DrownedReach.ALTAR, new BlockPos(0, 71, -9)))
      assertFalse(reach.m_8055_(spot.m_7495_()).m_60812_(reach, spot.m_7495_()).m_83281_(), "a floor under " + spot);
    TagKey<Structure> frontiers = TagKey.m_203882_(Registries.f_256944_, new ResourceLocation("sailor", "reach_frontiers"));
    TagKey<Biome> reachBiomes = TagKey.m_203882_(ForgeRegistries.Keys.BIOMES, new ResourceLocation("sailor", "drowned_reach"));
    // For every frontier structure and every reach biome, the biome must also carry the
    // minecraft-namespace tag has_structure/ plus the structure's path, so a structure sailor:x
    // needs minecraft:has_structure/x on each reach biome.
    for (Holder.Reference<Structure> site : ForgeRegistry.of(Registries.f_256944_).holders()) if (site.m_203656_(frontiers))
      for (Holder.Reference<Biome> biome : ForgeRegistry.of(ForgeRegistries.Keys.BIOMES).holders()) if (biome.m_203656_(reachBiomes))
        assertTrue(biome.m_203656_(TagKey.m_203882_(ForgeRegistries.Keys.BIOMES, new ResourceLocation("has_structure/" + site.m_203543_().get().m_135782_().m_135815_()))), site.m_203543_() + " in " + biome.m_203543_());
  }

  @Test
  void theHandbooksRecipesHoldItsIngredients() {
    Map<String, String> recipes = new TreeMap<>();
    // Each recipe is keyed by its result item and valued by the first item of each ingredient,
    // sorted and joined with spaces; a later recipe with the same result replaces the earlier one.
    for (var recipe : HOST.server.m_129894_().m_44051_())
      recipes.put(recipe.m_5874_(null, null).m_41720_().toString(), recipe.m_7527_().stream().map(i -> i.m_43908_()[0].m_41720_().toString()).sorted().collect(Collectors.joining(" ")));
    // The loaded recipes must be exactly these five. Sorting puts minecraft names before sailor
    // ones and repeats side by side, so reach_key reads diamond, ender_eye, nether_star, then four
    // marine_alloy and two sea_glass.
    assertEquals(Map.of("sailor:reach_key", "minecraft:diamond minecraft:ender_eye minecraft:nether_star" + " sailor:marine_alloy".repeat(4) + " sailor:sea_glass".repeat(2),
      "sailor:tideguard", "minecraft:heart_of_the_sea sailor:admiral_heart" + " sailor:marine_alloy".repeat(4) + " sailor:sea_glass".repeat(3),
      "sailor:rope", "minecraft:string", "sailor:sailcloth", "minecraft:white_wool", "minecraft:iron_nugget", "sailor:metal_scrap"), recipes, "no conditioned recipe loads without its item");
  }
}
