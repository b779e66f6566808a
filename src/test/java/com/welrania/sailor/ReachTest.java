/*
 * Tests the Drowned Reach dimension on one shared host. It covers travel by key and gate with a
 * cooldown and a recorded return point, fallback arrival spots, the admiral boss's summon rules,
 * phases, ward, reinforcements, death and saved state, and the pure rule helpers on
 * DrownedAdmiral. It also covers the five creature kinds, ervanium armour and wings, charts, and
 * refused respawn blocks. home runs before every test and puts the player back in the overworld at
 * (0.5, 63, 0.5), out of any vehicle. It then ticks 61 times so the 60-tick travel cooldown seen
 * in the key test has run out.
 */
package com.welrania.sailor;

import static org.junit.jupiter.api.Assertions.*;

import java.util.*;
import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.nbt.*;
import net.minecraft.network.chat.contents.*;
import net.minecraft.resources.*;
import net.minecraft.server.level.*;
import net.minecraft.world.*;
import net.minecraft.world.damagesource.*;
import net.minecraft.world.effect.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.entity.monster.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.phys.*;
import net.minecraftforge.registries.*;
import org.junit.jupiter.api.*;
import standin.Host;

class ReachTest {
  static final Host HOST = Game.start();
  static final ServerLevel HOME = HOST.overworld(), REACH = HOST.level(new ResourceLocation("sailor", "drowned_reach"));

  /**
   * Builds a damage source from a vanilla damage type id such as "in_fire" or "drown".
   */
  static DamageSource source(String type) { return HOST.player.m_269291_().m_269079_(ResourceKey.m_135785_(ForgeRegistries.Keys.DAMAGE_TYPES, new ResourceLocation(type))); }

  @BeforeEach
  void home() {
    // Only changes dimension when needed; otherwise the move below is enough.
    if (HOST.player.m_9236_() != HOME) HOST.player.m_8999_(HOME, 0.5, 63, 0.5, 0, 0);
    HOST.dismount();
    HOST.player.m_6021_(0.5, 63, 0.5);
    HOST.player.m_150109_().m_6211_();
    HOST.player.m_21153_(20);
    HOST.tick(61);
  }

  @Test
  void keyTravelsToTheReachAndBackHome() {
    HOST.player.m_6021_(100.5, 63, 50.5);
    Game.hold(HOST, Sailor.REACH_KEY.get(), 1);
    HOST.use(InteractionHand.MAIN_HAND);
    assertSame(REACH, HOST.player.m_9236_());
    // Arrival is fixed at (0.5, 71, 18.5) whatever the starting x and z.
    assertEquals(new Vec3(0.5, 71, 18.5), HOST.player.m_20182_());
    assertEquals("message.sailor.reach_arrival", Game.last(HOST.player.chat));
    assertTrue(REACH.m_8055_(DrownedReach.ALTAR).m_60713_(Sailor.ADMIRAL_ALTAR.get()) && REACH.m_8055_(DrownedReach.GATE).m_60713_(Sailor.REACH_GATE.get()));
    assertTrue(REACH.m_8055_(new BlockPos(40, 70, 1)).m_60713_(Blocks.f_50735_) && REACH.m_8055_(new BlockPos(0, 70, -56)).m_60713_(Blocks.f_50735_));
    REACH.m_7731_(DrownedReach.GATE, Blocks.f_50016_.m_49966_(), 3);
    REACH.m_7731_(DrownedReach.ALTAR, Blocks.f_50016_.m_49966_(), 3);
    REACH.m_8895_().m_78151_();
    DrownedReach.prepare(REACH);
    // prepare rebuilds the gate every time but the altar only once, so after clearing, the gate
    // returns and the altar spot stays empty.
    assertTrue(REACH.m_8055_(DrownedReach.GATE).m_60713_(Sailor.REACH_GATE.get()) && REACH.m_8055_(DrownedReach.ALTAR).m_60795_(), "built once; the gate comes back");
    REACH.m_7731_(DrownedReach.ALTAR, Sailor.ADMIRAL_ALTAR.get().m_49966_(), 3);
    // Travelling again at once is refused because of the 3 second (60 tick) cooldown.
    assertFalse(DrownedReach.travel(HOST.player), "3 s travel cooldown");
    HOST.tick(60);
    HOST.use(InteractionHand.MAIN_HAND);
    assertSame(HOME, HOST.player.m_9236_());
    // Going home restores the x and z recorded when the player left (100.5, 50.5).
    assertEquals(100.5, HOST.player.m_20185_());
    assertEquals(50.5, HOST.player.m_20189_());
  }

