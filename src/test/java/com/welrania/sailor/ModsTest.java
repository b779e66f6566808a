/*
 * Tests the features that call into other mods, with one shared host started from a list of mod
 * ids and namespaced item ids. They cover the starter ship present at start, the ship blueprint's
 * layout and clearance check, the ship kit and its cancellable multi-place event, the handbook,
 * the registry_present condition, deep-ocean ore injection, ship-aware positions with net
 * paddling, and the socketing guard. HOST and LEVEL are static and shared, so placed blocks,
 * loaded chunks, the event listener and player state carry from one test into the next. Most tests
 * work at their own coordinates, such as x 300, 500 and chunk 60, to keep their blocks apart.
 */
package com.welrania.sailor;

import static org.junit.jupiter.api.Assertions.*;

import com.google.gson.*;
import com.welrania.sailor.compat.*;
import dev.shadowsoffire.apotheosis.adventure.socket.SocketingRecipe;
import java.lang.reflect.*;
import java.util.*;
import net.minecraft.core.*;
import net.minecraft.nbt.*;
import net.minecraft.resources.*;
import net.minecraft.server.level.*;
import net.minecraft.world.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.biome.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.levelgen.*;
import net.minecraft.world.phys.*;
import net.minecraftforge.common.*;
import net.minecraftforge.common.crafting.*;
import net.minecraftforge.event.level.*;
import net.minecraftforge.fml.*;
import net.minecraftforge.registries.*;
import org.junit.jupiter.api.*;
import org.valkyrienskies.core.api.ships.*;
import org.valkyrienskies.mod.common.*;
import standin.Host;
import vazkii.patchouli.api.PatchouliAPI;
import vazkii.patchouli.common.book.BookRegistry;

/** The jobs that reach other mods, all of them installed. */
class ModsTest {
  /**
   * The condition checks below rely on create:zinc_ingot being listed here and create:brass_ingot
   * not being listed.
   */
  static final Host HOST = Game.start("vs_eureka", "patchouli", "valkyrienskies", "allthemodium", "apotheosis", "create:zinc_ingot", "ae2", "ae2:certus_quartz_crystal");
  static final ServerLevel LEVEL = HOST.overworld();
  /**
   * No test step builds the ship, so the starter ship must already stand at this deck when the
   * class starts.
   */
  static final BlockPos START_DECK = new BlockPos(0, 63, 0);

  /**
   * Offsets are added to the deck, so positions can be written the same way ShipBlueprint's piece
   * offsets are written.
   */
  static BlockState at(BlockPos deck, int x, int y, int z) { return LEVEL.m_8055_(deck.m_7918_(x, y, z)); }

  @Test
  void firstLoginBuildsTheEurekaStarterShip() {
    assertTrue(at(START_DECK, 0, 1, 1).m_60713_(ForgeRegistries.BLOCKS.getValue(new ResourceLocation("vs_eureka", "oak_ship_helm"))));
    // With the vs_eureka helm in place, no RaftEntity may be within 20 blocks of the deck.
    assertTrue(LEVEL.m_6443_(RaftEntity.class, new AABB(START_DECK).m_82400_(20), e -> true).isEmpty());
    // Chat lines are compared as translation keys through Game::key; both keys must be present, in
    // any order and among other lines.
    assertTrue(HOST.player.chat.stream().map(Game::key).toList().containsAll(List.of("message.sailor.eureka_starter", "message.sailor.salvage_help")));
    // The cast throws if anything other than a barrel block entity sits at offset (1, 1, 5).
    BarrelBlockEntity locker = (BarrelBlockEntity) LEVEL.m_7702_(START_DECK.m_7918_(1, 1, 5));
    assertEquals("container.sailor.ship_locker", Game.key(locker.m_7755_()));
    assertEquals(8, locker.m_8020_(0).m_41613_());
  }

