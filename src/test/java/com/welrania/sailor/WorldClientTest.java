/*
 * Covers world generation and client rendering in one session that also loads the
 * sailor:drowned_reach level: seabed caches and reach gardens, the raft, wing and boss renderers,
 * boss bar drawing and the world-creation preset. Render tests read draws(), which flattens a
 * frame into "texture what" strings, so their checks are substring matches on those.
 */
package com.welrania.sailor;

import static org.junit.jupiter.api.Assertions.*;

import com.welrania.sailor.client.*;
import java.util.*;
import net.minecraft.client.gui.*;
import net.minecraft.client.model.*;
import net.minecraft.client.renderer.*;
import net.minecraft.core.*;
import net.minecraft.network.chat.*;
import net.minecraft.resources.*;
import net.minecraft.server.level.*;
import net.minecraft.util.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.levelgen.feature.*;
import net.minecraft.world.level.levelgen.feature.configurations.*;
import net.minecraft.world.level.levelgen.presets.*;
import org.joml.*;
import org.junit.jupiter.api.*;
import standin.Host;

class WorldClientTest {
  static final Host HOST = Game.start();
  static final ServerLevel HOME = HOST.overworld(), REACH = HOST.level(new ResourceLocation("sailor", "drowned_reach"));

  @SuppressWarnings("unchecked")
  static boolean place(Object feature, ServerLevel level, BlockPos origin) {
    return ((Feature<NoneFeatureConfiguration>) feature).m_142674_(new FeaturePlaceContext<>(level, RandomSource.m_216335_(5), origin, NoneFeatureConfiguration.f_67816_));
  }

  /**
   * Draws with no texture get no prefix, so they start with the draw description itself.
   */
  static List<String> draws() { return HOST.renderFrame().draws.stream().map(d -> (d.type().texture() == null ? "" : d.type().texture() + " ") + d.what()).toList(); }

  @Test
  void seabedCachesGenerateOnAFirmOceanFloor() {
    List<BarrelBlockEntity> caches = new ArrayList<>();
    // 16 by 16 chunks, 256 in all, scanning only y 31 for caches.
    for (int cx = 100; cx < 116; cx++) for (int cz = 100; cz < 116; cz++) {
      HOME.m_6325_(cx, cz);
      for (int x = 0; x < 16; x++) for (int z = 0; z < 16; z++) {
        BlockPos origin = new BlockPos(cx * 16 + x, 31, cz * 16 + z);
        if (!(HOME.m_7702_(origin) instanceof BarrelBlockEntity cache)) continue;
        caches.add(cache);
        assertEquals(new ResourceLocation("sailor", "chests/seabed_cache"), cache.lootTable());
        assertEquals("container.sailor.seabed_cache", Game.key(cache.m_7755_()));
        assertEquals(Direction.UP, HOME.m_8055_(origin).m_61143_(BarrelBlock.f_49042_));
        // Each cache faces up, has a lantern property set above it and a f_50069_ block beneath.
        assertTrue(HOME.m_8055_(origin.m_7494_()).m_61143_(LanternBlock.f_153460_) && HOME.m_8055_(origin.m_7495_()).m_60713_(Blocks.f_50069_));
      }
    }
    // Between 4 and 24 caches across 256 chunks.
    assertTrue(caches.size() > 3 && caches.size() < 25, caches.size() + " caches in 256 chunks, about one in 24");
    // Reading slot 0 first fills the cache from its loot table, so the table reads null
    // afterwards; swapping the order would break this.
    assertTrue(caches.get(0).m_8020_(0) != null && caches.get(0).lootTable() == null, "the table fills it on first use");
    // A f_50041_ block under 20, 31, 8 makes a soft floor, and air at 24, 31, 8 takes away the
    // water; y 56 lies above the band caches use.
    HOME.m_46597_(new BlockPos(20, 30, 8), Blocks.f_50041_.m_49966_());
    HOME.m_46597_(new BlockPos(24, 31, 8), Blocks.f_50016_.m_49966_());
    assertFalse(place(SeabedCacheFeature.CACHE.get(), HOME, new BlockPos(20, 31, 8)), "soft floor");
    assertFalse(place(SeabedCacheFeature.CACHE.get(), HOME, new BlockPos(24, 31, 8)), "out of water");
    assertFalse(place(SeabedCacheFeature.CACHE.get(), HOME, new BlockPos(28, 56, 8)), "above the band");
  }