  @Test
  void gateNeedsTheKeyOutsideTheReachAndRidersMayNotTravel() {
    HOME.m_46597_(new BlockPos(3, 63, 3), Sailor.REACH_GATE.get().m_49966_());
    // Outside the Reach, the gate refuses a player without the key.
    assertEquals(InteractionResult.FAIL, HOST.useOn(new BlockPos(3, 63, 3), Direction.UP));
    assertEquals("message.sailor.key_required", Game.last(HOST.player.actionBar));
    RaftEntity raft = new RaftEntity(Sailor.RAFT.get(), HOME);
    raft.m_6034_(0.5, 62.9, 0.5);
    HOME.m_7967_(raft);
    HOST.ride(raft);
    // Riding a raft blocks travel even with nothing else wrong.
    assertFalse(DrownedReach.travel(HOST.player));
    assertEquals("message.sailor.travel_dismount", Game.last(HOST.player.actionBar));
    HOST.dismount();
    Game.hold(HOST, Sailor.REACH_KEY.get(), 1);
    HOST.useOn(new BlockPos(3, 63, 3), Direction.UP);
    assertSame(REACH, HOST.player.m_9236_());
    HOST.tick(60);
    // Inside the Reach the gate needs no key: an empty hand is enough to go home.
    HOST.hold(ItemStack.f_41583_);
    HOST.useOn(DrownedReach.GATE, Direction.UP);
    assertSame(HOME, HOST.player.m_9236_());
  }

  @Test
  void returnHomeFallsBackToSpawnForBadOrigins() {
    CompoundTag origin = new CompoundTag();
    HOST.player.getPersistentData().m_128469_("PlayerPersisted").m_128365_("SailorReachReturn", origin);
    HOST.player.getPersistentData().m_128365_("PlayerPersisted", HOST.player.getPersistentData().m_128469_("PlayerPersisted"));
    // Four bad return records: the Reach itself, an unknown dimension, a NaN x and an x of 4.0E7.
    // Each must still send the player home, but to x 0.5.
    for (String bad : List.of("sailor:drowned_reach", "sailor:nowhere", "minecraft:overworld NaN", "minecraft:overworld far")) {
      origin.m_128359_("Dimension", bad.split(" ")[0]);
      // Valid cases use x 300.5, so a pass at 0.5 shows the fallback was used.
      origin.m_128347_("X", bad.endsWith("NaN") ? Double.NaN : bad.endsWith("far") ? 4.0E7 : 300.5);
      origin.m_128347_("Y", 63);
      HOST.player.m_8999_(REACH, 0.5, 71, 18.5, 0, 0);
      assertTrue(DrownedReach.returnHome(HOST.player), bad);
      assertEquals(0.5, HOST.player.m_20185_(), bad);
    }
    // A 3 by 3 floor at y 70 plus a two-block column at y 71 and 72 on the centre.
    for (int dx = -1; dx <= 1; dx++) for (int dz = -1; dz <= 1; dz++) HOME.m_46597_(new BlockPos(600 + dx, 70, dz), Blocks.f_50069_.m_49966_());
    HOME.m_46597_(new BlockPos(600, 71, 0), Blocks.f_50069_.m_49966_());
    HOME.m_46597_(new BlockPos(600, 72, 0), Blocks.f_50069_.m_49966_());
    // Asking for (600, 71, 0) gives (600, 73, 0), on top of the column, rather than a free spot
    // beside it.
    assertEquals(new BlockPos(600, 73, 0), DrownedReach.safeArrival(HOME, new BlockPos(600, 71, 0)), "rising in place beats stepping aside");
    BlockPos open = DrownedReach.safeArrival(HOME, new BlockPos(800, 40, 0));
    // With nothing solid around (800, 40, 0), arrival goes to y 64 and a platform block is placed
    // underneath.
    assertEquals(new BlockPos(800, 64, 0), open);
    assertTrue(HOME.m_8055_(open.m_7495_()).m_60713_(Blocks.f_50705_), "an emergency platform");
  }

