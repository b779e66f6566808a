/*
 * Tests the sailor items through one host shared by the class. The player is placed once at (0.5,
 * 63, 0.5) with yaw and pitch 0. Before each test the inventory is cleared, f_35937_ is turned
 * off, debris near the origin is removed and one tick runs, so every test begins empty-handed with
 * nothing in sonar or hook range. Tests hold a stack, use it in the main hand, then read counts,
 * cooldowns, the last action bar key and its arguments, and the sounds and particles the host
 * level records.
 */
package com.welrania.sailor;

import static org.junit.jupiter.api.Assertions.*;

import com.google.gson.*;
import java.util.*;
import net.minecraft.network.chat.contents.*;
import net.minecraft.util.*;
import net.minecraft.world.*;
import net.minecraft.world.effect.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.storage.loot.*;
import net.minecraft.world.level.storage.loot.parameters.*;
import net.minecraft.world.phys.*;
import org.junit.jupiter.api.*;
import standin.Host;

class ItemsTest {
  static final Host HOST = Game.start();
  static final Item DIAMOND = ModConnections.resolve("minecraft:diamond");

  @BeforeAll
  static void atSea() { HOST.dismount(); HOST.player.m_6021_(0.5, 63, 0.5); HOST.player.m_146922_(0); HOST.player.m_146926_(0); }

  @BeforeEach
  void emptyHanded() {
    HOST.player.m_150109_().m_6211_();
    HOST.player.m_150110_().f_35937_ = false;
    // Clears debris with x and z from -200 to 200 and y from 0 to 200, so one test's debris cannot
    // answer another test's sonar or hook.
    HOST.overworld().m_6443_(DebrisEntity.class, new AABB(-200, 0, -200, 200, 200, 200), d -> true).forEach(DebrisEntity::m_146870_);
    HOST.tick(1);
  }

  static int count(ItemLike item) {
    // Sums stack sizes over the list f_35974_ only; stacks of 3 and 5 of one item give 8.
    return HOST.player.m_150109_().f_35974_.stream().filter(s -> s.m_150930_(item.m_5456_())).mapToInt(ItemStack::m_41613_).sum();
  }

  /**
   * Arguments of the last action bar line; it throws when nothing was sent or the line is not
   * translatable.
   */
  static Object[] args() { return ((TranslatableContents) HOST.player.actionBar.get(HOST.player.actionBar.size() - 1).m_214077_()).m_237523_(); }

  static DebrisEntity debris(double x, double z) {
    // Spawned at y 63, the player's height, so only x and z set its distance.
    DebrisEntity debris = new DebrisEntity(HOST.overworld(), x, 63, z);
    HOST.overworld().m_7967_(debris);
    return debris;
  }

  @Test
  void salvageBundleRollsItsTableAndBonusChances() {
    // The list names one mod that is not loaded, and only the diamonds are counted.
    SailorConfig.BONUS_LOOT.set(List.of("minecraft:diamond", "create:zinc_ingot"));
    ItemStack bundles = Game.hold(HOST, Sailor.SALVAGE.get(), 2);
    HOST.use(InteractionHand.MAIN_HAND);
    // One of the two bundles is used and the other stays.
    assertEquals(1, bundles.m_41613_());
    assertTrue(count(Sailor.ROPE.get()) + count(Sailor.SAILCLOTH.get()) + count(Sailor.SCRAP.get()) + count(Sailor.SEA_GLASS.get()) + count(Sailor.MARINE_ALLOY.get()) > 0);
    // With f_35937_ on, the one bundle held each pass is kept, so 400 rolls cost nothing, and
    // clearing each pass keeps every roll's count separate while the totals add up.
    HOST.player.m_150110_().f_35937_ = true;
    int parcels = 0, diamonds = 0;
    for (int i = 0; i < 400; i++) {
      HOST.player.m_150109_().m_6211_();
      Game.hold(HOST, Sailor.SALVAGE.get(), 1);
      HOST.use(InteractionHand.MAIN_HAND);
      parcels += HOST.player.m_150109_().f_35974_.stream().filter(s -> s.m_41720_() instanceof ParcelItem).count();
      diamonds += count(DIAMOND);
    }
    assertEquals(1, count(Sailor.SALVAGE.get()));
    // Parcels are counted as stacks, so 30 to 95 over 400 rolls means roughly 7.5% to 24% of rolls
    // give one.
    assertTrue(parcels > 30 && parcels < 95, "parcels " + parcels);
    assertTrue(diamonds > 15 && diamonds < 70, "diamonds " + diamonds);
    assertTrue(HOST.overworld().sounds.stream().anyMatch(s -> s.startsWith("minecraft:block.barrel.open")));
  }