  @Test
  void reachGardensGrowTheirBiomesBlock() {
    Map<String, Block> blocks = Map.of("spectral_reef", Blocks.f_50377_, "lantern_depths", Blocks.f_50386_, "bone_shoals", Blocks.f_50453_, "storm_expanse", Blocks.f_152490_);
    for (int cx = 20; cx < 26; cx++) for (int cz = 20; cz < 26; cz++) {
      REACH.m_6325_(cx, cz);
      // The biome path at each chunk corner picks which block that chunk's garden should grow.
      Block kind = blocks.get(REACH.m_204166_(new BlockPos(cx * 16, 31, cz * 16)).m_203543_().get().m_135782_().m_135815_());
      int grown = 0;
      // Counts matching blocks in the three layers y 31 to 33.
      for (int x = 0; x < 16; x++) for (int z = 0; z < 16; z++) for (int y = 31; y < 34; y++) if (REACH.m_8055_(new BlockPos(cx * 16 + x, y, cz * 16 + z)).m_60713_(kind)) grown++;
      assertTrue(grown > 0, "a garden of " + kind + " in chunk " + cx + ", " + cz);
    }
    assertFalse(place(ReachGardenFeature.GARDEN.get(), REACH, new BlockPos(40, 50, 8)), "no floor under the origin");
  }

  @Test
  void raftRendererDrawsTheNetOnlyWhenFitted() {
    HOST.dismount();
    HOST.player.m_8999_(HOME, 50.5, 63, 0.5, 0, 0);
    RaftEntity raft = new RaftEntity(Sailor.RAFT.get(), HOME);
    raft.m_6034_(50.5, 62.9, 0.5);
    HOME.m_7967_(raft);
    // Other rafts within 200 blocks are removed so the frame shows this raft alone.
    HOME.m_6443_(RaftEntity.class, raft.m_20191_().m_82400_(200), r -> r != raft).forEach(Entity::m_146870_);
    assertTrue(draws().stream().noneMatch(d -> d.contains("sailor:collection_net")));
    assertTrue(draws().stream().anyMatch(d -> d.contains("sailor:sail_panel}[striped=true]")));
    Game.hold(HOST, Sailor.NET_ITEM.get(), 1);
    HOST.interact(raft);
    // Once fitted, the net is drawn as the collection_net block.
    assertTrue(draws().stream().anyMatch(d -> d.contains("block Block{sailor:collection_net}")));
  }

  @Test
  void wingsLayerDrawsOnlyForTheWingedChestplate() {
    HOST.player.m_8061_(EquipmentSlot.CHEST, new ItemStack(Sailor.ERVANIUM_CHESTPLATE.get()));
    // A plain chestplate draws no wings; the wings chestplate draws the left_wing part, and the
    // slot is emptied afterwards.
    assertTrue(draws().stream().noneMatch(d -> d.contains("ervanium_wings")));
    HOST.player.m_8061_(EquipmentSlot.CHEST, new ItemStack(Sailor.ERVANIUM_WINGS.get()));
    assertTrue(draws().stream().anyMatch(d -> d.startsWith("sailor:textures/models/armor/ervanium_wings.png part left_wing")));
    HOST.player.m_8061_(EquipmentSlot.CHEST, ItemStack.f_41583_);
  }