  /**
   * Enters the Reach, holds two seals, uses the altar, and returns the first living admiral within
   * 96 blocks, or null if none.
   */
  static DrownedAdmiral summon() {
    HOST.player.m_8999_(REACH, 0.5, 71, 18.5, 0, 0);
    Game.hold(HOST, Sailor.ADMIRAL_SEAL.get(), 2);
    HOST.useOn(DrownedReach.ALTAR, Direction.UP);
    List<DrownedAdmiral> bosses = REACH.m_6443_(DrownedAdmiral.class, new AABB(DrownedReach.ALTAR).m_82400_(96), Entity::m_6084_);
    return bosses.isEmpty() ? null : bosses.get(0);
  }

  @Test
  void altarSummonsOneAdmiralWithASeal() {
    HOST.player.m_8999_(REACH, 0.5, 71, 18.5, 0, 0);
    DrownedReach.prepare(REACH);
    // Clears admirals left by earlier tests, since only one may be active at a time.
    REACH.m_6443_(DrownedAdmiral.class, new AABB(DrownedReach.ALTAR).m_82400_(96), Entity::m_6084_).forEach(Entity::m_146870_);
    HOST.hold(ItemStack.f_41583_);
    assertEquals(InteractionResult.FAIL, HOST.useOn(DrownedReach.ALTAR, Direction.UP));
    assertEquals("message.sailor.seal_required", Game.last(HOST.player.actionBar));
    assertTrue(REACH.m_6443_(DrownedAdmiral.class, new AABB(DrownedReach.ALTAR).m_82400_(96), Entity::m_6084_).isEmpty());
    // A block at (0, 71, -9) obstructs the summon; it is removed again before the next try.
    REACH.m_46597_(new BlockPos(0, 71, -9), Blocks.f_50069_.m_49966_());
    assertNull(summon());
    assertEquals("message.sailor.boss_obstructed", Game.last(HOST.player.actionBar));
    REACH.m_46597_(new BlockPos(0, 71, -9), Blocks.f_50016_.m_49966_());
    HOST.server.difficulty = Difficulty.PEACEFUL;
    assertNull(summon());
    assertEquals("message.sailor.boss_peaceful", Game.last(HOST.player.actionBar));
    HOST.server.difficulty = Difficulty.NORMAL;
    DrownedAdmiral admiral = summon();
    assertNotNull(admiral);
    // A successful summon takes one of the two seals.
    assertEquals(1, HOST.player.m_21205_().m_41613_());
    assertEquals(800, admiral.m_21223_());
    summon();
    assertEquals("message.sailor.boss_active", Game.last(HOST.player.actionBar));
    // Refused because an admiral is already active; summon refills to two and the refusal keeps
    // both.
    assertEquals(2, HOST.player.m_21205_().m_41613_(), "a refused summon keeps the seal");
    HOME.m_46597_(new BlockPos(9, 63, 9), Sailor.ADMIRAL_ALTAR.get().m_49966_());
    HOST.player.m_8999_(HOME, 9.5, 64, 9.5, 0, 0);
    HOST.useOn(new BlockPos(9, 63, 9), Direction.UP);
    // An altar outside the Reach refuses with the location message.
    assertEquals("message.sailor.altar_location", Game.last(HOST.player.actionBar));
    admiral.m_146870_();
  }