  @Test
  void cargoCratesOpenTheirTablesConnectionsAndParcels() {
    for (Item cargo : List.of(Sailor.SUPPLY_CARGO.get(), Sailor.ENGINEERING_CARGO.get(), Sailor.EXPEDITION_CARGO.get())) {
      HOST.player.m_150109_().m_6211_();
      ItemStack crates = Game.hold(HOST, cargo, 3);
      HOST.use(InteractionHand.MAIN_HAND);
      assertEquals(2, crates.m_41613_());
      // With no connected mod installed, each crate still gives at least one emerald.
      assertTrue(count(Items.f_42616_) >= 1, "an emerald when no connected mod is installed");
      assertTrue(HOST.player.m_150109_().f_35974_.stream().anyMatch(s -> s.m_41720_() instanceof ParcelItem));
    }
    assertTrue(HOST.overworld().sounds.stream().anyMatch(s -> s.startsWith("minecraft:block.chest.open")));
  }

  @Test
  void supplyKitsGiveTheirContentsWithACooldown() {
    ItemStack kits = Game.hold(HOST, Sailor.NETHER_KIT.get(), 2);
    HOST.use(InteractionHand.MAIN_HAND);
    // Using one of two kits leaves 1 and gives 10, 1 and 4 of the three items.
    assertEquals(List.of(1, 10, 1, 4), List.of(kits.m_41613_(), count(Items.f_41999_), count(Items.f_42409_), count(Items.f_42530_)));
    assertTrue(HOST.player.m_36335_().m_41519_(Sailor.NETHER_KIT.get()));
    HOST.tick(10);
    // The cooldown is over within 10 ticks.
    assertFalse(HOST.player.m_36335_().m_41519_(Sailor.NETHER_KIT.get()));
    Game.hold(HOST, Sailor.DIVING_KIT.get(), 1);
    HOST.use(InteractionHand.MAIN_HAND);
    assertEquals(List.of(4, 16), List.of(count(Items.f_42406_), count(Items.f_42000_)));
    assertEquals("minecraft:water_breathing", HOST.player.m_150109_().f_35974_.stream().filter(s -> s.m_150930_(Items.f_42589_)).findFirst().get().m_41783_().m_128461_("Potion"));
  }

  @Test
  void depthGaugeReportsDepthFloorAndHeight() {
    Game.hold(HOST, Sailor.DEPTH_GAUGE.get(), 1);
    HOST.use(InteractionHand.MAIN_HAND);
    assertEquals("message.sailor.depth", Game.last(HOST.player.actionBar));
    // At y 63 over the sea the three arguments are 32, 31 and 63, the last being the player's
    // height.
    assertArrayEquals(new Object[] { 32, 31, 63 }, args());
  }