  @Test
  void blueprintLayoutAndClearance() {
    // Pieces are keyed by offset; if two pieces shared an offset, the later one would win.
    Map<BlockPos, BlockState> layout = new HashMap<>();
    ShipBlueprint.layout().forEach(piece -> layout.put(piece.offset(), piece.state()));
    assertEquals(Direction.NORTH, layout.get(new BlockPos(0, 1, 1)).m_61143_(HorizontalDirectionalBlock.f_54117_));
    assertTrue(layout.get(new BlockPos(1, -1, 5)).m_60713_(ForgeRegistries.BLOCKS.getValue(new ResourceLocation("vs_eureka", "floater"))));
    assertTrue(layout.get(new BlockPos(-3, 0, -2)).m_60713_(Sailor.NET.get()) && layout.get(new BlockPos(3, 0, 1)).m_60713_(Sailor.NET.get()));
    // FOOT at z 6 and HEAD at z 5 means the bed's head points toward negative z.
    assertEquals(List.of(net.minecraft.world.level.block.state.properties.BedPart.FOOT, net.minecraft.world.level.block.state.properties.BedPart.HEAD),
      List.of(layout.get(new BlockPos(0, 1, 6)).m_61143_(BedBlock.f_49440_), layout.get(new BlockPos(0, 1, 5)).m_61143_(BedBlock.f_49440_)));
    // In the column at (1, y, -1), only the middle panel at y 5 is striped; y 4 and y 6 are not.
    assertEquals(List.of(false, true, false), List.of(4, 5, 6).stream().map(y -> layout.get(new BlockPos(1, y, -1)).m_61143_(SailPanelBlock.STRIPED)).toList());
    BlockPos deck = new BlockPos(300, 63, 0);
    // Chunks 18 and 19 cover x 288 to 319 and chunks -1 and 0 cover z -16 to 15, which spans every
    // offset tried around the deck at (300, 63, 0).
    for (int cx = 18; cx <= 19; cx++) for (int cz = -1; cz <= 0; cz++) LEVEL.m_6325_(cx, cz);
    assertTrue(ShipBlueprint.canPlace(LEVEL, deck));
    // Offset (6, 0, 0) lies outside the clearance, so the ship can still be placed.
    LEVEL.m_46597_(deck.m_7918_(6, 0, 0), Blocks.f_50069_.m_49966_());
    assertTrue(ShipBlueprint.canPlace(LEVEL, deck));
    // Offset (5, 11, 9) lies inside the clearance, so one block there is enough to refuse
    // placement.
    LEVEL.m_46597_(deck.m_7918_(5, 11, 9), Blocks.f_50069_.m_49966_());
    assertFalse(ShipBlueprint.canPlace(LEVEL, deck));
  }

  /**
   * Shared setup for the kit test: it leaves any vehicle, moves the player to (x, 64, 0.5), ticks
   * once, puts one kit in hand and returns the result of using it.
   */
  static InteractionResult kit(double x) {
    HOST.dismount();
    HOST.player.m_6021_(x, 64, 0.5);
    HOST.tick(1);
    HOST.player.m_146926_(90);
    Game.hold(HOST, Sailor.SHIP_KIT.get(), 1);
    return HOST.use(InteractionHand.MAIN_HAND).m_19089_();
  }

  @Test
  void shipKitBuildsAfterItsChecksAndTheEventMayCancel() {
    HOST.player.m_150110_().f_35938_ = false;
    // With that ability flag false, use fails; the flag is set back to true before the event
    // checks.
    assertEquals(InteractionResult.FAIL, kit(500.5));
    HOST.player.m_150110_().f_35938_ = true;
    net.minecraftforge.eventbus.api.IEventBus bus = MinecraftForge.EVENT_BUS;
    // A one-element array lets the lambda read a verdict the test changes later. The listener
    // stays on the global bus after this test, with cancel left false.
    boolean[] cancel = { true };
    bus.addListener(net.minecraftforge.eventbus.api.EventPriority.NORMAL, false, BlockEvent.EntityMultiPlaceEvent.class, event -> event.setCanceled(cancel[0]));
    assertEquals(InteractionResult.FAIL, kit(500.5));
    // A cancelled event shows the clearance key on the action bar and leaves the one kit in hand.
    assertEquals("message.sailor.ship_clearance", Game.last(HOST.player.actionBar));
    assertEquals(1, HOST.player.m_21205_().m_41613_());
    // Both blocks under the player are back to what they were before the attempt, which the
    // "restored" message names.
    assertTrue(at(new BlockPos(500, 63, 0), 0, 0, 0).m_60795_() && at(new BlockPos(500, 63, 0), 0, -1, 0).m_60713_(Blocks.f_49990_), "restored");
    cancel[0] = false;
    // Once the event passes, the kit is used up and the player moves 4 blocks toward negative z,
    // from z 0.5 to -3.5, at y 64.05.
    assertEquals(InteractionResult.CONSUME, kit(500.5));
    assertTrue(HOST.player.m_21205_().m_41619_());
    assertTrue(at(new BlockPos(500, 63, 0), 0, 0, 0).m_60713_(Blocks.f_50705_));
    assertEquals(new Vec3(500.5, 64.05, -3.5), HOST.player.m_20182_());
  }