  @Test
  void admiralIntroPhasesWardReinforcementsAndDeath() {
    HOST.player.m_8999_(REACH, 0.5, 71, 18.5, 0, 0);
    DrownedReach.prepare(REACH);
    REACH.m_6443_(DrownedAdmiral.class, new AABB(DrownedReach.ALTAR).m_82400_(96), Entity::m_6084_).forEach(Entity::m_146870_);
    HOST.tick(21);
    DrownedAdmiral admiral = summon();
    // Stands near the admiral so its melee can reach.
    HOST.player.m_6021_(0.5, 71, -7);
    // During the 80-tick intro the admiral takes no damage from a hit of 50.
    assertFalse(HOST.attack(admiral, 50), "no damage during the intro");
    HOST.tick(80);
    assertEquals(0, admiral.introTicks());
    assertEquals(20, HOST.player.m_21223_(), "no melee during the intro");
    HOST.tick(1);
    // The reading drops from 20 to 4 on the first tick after the intro.
    assertEquals(4, HOST.player.m_21223_(), "its melee strikes once the intro ends");
    HOST.player.m_6021_(0.5, 71, 18.5);
    HOST.player.m_21153_(20);
    assertFalse(HOST.player.bossBars.isEmpty());
    HOST.attack(admiral, 200);
    // A hit of 200 takes only 90: 800 - 90 = 710.
    assertEquals(710, admiral.m_21223_(), "hits are capped at 90");
    // A second 90 brings it to 620, past the 640 mark (80% of 800) where phaseFor switches to 2.
    HOST.attack(admiral, 90);
    HOST.tick(1);
    assertEquals(2, admiral.phase());
    assertEquals(40, admiral.wardTicks());
    assertEquals(BossEvent.BossBarColor.BLUE, HOST.player.bossBars.get(0).m_18862_());
    assertFalse(HOST.attack(admiral, 10));
    // Exactly one drowned marked with SailorAdmiralOwner spawns as reinforcement.
    assertEquals(1, REACH.m_6443_(Drowned.class, admiral.m_20191_().m_82400_(64), d -> d.getPersistentData().m_128403_("SailorAdmiralOwner")).size());
    assertEquals(2, admiral.castingPhase(), "a fresh phase casts at once");
    assertEquals(DrownedAdmiral.attackKey(2, admiral.castingVariant()), Game.last(HOST.player.actionBar));
    // Saves and reloads into a fresh admiral to show the phase survives.
    CompoundTag saved = admiral.m_20240_(new CompoundTag());
    DrownedAdmiral loaded = Sailor.ADMIRAL.get().m_20615_(REACH);
    loaded.m_20258_(saved);
    assertEquals(2, loaded.phase());
    // 40 ticks end the ward, so the kill goes through; death removes every drowned within 96, the
    // boss bar and leaves the three drops.
    HOST.tick(40);
    admiral.m_6469_(source("generic_kill"), 1000);
    assertTrue(REACH.m_6443_(Drowned.class, admiral.m_20191_().m_82400_(96), d -> true).isEmpty());
    assertTrue(HOST.player.bossBars.isEmpty());
    List<Object> drops = REACH.m_6443_(net.minecraft.world.entity.item.ItemEntity.class, admiral.m_20191_().m_82400_(2), e -> true).stream().map(e -> (Object) e.m_32055_().m_41720_()).toList();
    assertTrue(drops.containsAll(List.of(Sailor.ERVANIUM_ORE_ITEM.get(), Sailor.ADMIRAL_HEART.get(), Sailor.ADMIRAL_TROPHY.get())), drops.toString());
    HOST.tick(21);
    assertNotNull(summon(), "its death freed the arena");
  }

