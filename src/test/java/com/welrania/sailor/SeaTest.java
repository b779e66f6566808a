/*
 * Drives one shared game session, started once for the class, through the sailor sea features: the
 * ocean world and first-login starter, creative tab contents, raft placement and paddling, raft
 * and block nets, debris spawning and drift, sea-floor repair, dismount clearance and tooltips.
 * Every test works on the same HOST and LEVEL, so each moves to its own x strip (200, 300, 400 up
 * to 960, and -2000) to keep one test's entities out of another's near() box. Tests that change a
 * SailorConfig value set it back before they end, since later tests read the same config.
 */
package com.welrania.sailor;

import static org.junit.jupiter.api.Assertions.*;
import java.util.*;
import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.server.level.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.item.*;
import net.minecraft.world.inventory.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.chunk.*;
import net.minecraft.world.level.levelgen.*;
import net.minecraft.world.phys.*;
import net.minecraftforge.common.*;
import net.minecraftforge.common.capabilities.*;
import net.minecraftforge.event.entity.player.*;
import net.minecraftforge.registries.*;
import org.junit.jupiter.api.*;
import standin.*;




class SeaTest {
  /**
   * Started once when the class loads; every helper and test below reuses this session and its
   * player.
   */
  static final Host HOST = Game.start();
  static final ServerLevel LEVEL = HOST.overworld();
  /**
   * This and STARTER_STACKS are read during class initialisation, before any test dismounts or
   * re-equips the player, so they describe what the first login left.
   */
  static final boolean STARTED_ABOARD = HOST.player.m_20202_() instanceof RaftEntity;
  static final long STARTER_STACKS = HOST.player.m_150109_().f_35974_.stream().filter(s -> !s.m_41619_()).count();

  /** Moves the player, off any raft, above the water at x, z and loads the chunks around. */
  static void stand(double x, double z) {
    HOST.dismount();
    // Height 63 is the sea level asserted in oceanWorldAndFirstLoginStarter, so the player stands
    // at the water surface.
    HOST.player.m_6021_(x, 63, z);
    HOST.tick(1);
  }

  /**
   * The box is square, not round: r is a half-width, so a corner hit can be up to r times the
   * square root of two away; y 0 to 100 covers the surface at 63.
   */
  static <T extends Entity> List<T> near(Class<T> type, double x, double z, double r) {
    return LEVEL.m_6443_(type, new net.minecraft.world.phys.AABB(x - r, 0, z - r, x + r, 100, z + r), e -> true);
  }