  @Test
  void handbookOpensInPatchouliAndTheClientGuideLoadsIt() throws ReflectiveOperationException {
    // Game.hold returns the stack it placed, so assertSame below proves using the handbook keeps
    // the very same stack in hand.
    ItemStack handbook = Game.hold(HOST, Sailor.MANUAL.get(), 1);
    HOST.use(InteractionHand.MAIN_HAND);
    // The open is recorded as "Captain " followed by the book id.
    assertEquals(List.of("Captain " + PatchouliGuide.BOOK), PatchouliAPI.OPENED);
    assertSame(handbook, HOST.player.m_21205_());
    // On the server side the book has no categories; the client-side use that follows is what
    // loads the sailor:voyage category.
    assertTrue(BookRegistry.INSTANCE.books.get(PatchouliGuide.BOOK).getContents().categories.isEmpty());
    HOST.useOnClient(InteractionHand.MAIN_HAND);
    assertEquals(Set.of(new ResourceLocation("sailor", "voyage")), BookRegistry.INSTANCE.books.get(PatchouliGuide.BOOK).getContents().categories.keySet());
    // Tag type 8 is a string list; one page must contain "CREATE + AE2" because both mods are
    // listed in this host.
    assertTrue(HandbookItem.book().m_41783_().m_128437_("pages", 8).stream().anyMatch(p -> p.m_7916_().contains("CREATE + AE2")));
  }

  @Test
  void registryPresentConditionReadsWritesAndTests() {
    RegistryPresentCondition.Serializer serializer = new RegistryPresentCondition.Serializer();
    // ResourceLocation("item") takes the minecraft namespace. getJson writes registry, then id,
    // then adds type last, which sets the key order the exact string below expects.
    JsonObject json = serializer.getJson(new RegistryPresentCondition(new ResourceLocation("item"), new ResourceLocation("create", "zinc_ingot")));
    assertEquals("{\"registry\":\"minecraft:item\",\"id\":\"create:zinc_ingot\",\"type\":\"sailor:registry_present\"}", json.toString());
    // test(null) shows the condition needs no context and only looks at the registry.
    assertTrue(CraftingHelper.getCondition(json).test(null));
    json.addProperty("id", "create:brass_ingot");
    // An id missing from a known registry and a registry id that does not exist both read back as
    // false, not an exception.
    assertFalse(serializer.read(json).test(null));
    json.addProperty("registry", "minecraft:nothing");
    assertFalse(serializer.read(json).test(null));
    // Each recipe is mapped to its item's id as text and the sailor and minecraft namespaces are
    // filtered out. Only the ae2 recipe remains, because its item is listed at start and the other
    // conditioned recipes name absent items.
    assertEquals(List.of("ae2:certus_quartz_crystal"), LEVEL.m_7465_().m_44051_().stream().map(r -> r.m_5874_(null, null).m_41720_().toString()).filter(id -> !id.matches("(sailor|minecraft):.*")).toList(), "only the conditioned recipe whose item exists");
  }

  @Test
  void oceanOresGenerateInDeepOceansOnlyWithAllthemodium() {
    Block ore = ForgeRegistries.BLOCKS.getValue(new ResourceLocation("allthemodium", "allthemodium_ore"));
    // Fills a 3 by 3 column around (960, 960), y -49 to 9, before generation; this is the
    // flooded-cave case in the message below.
    for (int x = -1; x < 2; x++) for (int z = -1; z < 2; z++) for (int y = -49; y < 10; y++) LEVEL.m_46597_(new BlockPos(960 + x, y, 960 + z), Blocks.f_49990_.m_49966_());
    // Chunk 60 starts at block 960, so these 64 chunks cover x and z 960 to 1087. Each is sampled
    // in the 3 by 3 around its corner from y -64 to 30.
    for (int cx = 60; cx < 68; cx++) for (int cz = 60; cz < 68; cz++) {
      LEVEL.m_6325_(cx, cz);
      List<Integer> heights = new ArrayList<>();
      for (int x = -1; x < 2; x++) for (int z = -1; z < 2; z++) for (int y = -64; y < 31; y++) if (LEVEL.m_8055_(new BlockPos(cx * 16 + x, y, cz * 16 + z)).m_60713_(ore)) heights.add(y);
      assertFalse(heights.isEmpty(), "ore in chunk " + cx + ", " + cz + ", through rock or flooded caves");
      // Every ore found must lie between y -49 and 9 inclusive.
      assertTrue(heights.stream().allMatch(y -> y >= -49 && y <= 9), heights.toString());
    }
    ForgeRegistry<Biome> biomes = ForgeRegistry.of(ForgeRegistries.Keys.BIOMES);
    Biome deep = biomes.getValue(new ResourceLocation("deep_ocean"));
    // The list is read once here; the final assert expects it to end with exactly one
    // underground-ore feature.
    var features = deep.generationSettings.features(GenerationStep.Decoration.UNDERGROUND_ORES);
    // The sailor:bone_shoals biome must get no underground ores.
    assertTrue(biomes.getValue(new ResourceLocation("sailor", "bone_shoals")).generationSettings.features(GenerationStep.Decoration.UNDERGROUND_ORES).isEmpty());
    // Removing allthemodium only around modify shows the modifier adds nothing without it. If
    // modify threw, the id would stay removed for later tests.
    ModList.get().mods.remove("allthemodium");
    new OceanOreModifier("#minecraft:is_deep_ocean").modify(biomes.holder(deep), net.minecraftforge.common.world.BiomeModifier.Phase.ADD, new net.minecraftforge.common.world.ModifiableBiomeInfo.BiomeInfo.Builder(deep));
    ModList.get().mods.add("allthemodium");
    assertEquals(1, features.size());
  }