  @Test
  void admiralPosesScaleBossBarAndCreatures() {
    HOST.dismount();
    HOST.player.m_8999_(REACH, 0.5, 71, 18.5, 0, 0);
    DrownedReach.prepare(REACH);
    DrownedAdmiral admiral = Sailor.ADMIRAL.get().m_20615_(REACH);
    admiral.m_7678_(0.5, 71, -8.5, 0, 0);
    admiral.setHome(DrownedReach.ALTAR);
    REACH.m_7967_(admiral);
    HOST.tick(1);
    GuiGraphics intro = HOST.renderBossBars();
    assertTrue(intro.drawn.stream().anyMatch(line -> line.matches("text \\d+ 24 -5442593 The Admiral rises.*")), intro.drawn.toString());
    HOST.tick(79);
    // Four hits of 90, with a 41-tick wait after the second, then 10 more ticks leave the boss in
    // casting phase 3.
    for (int hits = 0; hits < 4; hits++) { HOST.attack(admiral, 90); if (hits == 1) HOST.tick(41); }
    HOST.tick(10);
    assertEquals(3, admiral.castingPhase());
    List<MultiBufferSource.BufferSource.Draw> frame = HOST.renderFrame().draws;
    HumanoidModel<?> model = (HumanoidModel<?>) ((DrownedAdmiralRenderer) HOST.<DrownedAdmiral>renderer(Sailor.ADMIRAL.get())).m_7200_();
    // In phase 3 the model's arm angles are -0.7, 1.1 and -1.1, and the textured right arm is
    // drawn at scale 1.7.
    assertEquals(List.of(-0.7F, 1.1F, -1.1F), List.of(model.f_102811_.f_104203_, model.f_102811_.f_104205_, model.f_102812_.f_104205_));
    assertEquals(1.7F, frame.stream().filter(d -> d.what().startsWith("part right_arm") && String.valueOf(d.type().texture()).endsWith("drowned_admiral.png")).findFirst().get().pose().getScale(new Vector3f()).x, 1e-4);
    assertTrue(frame.stream().anyMatch(d -> d.type().name().equals("eyes")));
    GuiGraphics bars = HOST.renderBossBars();
    int colour = -5671204;
    assertTrue(bars.drawn.stream().anyMatch(line -> line.startsWith("fill 122 13 ") && line.endsWith(" " + colour)), bars.drawn.toString());
    // The bar shows the warning time in seconds with one decimal, warningTicks divided by 20.
    assertTrue(bars.drawn.stream().anyMatch(line -> line.contains(" in " + String.format(Locale.ROOT, "%.1f", admiral.warningTicks() / 20F) + "s")));
    ServerBossEvent other = new ServerBossEvent(Component.m_237113_("Storm"), BossEvent.BossBarColor.RED, BossEvent.BossBarOverlay.PROGRESS);
    other.m_6543_(HOST.player);
    // A bar from another boss event keeps the plain fill line.
    assertTrue(HOST.renderBossBars().drawn.contains("fill 122 48 304 53 -1"), "other bars keep the plain look");
    other.m_7706_();
    for (EntityType<ReachCreature> type : List.of(Sailor.WISP.get(), Sailor.CORSAIR.get())) {
      ReachCreature creature = type.m_20615_(REACH);
      creature.m_6034_(0.5, 80, 18.5);
      REACH.m_7967_(creature);
    }
    List<String> draws = draws();
    // The corsair draws a hat part and the wisp does not.
    assertTrue(draws.contains("sailor:textures/entity/bone_corsair.png part hat 0") && draws.contains("sailor:textures/entity/lantern_wisp.png part left 0"));
    assertFalse(draws.contains("sailor:textures/entity/lantern_wisp.png part hat 0"));
  }

  @Test
  void createWorldScreenPicksTheSailorPresetOnce() {
    var screen = HOST.createWorldScreen();
    // The preset starts as sailor:ocean_raft; choosing the first listed preset and then opening
    // the screen must not put it back.
    assertTrue(screen.m_267748_().m_267828_().f_267398_().m_203373_(new ResourceLocation("sailor", "ocean_raft")));
    screen.m_267748_().m_267576_(screen.m_267748_().m_267815_().get(0));
    HOST.openScreen(screen);
    assertTrue(screen.m_267748_().m_267828_().f_267398_().m_203565_(WorldPresets.f_226437_));
  }
}