  @Test
  void admiralRules() {
    // Health 641 of 800 is phase 1 and 640 is phase 2; 481 is still 2; zero and negative health
    // both give 5.
    assertEquals(List.of(1, 2, 2, 5, 5), List.of(641F, 640F, 481F, 0F, -5F).stream().map(h -> DrownedAdmiral.phaseFor(h, 800)).toList());
    assertEquals("message.sailor.attack_3_alternate", DrownedAdmiral.attackKey(3, 1));
    Vec3 ahead = new Vec3(0, 0, 1);
    // Arguments are phase, variant, offset from the admiral, its facing, and a flag. Phase 1
    // variant 0 reaches 3 blocks to the side but not 6; variant 1 reaches 10 to the side but not
    // (5, 0, 5).
    assertTrue(DrownedAdmiral.patternHits(1, 0, new Vec3(3, 0, 0), ahead, false) && !DrownedAdmiral.patternHits(1, 0, new Vec3(6, 0, 0), ahead, false));
    assertTrue(DrownedAdmiral.patternHits(1, 1, new Vec3(-10, 0, 0), ahead, false) && !DrownedAdmiral.patternHits(1, 1, new Vec3(5, 0, 5), ahead, false));
    // Phase 2 variant 1 hits at 9 but not at 6.5; variant 0 hits at zero offset only when the flag
    // is true.
    assertTrue(DrownedAdmiral.patternHits(2, 1, new Vec3(9, 0, 0), ahead, false) && !DrownedAdmiral.patternHits(2, 1, new Vec3(6.5, 0, 0), ahead, false));
    assertTrue(DrownedAdmiral.patternHits(2, 0, Vec3.f_82478_, ahead, true) && !DrownedAdmiral.patternHits(2, 0, Vec3.f_82478_, ahead, false));
    // Phase 3 variant 1 reaches 17 ahead, variant 0 misses 5 behind; phase 4 hits 8 and 3 to the
    // side; phase 6 hits nothing.
    assertTrue(DrownedAdmiral.patternHits(3, 1, new Vec3(0, 0, 17), ahead, false) && !DrownedAdmiral.patternHits(3, 0, new Vec3(0, 0, -5), ahead, false));
    assertTrue(DrownedAdmiral.patternHits(4, 1, new Vec3(8, 0, 0), ahead, false) && DrownedAdmiral.patternHits(4, 0, new Vec3(3, 0, 0), ahead, false));
    assertTrue(DrownedAdmiral.patternHits(5, 1, new Vec3(30, 0, 30), ahead, true) && !DrownedAdmiral.patternHits(6, 0, Vec3.f_82478_, ahead, true));
    // Out-of-range saved values: phase 9 loads as 5, intro 500 as 80 and ward 300 saves back as
    // 49.
    CompoundTag tag = new CompoundTag();
    tag.m_128405_("SailorAdmiralPhase", 9);
    tag.m_128405_("SailorAdmiralIntro", 500);
    tag.m_128405_("SailorAdmiralWard", 300);
    DrownedAdmiral loaded = Sailor.ADMIRAL.get().m_20615_(REACH);
    loaded.m_7378_(tag);
    assertEquals(80, loaded.introTicks());
    assertEquals(49, loaded.m_20240_(new CompoundTag()).m_128451_("SailorAdmiralWard"));
    assertEquals(5, loaded.m_20240_(new CompoundTag()).m_128451_("SailorAdmiralPhase"));
    // With no intro key, loading gives no intro at all.
    tag.m_128473_("SailorAdmiralIntro");
    loaded.m_7378_(tag);
    assertEquals(0, loaded.introTicks());
  }