  @Test
  void shipsAnswerWorldPositionsShipyardsAndShovelPaddling() throws ReflectiveOperationException {
    LoadedServerShip ship = VSGameUtilsKt.createShip(LEVEL, new Vec3(100, 64, 100), 10_000);
    BlockPos origin = VSGameUtilsKt.shipyardOrigin(ship), netPos = origin.m_7918_(2, 0, 2);
    // Loads the chunk holding the shipyard origin (x >> 4, chunk z 0) so the block reads below are
    // real.
    LEVEL.m_6325_(origin.m_123341_() >> 4, 0);
    assertFalse(LEVEL.m_8055_(origin.m_7918_(0, -128, 0)).m_60713_(Blocks.f_50752_), "the floor repair leaves shipyards alone");
    LEVEL.m_46597_(netPos, Sailor.NET.get().m_49966_());
    // A net placed at shipyard offset (2, 0, 2) reports its world position as the ship's (100, 64,
    // 100) plus the offset plus 0.5 for the block centre: (102.5, 64.5, 102.5).
    assertEquals(new Vec3(102.5, 64.5, 102.5), ShipCompat.worldPosition(LEVEL, netPos));
    HOST.dismount();
    // The player stands two blocks from the net's world position on z, far from the shipyard block
    // itself.
    HOST.player.m_6021_(102.5, 64, 104.5);
    assertTrue(((CollectionNetEntity) LEVEL.m_7702_(netPos)).m_6542_(HOST.player));
    HOST.player.m_146922_(-90);
    HOST.player.m_146926_(0);
    ItemStack shovel = Game.hold(HOST, Items.f_42421_, 1);
    // Using a shovel on the net succeeds and leaves the shovel's damage reading at 1.
    assertEquals(InteractionResult.SUCCESS, HOST.useOn(netPos, Direction.UP));
    assertEquals(1, shovel.m_41773_());
    HOST.tick(8);
    // Eight ticks after one paddle while looking along yaw -90, the net's world x has gone past
    // 102.6.
    assertTrue(ShipCompat.worldPosition(LEVEL, netPos).f_82479_ > 102.6, "pushed east, the look's horizontal part");
    // Standing at the shipyard's x, travel is refused with the dismount message.
    HOST.player.m_6021_(origin.m_123341_() + 0.5, 64, 0.5);
    assertFalse(DrownedReach.travel(HOST.player));
    assertEquals("message.sailor.travel_dismount", Game.last(HOST.player.actionBar));
    // The private static field is swapped to null and back. If the assert between fails, the field
    // stays null for later tests.
    Field bridge = ShipCompat.class.getDeclaredField("shipyard");
    bridge.setAccessible(true);
    Object method = bridge.get(null);
    bridge.set(null, null);
    assertFalse(ShipCompat.isShipyard(LEVEL, 0, 0), "a missing bridge falls back to plain chunks");
    bridge.set(null, method);
  }

  @Test
  void socketingGuardEmptiesThePreviewWithoutAFreeSocket() {
    SocketingRecipe recipe = new SocketingRecipe();
    ItemStack gear = new ItemStack(Items.f_42383_);
    // One socket on the gear; the gem in slot 0 and the gear in slot 1 is the input order the
    // recipe reads.
    gear.m_41784_().m_128405_("sockets", 1);
    SimpleContainer input = new SimpleContainer(2);
    input.m_6836_(0, new ItemStack(Sailor.SEA_GLASS.get()));
    input.m_6836_(1, gear);
    ItemStack socketed = recipe.m_5874_(input, null);
    // Tag type 10 is a compound list; one entry under "gems" means the single socket was filled.
    assertEquals(1, socketed.m_41783_().m_128437_("gems", 10).size(), "a free socket previews the socketed item");
    input.m_6836_(1, socketed);
    assertTrue(recipe.m_5874_(input, null).m_41619_(), "every socket filled");
    input.m_6836_(1, new ItemStack(Items.f_42383_));
    assertTrue(recipe.m_5874_(input, null).m_41619_(), "no sockets");
    // Every slot answers null, which the recipe must reject with IllegalStateException rather than
    // previewing.
    SimpleContainer broken = new SimpleContainer(2) { @Override public ItemStack m_8020_(int slot) { return null; } };
    assertThrows(IllegalStateException.class, () -> recipe.m_5874_(broken, null));
  }
}