  @Test
  void sonarNamesTheNearestDebrisAndItsDirection() {
    Game.hold(HOST, Sailor.SALVAGE_SONAR.get(), 1);
    HOST.use(InteractionHand.MAIN_HAND);
    assertEquals("message.sailor.sonar_empty", Game.last(HOST.player.actionBar));
    assertTrue(HOST.player.m_36335_().m_41519_(Sailor.SALVAGE_SONAR.get()));
    // Waits out the sonar cooldown so the next use is not refused.
    HOST.tick(40);
    // From the player at (0.5, 0.5) this debris is 10 east and 4 north, about 10.77 away, reported
    // as 11 and as east because the x offset is larger; the second debris is 41 away and only adds
    // to the count of 2.
    DebrisEntity nearest = debris(10.5, -3.5);
    debris(-40.5, 0.5);
    HOST.use(InteractionHand.MAIN_HAND);
    Object[] args = args();
    assertEquals(2, args[0]);
    assertEquals(11L, args[2]);
    assertEquals("direction.sailor.east", Game.key((net.minecraft.network.chat.Component) args[3]));
    nearest.m_146870_();
    // After the nearest is removed this one is 10 west and 10 north, a tie, and the expected
    // answer is north.
    debris(-9.5, -9.5);
    HOST.tick(40);
    HOST.use(InteractionHand.MAIN_HAND);
    assertEquals("direction.sailor.north", Game.key((net.minecraft.network.chat.Component) args()[3]), "a tie goes to north or south");
  }

  @Test
  void hookReelsTheNearestDebrisInItsConeWithin14Blocks() {
    ItemStack hook = Game.hold(HOST, Sailor.HOOK.get(), 1);
    // Facing yaw 0, aside is 5 across and 8.7 ahead, about 10 away yet outside the cone, while
    // beyond is 15.1 straight ahead, past 14; with only these two the hook finds nothing and takes
    // no damage.
    DebrisEntity aside = debris(5.5, 9.2), beyond = debris(0.5, 15.6);
    HOST.use(InteractionHand.MAIN_HAND);
    assertEquals("message.sailor.hook_empty", Game.last(HOST.player.actionBar));
    assertEquals(0, hook.m_41773_());
    DebrisEntity ahead = debris(0.5, 8.5);
    HOST.use(InteractionHand.MAIN_HAND);
    assertEquals(1, hook.m_41773_());
    assertTrue(HOST.player.m_36335_().m_41519_(Sailor.HOOK.get()));
    HOST.tick(2);
    // After two ticks only the debris ahead has moved toward the player; the other two keep their
    // z.
    assertTrue(ahead.m_20189_() < 8.2 && aside.m_20189_() > 9 && beyond.m_20189_() > 15);
    // The reel must leave exactly 12 crit particles.
    assertEquals(12, HOST.overworld().particles.stream().filter(p -> p.startsWith("minecraft:crit")).count());
  }

  @Test
  void tideguardGivesThreeEffectsThenCoolsDown() {
    Game.hold(HOST, Sailor.TIDEGUARD.get(), 1);
    assertEquals(InteractionResult.CONSUME, HOST.use(InteractionHand.MAIN_HAND).m_19089_());
    // Durations in ticks: 1200, 400 and 200.
    assertEquals(List.of(1200, 400, 200), List.of(MobEffects.f_19608_, MobEffects.f_19593_, MobEffects.f_19606_).stream().map(e -> HOST.player.m_21124_(e).m_19557_()).toList());
    HOST.tick(2399);
    // 2399 ticks after use it is still cooling and passes; one more tick makes 2400 and it works
    // again.
    assertEquals(InteractionResult.PASS, HOST.use(InteractionHand.MAIN_HAND).m_19089_());
    HOST.tick(1);
    assertEquals(InteractionResult.CONSUME, HOST.use(InteractionHand.MAIN_HAND).m_19089_());
  }

  @Test
  void instabuildKeepsEveryHandOut() {
    // With f_35937_ on, each of the four items keeps both of its two stacks after use.
    HOST.player.m_150110_().f_35937_ = true;
    for (Item item : List.of(Sailor.SALVAGE.get(), Sailor.SUPPLY_CARGO.get(), Sailor.MATERIALS_PARCEL.get(), Sailor.DIVING_KIT.get())) {
      ItemStack stack = Game.hold(HOST, item, 2);
      HOST.use(InteractionHand.MAIN_HAND);
      assertEquals(2, stack.m_41613_(), item.toString());
    }
  }