  @Test
  void oceanWorldAndFirstLoginStarter() {
    // The overworld's noise-based generator must report the sailor:ocean key.
    assertTrue(((NoiseBasedChunkGenerator) LEVEL.m_7726_().m_8481_()).m_224341_().m_203373_(new ResourceLocation("sailor", "ocean")));
    assertEquals(63, LEVEL.m_5736_());
    assertTrue(STARTED_ABOARD);
    // Translation keys are sorted before comparing, so the order the two welcomes were sent in
    // doesn't matter.
    assertEquals(List.of("message.sailor.studio_welcome", "message.sailor.welcome"), HOST.player.chat.stream().map(Game::key).sorted().toList());
    assertEquals(7, STARTER_STACKS);
    long stacks = HOST.player.m_150109_().f_35974_.stream().filter(s -> !s.m_41619_()).count();
    // A second login event must neither hand out the kit again nor resend messages: stack count
    // and chat size stay as they were.
    MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(HOST.player));
    assertEquals(stacks, HOST.player.m_150109_().f_35974_.stream().filter(s -> !s.m_41619_()).count());
    assertEquals(2, HOST.player.chat.size());
    // The raft from the first login is still the only one within 8 blocks of spawn.
    assertEquals(1, near(RaftEntity.class, 0, 0, 8).size());
  }

  @Test
  void creativeTabsListEveryItem() {
    // Every registered item whose key namespace is sailor, in registry order; the Object cast lets
    // this list be compared with the tab lists.
    List<Object> items = java.util.stream.StreamSupport.stream(ForgeRegistries.ITEMS.spliterator(), false).filter(i -> ForgeRegistries.ITEMS.getKey(i).m_135827_().equals("sailor")).map(i -> (Object) i).toList();
    assertEquals(items, HOST.tabs.get(ResourceKey.m_135785_(Registries.f_279569_, new ResourceLocation("sailor", "life_at_sea"))).stream().map(ItemStack::m_41720_).toList());
    List<Object> tools = HOST.tabs.get(CreativeModeTabs.f_256869_).stream().map(s -> (Object) s.m_41720_()).toList();
    // The tab under CreativeModeTabs.f_256869_ starts with raft, net and salvage; equal size plus
    // containsAll means it holds every mod item and nothing else, as registry keys are unique.
    assertEquals(List.of(Sailor.RAFT_ITEM.get(), Sailor.NET_ITEM.get(), Sailor.SALVAGE.get()), tools.subList(0, 3));
    assertEquals(items.size(), tools.size());
    assertTrue(tools.containsAll(items));
  }

  @Test
  void raftItemPlacesOnWaterOnly() {
    stand(200.5, 0.5);
    HOST.player.m_146926_(90);
    ItemStack held = Game.hold(HOST, Sailor.RAFT_ITEM.get(), 1);
    // On water the use consumes the single raft item and spawns exactly one raft within 2 blocks.
    assertEquals(InteractionResult.CONSUME, HOST.use(InteractionHand.MAIN_HAND).m_19089_());
    assertTrue(held.m_41619_());
    assertEquals(1, near(RaftEntity.class, 200, 0, 2).size());
    stand(220.5, 0.5);
    // Replacing the surface water block at 220, 62, 0 leaves nothing to float on, so the same use
    // must FAIL, keep the stack and spawn nothing.
    LEVEL.m_46597_(new BlockPos(220, 62, 0), Blocks.f_50069_.m_49966_());
    held = Game.hold(HOST, Sailor.RAFT_ITEM.get(), 1);
    assertEquals(InteractionResult.FAIL, HOST.use(InteractionHand.MAIN_HAND).m_19089_());
    assertEquals(1, held.m_41613_());
    assertTrue(near(RaftEntity.class, 220, 0, 4).isEmpty());
  }

  static RaftEntity raft(double x, double z) {
    RaftEntity raft = new RaftEntity(Sailor.RAFT.get(), LEVEL);
    // y 62.9 sits just under sea level 63, inside the surface water block.
    raft.m_6034_(x, 62.9, z);
    LEVEL.m_7967_(raft);
    return raft;
  }

  @Test
  void raftPaddlesOnlyWithShovelsAndTakesOneNet() {
    stand(300.5, 0.5);
    RaftEntity raft = raft(300.5, 0.5);
    assertEquals(InteractionResult.CONSUME, HOST.interact(raft));
    assertSame(raft, HOST.player.m_20202_());
    Game.hold(HOST, Items.f_42383_, 1);
    // The same input flags are sent in both runs; only the held item differs between them.
    raft.m_38342_(false, false, true, false);
    HOST.tick(5);
    // With that item held, x must stay exactly 300.5 after 5 ticks.
    assertEquals(300.5, raft.m_20185_(), 1e-6, "no shovel, no paddling");
    Game.hold(HOST, Items.f_42421_, 1);
    raft.m_38342_(false, false, true, false);
    HOST.tick(5);
    // Holding a shovel, the same input carries the raft past 0.6 from its 0.5 start.
    assertTrue(raft.m_20189_() > 0.6);
    // Motion is zeroed so the next check measures a single stroke: using the shovel at a yaw of
    // -90 gives exactly 0.08 along x.
    raft.m_20256_(Vec3.f_82478_);
    HOST.player.m_146922_(-90);
    assertEquals(InteractionResult.SUCCESS, HOST.use(InteractionHand.MAIN_HAND).m_19089_());
    assertEquals(0.08, raft.m_20184_().f_82479_, 1e-6);
    assertTrue(HOST.player.m_36335_().m_41519_(Items.f_42421_));
    // Ten more strokes on top of 0.08 stop at a horizontal length of 0.4, so strokes add up to a
    // cap rather than growing without bound.
    for (int i = 0; i < 10; i++) raft.paddle(HOST.player);
    assertEquals(0.4, raft.m_20184_().m_165924_(), 1e-6);
    HOST.dismount();
    // Two nets held and two interactions, yet only one is taken, leaving 1, because a raft holds a
    // single net.
    ItemStack nets = Game.hold(HOST, Sailor.NET_ITEM.get(), 2);
    HOST.interact(raft);
    HOST.interact(raft);
    assertTrue(raft.hasNet());
    assertEquals(1, nets.m_41613_());
    RaftEntity loaded = new RaftEntity(Sailor.RAFT.get(), LEVEL);
    // Saving to a fresh CompoundTag and loading into a new entity must keep the net.
    loaded.m_20258_(raft.m_20240_(new net.minecraft.nbt.CompoundTag()));
    assertTrue(loaded.hasNet());
  }

  @Test
  void raftNetCollectsFloatingItemsAndDropsWhenBroken() {
    stand(400.5, 10.5);
    RaftEntity raft = raft(400.5, 0.5);
    raft.m_6096_(HOST.player, InteractionHand.MAIN_HAND);
    HOST.dismount();
    raft.m_20256_(Vec3.f_82478_);
    Game.hold(HOST, Sailor.NET_ITEM.get(), 1);
    HOST.interact(raft);
    // Three bread one block from the raft on the surface; within 10 ticks the net has taken the
    // whole stack into raft slot 0.
    ItemEntity bread = new ItemEntity(LEVEL, 401.5, 62.9, 0.5, new ItemStack(Items.f_42406_, 3));
    LEVEL.m_7967_(bread);
    HOST.tick(10);
    assertTrue(bread.m_213877_());
    assertEquals(3, raft.m_8020_(0).m_41613_());
    // Breaking the raft drops the raft item, its net and the bread it carried.
    HOST.attack(raft, 5);
    assertTrue(raft.m_213877_());
    List<Object> drops = near(ItemEntity.class, 400.5, 0.5, 3).stream().map(e -> (Object) e.m_32055_().m_41720_()).toList();
    assertTrue(drops.containsAll(List.of(Sailor.RAFT_ITEM.get(), Sailor.NET_ITEM.get(), Items.f_42406_)), drops.toString());
  }

  /**
   * Places a net from the hand into the surface water at x, 62, 0 while standing 5 blocks off,
   * then casts the block entity found there, so a failed placement surfaces as a
   * ClassCastException or null.
   */
  static CollectionNetEntity net(int x) {
    stand(x + 0.5, 5.5);
    Game.hold(HOST, Sailor.NET_ITEM.get(), 1);
    HOST.place(new BlockPos(x, 62, 0));
    return (CollectionNetEntity) LEVEL.m_7702_(new BlockPos(x, 62, 0));
  }

  static ItemEntity drop(double x, double y, double z) {
    ItemEntity item = new ItemEntity(LEVEL, x, y, z, new ItemStack(Items.f_42406_));
    LEVEL.m_7967_(item);
    return item;
  }

  @Test
  void netCollectsWithinItsRanges() {
    CollectionNetEntity net = net(500);
    assertTrue(LEVEL.m_8055_(new BlockPos(500, 62, 0)).m_61143_(CollectionNetBlock.WATERLOGGED));
    // From the net centre 500.5, 0.5: close is 0.7 away, pulled 2 (inside the 2.5 named below),
    // far 3, high 1 across but about 1.9 up, and hidden, added later, sits past a block at 500,
    // 63, 2.
    ItemEntity close = drop(500.5, 62.6, 1.2), pulled = drop(502.5, 62.6, 0.5), far = drop(503.5, 62.6, 0.5), high = drop(501.5, 64.5, 0.5);
    // Debris at 520.5 is 20 blocks off; near is 3 blocks off, inside the 4-block highlight range.
    DebrisEntity debris = new DebrisEntity(LEVEL, 520.5, 62.6, 0.5), near = new DebrisEntity(LEVEL, 500.5, 62.6, -2.5);
    LEVEL.m_7967_(debris);
    LEVEL.m_7967_(near);
    LEVEL.m_46597_(new BlockPos(500, 63, 2), Blocks.f_50069_.m_49966_());
    ItemEntity hidden = drop(500.5, 62.6, 3.2);
    // Zeroing motion means any x or z velocity after the two ticks comes from the net, which makes
    // the exact zero check below valid.
    for (ItemEntity item : List.of(pulled, far, high, hidden)) item.m_20256_(Vec3.f_82478_);
    LEVEL.tick();
    LEVEL.tick();
    assertTrue(close.m_213877_());
    assertEquals(1, net.m_8020_(0).m_41613_());
    assertTrue(pulled.m_20184_().f_82479_ < 0, "pulled within 2.5");
    for (ItemEntity item : List.of(far, high, hidden)) assertEquals(0, item.m_20184_().f_82479_ + item.m_20184_().f_82481_, 1e-9);
    assertTrue(debris.m_20184_().f_82479_ < 0 && !debris.m_142038_(), "debris within the current range is drawn in");
    assertTrue(near.m_142038_(), "and highlighted within 4 blocks");
    // The block reports 1 while the net holds the one bread.
    assertEquals(1, Sailor.NET.get().m_6782_(net.m_58900_(), LEVEL, net.m_58899_()));
    assertTrue(net.getCapability(ForgeCapabilities.ITEM_HANDLER, Direction.UP).resolve().isPresent());
    // 27 slots of 63 bread still leave room for one bread; then slot 26 is filled to 64 and the
    // other 26 are given stacks of 16 of f_42446_, which the two false results show are full.
    for (int i = 0; i < 27; i++) net.m_6836_(i, new ItemStack(Items.f_42406_, 63));
    assertTrue(net.canAccept(new ItemStack(Items.f_42406_)));
    net.m_6836_(26, new ItemStack(Items.f_42406_, 64));
    for (int i = 0; i < 26; i++) net.m_6836_(i, new ItemStack(Items.f_42446_, 16));
    assertFalse(net.canAccept(new ItemStack(Items.f_42406_)));
    assertFalse(net.canAccept(new ItemStack(Items.f_42446_)));
  }

  @Test
  void netMenuUpgradeAndBreaking() {
    CollectionNetEntity net = net(600);
    BlockPos pos = net.m_58899_();
    HOST.hold(ItemStack.f_41583_);
    HOST.useOn(pos, Direction.UP);
    // 63 slots: the net's 27 plus the player's 36 inventory slots.
    assertEquals(63, ((ChestMenu) HOST.player.f_36096_).f_38839_.size());
    // Two modules and two uses, yet only one is installed; the second leaves a message and stays
    // in hand.
    ItemStack modules = Game.hold(HOST, Sailor.COLLECTOR_MODULE.get(), 2);
    HOST.useOn(pos, Direction.UP);
    HOST.useOn(pos, Direction.UP);
    assertEquals(1, modules.m_41613_());
    assertEquals("message.sailor.net_already_upgraded", Game.last(HOST.player.actionBar));
    // An installed module adds 1.5 to the configured radius.
    assertEquals(SailorConfig.NET_RADIUS.get() + 1.5, net.collectionRadius());
    net.m_6836_(3, new ItemStack(Items.f_42406_, 5));
    // Breaking the net drops the net item, its module and the bread stored in slot 3.
    HOST.breakBlock(pos);
    assertTrue(net.m_58901_());
    List<Object> drops = near(ItemEntity.class, 600.5, 0.5, 2).stream().map(e -> (Object) e.m_32055_().m_41720_()).toList();
    assertTrue(drops.containsAll(List.of(Sailor.NET_ITEM.get(), Sailor.COLLECTOR_MODULE.get(), Items.f_42406_)), drops.toString());
    Game.hold(HOST, Sailor.NET_ITEM.get(), 1);
    // y 64 is above the water, so the net placed there is not waterlogged.
    HOST.place(new BlockPos(600, 64, 0));
    assertFalse(LEVEL.m_8055_(new BlockPos(600, 64, 0)).m_61143_(CollectionNetBlock.WATERLOGGED));
  }

  @Test
  void debrisSpawnsOnWaterAroundThePlayerUpToTheCap() {
    stand(-2000.5, 0.5);
    // Ticks one at a time, for at most 100 ticks, until the first debris shows up within 64
    // blocks.
    for (int i = 0; i < 100 && near(DebrisEntity.class, -2000, 0, 64).isEmpty(); i++) HOST.tick(1);
    List<DebrisEntity> spawned = near(DebrisEntity.class, -2000, 0, 64);
    assertEquals(1, spawned.size());
    double distance = spawned.get(0).m_20182_().m_82546_(HOST.player.m_20182_()).m_165924_();
    // Spawn distance is measured horizontally and must fall within 15 to 41 blocks.
    assertTrue(distance >= 15 && distance < 41, "distance " + distance);
    assertTrue(LEVEL.m_6425_(spawned.get(0).m_20183_()).m_205070_(net.minecraft.tags.FluidTags.f_13131_));
    // With the cap at 1, another 100 ticks add no debris; 48 is set back afterwards because the
    // config is shared by all tests.
    SailorConfig.DEBRIS_CAP.set(1);
    HOST.tick(100);
    assertEquals(1, near(DebrisEntity.class, -2000, 0, 64).size());
    SailorConfig.DEBRIS_CAP.set(48);
  }

  @Test
  void debrisRulesLifetimeReelAndContents() {
    stand(750.5, 0.5);
    // 200 random rolls: each debris carries a parcel or one of the three cargo items.
    for (int i = 0; i < 200; i++) {
      Object item = new DebrisEntity(LEVEL, 0, 0, 0).m_32055_().m_41720_();
      assertTrue(item instanceof ParcelItem || List.of(Sailor.ENGINEERING_CARGO.get(), Sailor.SUPPLY_CARGO.get(), Sailor.SALVAGE.get()).contains(item));
    }
    DebrisEntity debris = new DebrisEntity(LEVEL, 760.5, 62.6, 0.5);
    LEVEL.m_7967_(debris);
    // The reel pulls toward x 770.5 and the collector toward 750.5; after one tick the speed is
    // 0.6 and points toward the reel.
    debris.reelTo(new Vec3(770.5, 63, 0.5));
    debris.attractTo(new Vec3(750.5, 63, 0.5), true);
    LEVEL.tick();
    assertEquals(0.6, debris.m_20184_().m_82553_(), 1e-6);
    assertTrue(debris.m_20184_().f_82479_ > 0, "the reel wins over a collector");
    // Lifetime cut to 200 ticks so the debris is gone after 200 ticks, then restored to 12 000.
    SailorConfig.LIFETIME.set(200);
    HOST.tick(200);
    assertTrue(debris.m_213877_());
    SailorConfig.LIFETIME.set(12_000);
  }

  @Test
  void floorRepairFillsGapsButKeepsRockBlockEntitiesAndBedrock() {
    assertTrue(LEVEL.m_8055_(new BlockPos(5, -64, 5)).m_60713_(Blocks.f_50752_));
    // Chunk 60, 0 spans x 960 to 975, which contains all five edited positions.
    LevelChunk chunk = LEVEL.m_6325_(60, 0);
    BlockPos.MutableBlockPos pos = new BlockPos.MutableBlockPos();
    // Of these five bottom-layer blocks, those at 962 and 963 are kept, while 960, 961 and 964 are
    // replaced, giving the count of 3 and leaving 964 as the same block found at 5, -64, 5.
    LEVEL.m_46597_(new BlockPos(960, -64, 0), Blocks.f_50016_.m_49966_());
    LEVEL.m_46597_(new BlockPos(961, -64, 0), Blocks.f_49990_.m_49966_());
    LEVEL.m_46597_(new BlockPos(962, -64, 0), Blocks.f_50493_.m_49966_());
    LEVEL.m_46597_(new BlockPos(963, -64, 0), Blocks.f_50618_.m_49966_());
    LEVEL.m_46597_(new BlockPos(964, -64, 0), Blocks.f_50722_.m_49966_());
    // The flag read by m_6344_ is reset first, so the true read after repair shows the repair set
    // it.
    chunk.m_8092_(false);
    assertEquals(3, OceanFloorRepair.repair(chunk));
    assertTrue(chunk.m_6344_());
    assertTrue(LEVEL.m_8055_(new BlockPos(962, -64, 0)).m_60713_(Blocks.f_50493_));
    assertTrue(LEVEL.m_8055_(new BlockPos(963, -64, 0)).m_60713_(Blocks.f_50618_));
    assertTrue(LEVEL.m_8055_(new BlockPos(964, -64, 0)).m_60713_(Blocks.f_50752_));
    // A second pass finds nothing left to replace.
    assertEquals(0, OceanFloorRepair.repair(chunk));
  }

  @Test
  void dismountingIntoBlocksMovesThePlayerClear() {
    stand(800.5, 0.5);
    RaftEntity raft = raft(800.5, 0.5);
    HOST.ride(raft);
    raft.m_20256_(Vec3.f_82478_);
    BlockPos body = HOST.player.m_20183_();
    // Blocks fill the player's body spot and the one above, so the dismount point is blocked.
    LEVEL.m_46597_(body, Blocks.f_50069_.m_49966_());
    LEVEL.m_46597_(body.m_7494_(), Blocks.f_50069_.m_49966_());
    HOST.dismount();
    assertFalse(SafeDismount.clear(HOST.player, HOST.player.m_20182_()));
    HOST.tick(2);
    // Two ticks later the player is one block off in both x and z, at y 62.
    assertEquals(new Vec3(799.5, 62, -0.5), HOST.player.m_20182_(), "the first clear spot of the nearest ring");
  }

  @Test
  void tooltipsAddTheGrayLine() {
    List<net.minecraft.network.chat.Component> lines = HOST.tooltip(new ItemStack(Sailor.RAFT_ITEM.get()));
    assertEquals("tooltip.sailor.raft", Game.key(lines.get(1)));
    assertEquals(List.of(net.minecraft.ChatFormatting.GRAY), ((net.minecraft.network.chat.MutableComponent) lines.get(1)).style);
    assertNotEquals("tooltip.sailor.raft", lines.get(1).getString());
    // An item with no mod tooltip keeps its single name line.
    assertEquals(1, HOST.tooltip(new ItemStack(Items.f_42406_)).size());
  }
}