  @Test
  void reachCreaturesFindThePlayerCloseInAndStrikeByKind() {
    // Expected max health and ability hit per kind; the stalker's ability takes 0 from the player.
    Map<ReachCreature.Kind, Float> health = Map.of(ReachCreature.Kind.RAIDER, 50F, ReachCreature.Kind.STALKER, 36F, ReachCreature.Kind.WISP, 24F, ReachCreature.Kind.CORSAIR, 60F, ReachCreature.Kind.RAY, 44F);
    Map<ReachCreature.Kind, Float> ability = Map.of(ReachCreature.Kind.RAIDER, 6F, ReachCreature.Kind.STALKER, 0F, ReachCreature.Kind.WISP, 4F, ReachCreature.Kind.CORSAIR, 8F, ReachCreature.Kind.RAY, 7F);
    HOST.player.m_8999_(REACH, 300.5, 71, 0.5, 0, 0);
    // A stone walkway at y 70 from x 296 to 311 so walkers can reach the player; each creature
    // spawns 10 blocks east.
    for (int x = 296; x < 312; x++) REACH.m_46597_(new BlockPos(x, 70, 0), Blocks.f_50069_.m_49966_());
    for (EntityType<ReachCreature> type : List.of(Sailor.RAIDER.get(), Sailor.STALKER.get(), Sailor.WISP.get(), Sailor.CORSAIR.get(), Sailor.RAY.get())) {
      ReachCreature creature = type.m_20615_(REACH);
      creature.m_6034_(310.5, 71, 0.5);
      REACH.m_7967_(creature);
      List<Float> hits = new ArrayList<>();
      for (int tick = 0; tick < 60; tick++) {
        // Reset to 20 before every tick, so each entry is what that one tick took.
        HOST.player.m_21153_(20);
        HOST.tick(1);
        hits.add(20 - HOST.player.m_21223_());
      }
      ReachCreature.Kind kind = creature.kind();
      assertSame(HOST.player, creature.m_5448_(), kind + " finds the player by its own goals");
      assertEquals(health.get(kind), creature.m_21233_());
      assertEquals(creature.flies(), creature.m_20068_());
      // It must end close to the player and be above y 72 exactly when it flies.
      assertTrue(creature.m_20280_(HOST.player) < 25 && creature.m_20186_() > 72 == creature.flies(), kind + " closes in, flying when it flies");
      // Some hit in the first 59 ticks must equal its attack attribute, except for the wisp.
      assertTrue(kind == ReachCreature.Kind.WISP || hits.subList(0, 59).contains((float) creature.m_21133_(Attributes.f_22281_)), kind + " strikes in melee before its ability");
      // The 60th tick's loss must equal the kind's ability value.
      assertEquals(ability.get(kind), hits.get(59), kind + " uses its ability on the 60th tick");
      if (kind == ReachCreature.Kind.WISP) assertTrue(HOST.player.m_21023_(MobEffects.f_19619_));
      if (kind == ReachCreature.Kind.CORSAIR) assertTrue(HOST.player.m_21023_(MobEffects.f_19597_));
      creature.m_146870_();
    }
  }

  @Test
  void ervaniumArmourProtects() {
    for (Item piece : List.of(Sailor.ERVANIUM_HELMET.get(), Sailor.ERVANIUM_CHESTPLATE.get(), Sailor.ERVANIUM_LEGGINGS.get(), Sailor.ERVANIUM_BOOTS.get()))
      HOST.player.m_8061_(((ArmorItem) piece).m_266204_().m_266308_(), new ItemStack(piece));
    // With all four pieces, fire, wall impact, drowning and a 20-block fall are all refused, and
    // air is back at 300.
    assertFalse(HOST.hurt(source("in_fire"), 5));
    assertFalse(HOST.hurt(source("fly_into_wall"), 5));
    HOST.player.m_20301_(10);
    assertFalse(HOST.hurt(source("drown"), 2));
    assertEquals(300, HOST.player.m_20146_());
    assertFalse(HOST.fall(20));
    HOST.hurt(HOST.player.m_269291_().m_269333_(HOST.player), 10);
    // A hit of 10 leaves 14, 6 taken, while magic 4 takes all 4.
    assertEquals(14, HOST.player.m_21223_(), 1e-4);
    HOST.hurt(source("magic"), 4);
    assertEquals(10, HOST.player.m_21223_(), 1e-4);
    HOST.player.m_8061_(EquipmentSlot.HEAD, ItemStack.f_41583_);
    HOST.player.m_8061_(EquipmentSlot.FEET, ItemStack.f_41583_);
    HOST.hurt(HOST.player.m_269291_().m_269333_(HOST.player), 5);
    // Without helmet and boots, a hit of 5 takes 4, from 10 to 6.
    assertEquals(6, HOST.player.m_21223_(), 1e-4);
    ItemStack wings = new ItemStack(Sailor.ERVANIUM_WINGS.get());
    HOST.player.m_8061_(EquipmentSlot.CHEST, wings);
    // A full 100-tick glide wears the wings by 5 points.
    assertEquals(100, HOST.glide(100));
    assertEquals(5, wings.m_41773_());
    wings.m_41721_(wings.m_41776_() - 1);
    // At one below max damage the wings refuse to glide; a chestplate never glides.
    assertEquals(0, HOST.glide(10), "no flight on the last point");
    HOST.player.m_8061_(EquipmentSlot.CHEST, new ItemStack(Sailor.ERVANIUM_CHESTPLATE.get()));
    assertEquals(0, HOST.glide(10));
    // Clears the remaining armour so later tests start without it.
    for (EquipmentSlot slot : List.of(EquipmentSlot.CHEST, EquipmentSlot.LEGS)) HOST.player.m_8061_(slot, ItemStack.f_41583_);
  }