  @Test
  void selectParcelPoolsAndCodec() {
    Serializer<?> codec = ParcelLootFunction.SELECT.get().m_79331_();
    JsonObject json = new JsonObject();
    // Reading an empty object gives a function that writes its pool as "all"; an unknown pool name
    // such as "treasure" is rejected with JsonParseException.
    ParcelLootFunction all = (ParcelLootFunction) codec.m_7561_(json, null);
    new ParcelLootFunction.Codec().m_6170_(json, all, null);
    assertEquals("all", json.get("pool").getAsString());
    json.addProperty("pool", "treasure");
    assertThrows(JsonParseException.class, () -> codec.m_7561_(json, null));
    // A fixed seed of 7 makes the 100 rolls repeat from run to run.
    LootContext context = new LootContext(new LootParams.Builder(HOST.overworld()).m_287286_(LootContextParams.f_81460_, Vec3.f_82478_).m_287235_(LootContextParamSets.f_81411_), RandomSource.m_216335_(7));
    Set<Item> supplies = new HashSet<>(), engineering = new HashSet<>();
    for (int i = 0; i < 100; i++) {
      supplies.add(new ParcelLootFunction("supplies").apply(ItemStack.f_41583_, context).m_41720_());
      engineering.add(new ParcelLootFunction("engineering").apply(ItemStack.f_41583_, context).m_41720_());
    }
    // The supplies pool gives both parcel kinds across 100 rolls, the engineering pool only
    // materials.
    assertEquals(Set.of(Sailor.MATERIALS_PARCEL.get(), Sailor.PROVISIONS_PARCEL.get()), supplies);
    assertEquals(Set.of(Sailor.MATERIALS_PARCEL.get()), engineering);
  }

  @Test
  void parcelsFallBackWhenNoMaterialResolves() {
    // With nothing of this kind resolvable in the host, the roll falls back to 4 redstone and 4
    // quartz, and the kind reports itself unavailable.
    List<ItemStack> fallback = ResourceParcels.roll(ResourceParcels.Kind.CREATE, RandomSource.m_216335_(1));
    assertEquals("[4 minecraft:redstone, 4 minecraft:quartz]", fallback.toString());
    assertFalse(ResourceParcels.Kind.CREATE.available());
  }

  @Test
  void handbookAndShipsWithoutTheOtherMods() {
    Game.hold(HOST, Sailor.MANUAL.get(), 1);
    HOST.use(InteractionHand.MAIN_HAND);
    ItemStack book = HOST.player.m_21205_();
    assertSame(book, HOST.player.openedBook);
    List<String> pages = book.m_41783_().m_128437_("pages", 8).stream().map(net.minecraft.nbt.Tag::m_7916_).toList();
    // Without the other mods, the written book opens and leaves out the shipbuilding and
    // Create-with-AE2 pages.
    assertTrue(pages.get(0).contains("WELCOME ABOARD") && pages.stream().noneMatch(p -> p.contains("SHIPBUILDING") || p.contains("CREATE + AE2")));
    // Each page's plain text must be 220 characters or fewer.
    assertTrue(pages.stream().allMatch(p -> net.minecraft.network.chat.Component.Serializer.m_130701_(p).getString().length() <= 220));
    assertTrue(ShipBlueprint.layout().isEmpty() && !ShipBlueprint.canPlace(HOST.overworld(), net.minecraft.core.BlockPos.f_121853_));
    assertFalse(ShipCompat.isShipyard(HOST.overworld(), 1_000_000, 0));
    // With no ship holding the block, the block centre comes back unchanged: block (2, 3, 4) gives
    // (2.5, 3.5, 4.5).
    assertEquals(new Vec3(2.5, 3.5, 4.5), ShipCompat.worldPosition(HOST.overworld(), new net.minecraft.core.BlockPos(2, 3, 4)));
  }
}