  @Test
  void chartsMarkTheNearestTaggedSite() {
    Holder<net.minecraft.world.level.levelgen.structure.Structure> wreck = ForgeRegistry.of(Registries.f_256944_).holder(new ResourceLocation("shipwreck"));
    // Two shipwrecks; from the origin the one at (300, 200) is nearer than (-900, 0).
    HOME.structures.add(new ServerLevel.StructureStart(wreck, new BlockPos(300, 40, 200)));
    HOME.structures.add(new ServerLevel.StructureStart(wreck, new BlockPos(-900, 40, 0)));
    ItemStack charts = Game.hold(HOST, Sailor.CHART.get(), 1);
    HOST.use(InteractionHand.MAIN_HAND);
    ItemStack map = HOST.player.m_21205_();
    assertEquals("item.sailor.sea_landmarks_map", Game.key(map.m_41786_()));
    // Tag type 10 is a compound list; the first decoration must sit at x 300.
    assertEquals(300, map.m_41783_().m_128437_("Decorations", 10).m_128728_(0).m_128459_("x"));
    assertEquals("message.sailor.chart_target", Game.last(HOST.player.chat));
    Game.hold(HOST, Sailor.EXPEDITION_CHART.get(), 2);
    // From x 2000 the expedition chart finds nothing, and both charts stay in hand.
    HOST.player.m_6021_(2000.5, 63, 0.5);
    HOST.use(InteractionHand.MAIN_HAND);
    assertEquals("message.sailor.chart_empty", Game.last(HOST.player.actionBar));
    assertEquals(2, HOST.player.m_21205_().m_41613_());
    HOST.player.m_8999_(REACH, 0.5, 71, 18.5, 0, 0);
    // A wreck in the Reach turns the chart into a Reach sites map, read from inventory slot 1.
    REACH.structures.add(new ServerLevel.StructureStart(wreck, new BlockPos(64, 60, 64)));
    HOST.tick(100);
    HOST.use(InteractionHand.MAIN_HAND);
    assertEquals("item.sailor.reach_sites_map", Game.key(HOST.player.m_150109_().f_35974_.get(1).m_41786_()));
  }

  @Test
  void bedsAndAnchorsAreRefusedInTheReach() {
    HOST.player.m_8999_(REACH, 0.5, 71, 18.5, 0, 0);
    // Both respawn blocks are refused inside the Reach with the same message.
    for (Block block : List.of(Blocks.f_50066_, Blocks.f_50724_)) {
      REACH.m_46597_(new BlockPos(2, 71, 18), block.m_49966_());
      assertEquals(InteractionResult.FAIL, HOST.useOn(new BlockPos(2, 71, 18), Direction.UP));
      assertEquals("message.sailor.reach_no_respawn", Game.last(HOST.player.actionBar));
    }
    HOST.player.actionBar.clear();
    HOME.m_46597_(new BlockPos(2, 63, 2), Blocks.f_50066_.m_49966_());
    HOST.player.m_8999_(HOME, 2.5, 64, 3.5, 0, 0);
    HOST.useOn(new BlockPos(2, 63, 2), Direction.UP);
    // A bed at home gives no Reach refusal message, so the action bar stays empty.
    assertTrue(HOST.player.actionBar.isEmpty());
  }
}
