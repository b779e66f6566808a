/*
 * Checks the trading side of the mod in one session started with extra item ids installed: the
 * supply catalogue's merchant screen, the material exchange's searchable and paged list,
 * MaterialMarket's pricing and exclusions, the shipwright bench workstation and the mariner's
 * trades by level. The exchange test sends requests through the menu and reads the result back
 * from what the open screen draws, ticking 4 between requests because sooner ones are dropped.
 */
package com.welrania.sailor;

import static org.junit.jupiter.api.Assertions.*;

import java.util.*;
import net.minecraft.client.gui.*;
import net.minecraft.client.gui.components.*;
import net.minecraft.core.*;
import net.minecraft.resources.*;
import net.minecraft.util.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.npc.*;
import net.minecraft.world.inventory.*;
import net.minecraft.world.item.*;
import net.minecraft.world.item.trading.*;
import net.minecraftforge.registries.*;
import org.junit.jupiter.api.*;
import standin.Host;
import com.welrania.sailor.client.MaterialExchangeScreen;

class TradeTest {
  /**
   * Ids from other mods are registered so those market cases have items; with them the catalogue
   * offers the create and compressed parcels, while no AE2 id is given.
   */
  static final Host HOST = Game.start("create:zinc_ingot", "create:brass_ingot", "create:iron_sheet", "create:creative_motor", "allthecompressed:dirt_1x", "allthecompressed:dirt_2x", "allthemodium:allthemodium_ingot");

  static Item item(String id) { return ForgeRegistries.ITEMS.getValue(new ResourceLocation(id)); }

  /**
   * Renders the open screen and returns its first drawn line with "Page " in it; it throws when no
   * such line exists, so callers need the exchange screen open.
   */
  static String page() {
    GuiGraphics graphics = new GuiGraphics();
    HOST.client.f_91080_.m_88315_(graphics, 0, 0, 0);
    return graphics.drawn.stream().filter(line -> line.contains("Page ")).findFirst().orElseThrow();
  }

  @Test
  void catalogueOpensATradeScreenWithInstalledOffers() {
    Game.hold(HOST, Sailor.SUPPLY_CATALOGUE.get(), 1);
    HOST.use(InteractionHand.MAIN_HAND);
    MerchantMenu menu = (MerchantMenu) HOST.player.f_36096_;
    List<Item> results = menu.m_40075_().stream().map(o -> o.m_45368_().m_41720_()).toList();
    // The first four offers are always these parcels, in this order; installed-mod items follow.
    assertEquals(List.of(Sailor.MATERIALS_PARCEL.get(), Sailor.CREATE_PARCEL.get(), Sailor.COMPRESSED_PARCEL.get(), Sailor.PROVISIONS_PARCEL.get()), results.subList(0, 4));
    assertTrue(results.containsAll(List.of(item("create:zinc_ingot"), item("allthecompressed:dirt_1x"))));
    assertFalse(results.contains(Sailor.AE2_PARCEL.get()));
    assertTrue(HOST.client.f_91080_ instanceof net.minecraft.client.gui.screens.inventory.MerchantScreen);
    // 8 scrap and 2 of f_42616_ in the two pay slots produce the materials parcel in the result
    // slot.
    menu.m_38853_(0).m_5852_(new ItemStack(Sailor.SCRAP.get(), 8));
    menu.m_38853_(1).m_5852_(new ItemStack(Items.f_42616_, 2));
    assertSame(Sailor.MATERIALS_PARCEL.get(), menu.m_38853_(2).m_7993_().m_41720_());
    // Taking the result counts one use on offer 0 and clears the first pay slot.
    menu.m_38853_(2).m_142406_(HOST.player, menu.m_38853_(2).m_7993_());
    assertEquals(1, menu.m_40075_().get(0).m_45371_());
    assertTrue(menu.m_38853_(0).m_7993_().m_41619_());
  }

  @Test
  void exchangeSearchesAndPagesThroughTheNetwork() {
    Game.hold(HOST, Sailor.MATERIAL_EXCHANGE.get(), 1);
    HOST.use(InteractionHand.MAIN_HAND);
    MaterialExchangeMenu menu = (MaterialExchangeMenu) HOST.player.f_36096_;
    MaterialExchangeScreen screen = (MaterialExchangeScreen) HOST.client.f_91080_;
    // 20 entries per page; (total + 19) / 20 rounds up, so 45 entries give 3 pages.
    int total = MaterialMarket.entries(HOST.overworld()).size();
    assertTrue(total > 20);
    assertEquals("Page 1/" + ((total + 19) / 20) + " (" + total + " total)", page().substring(page().indexOf("Page ")));
    assertEquals(20, menu.m_40075_().size());
    List<Button> buttons = screen.m_6702_().stream().filter(Button.class::isInstance).map(Button.class::cast).toList();
    // The button at index 1 is inactive on page 1 and becomes active on page 2.
    assertFalse(buttons.get(1).f_93623_);
    // Clicked with no tick since the last request, so it is dropped and the page stays at 1.
    buttons.get(2).m_5691_();
    assertTrue(page().contains("Page 1/"), "a request within 4 ticks is dropped");
    HOST.tick(4);
    buttons.get(2).m_5691_();
    assertTrue(page().contains("Page 2/") && buttons.get(1).f_93623_);
    EditBox search = (EditBox) screen.m_6702_().get(0);
    // After typing @create and waiting 4 ticks, key 257 submits the search, leaving the three
    // create items in id order on a single page.
    screen.m_7522_(search);
    "@create".chars().forEach(c -> screen.m_5534_((char) c, 0));
    HOST.tick(4);
    screen.m_7933_(257, 0, 0);
    assertEquals(List.of("create:brass_ingot", "create:iron_sheet", "create:zinc_ingot"), menu.m_40075_().stream().map(o -> o.m_45368_().m_41720_().toString()).toList());
    assertTrue(page().contains("Page 1/1 (3 total)"));
    HOST.tick(4);
    // Asking for page 99 of the unfiltered list lands on the last page.
    menu.query(HOST.player, "", 99);
    assertTrue(page().contains("Page " + ((total + 19) / 20) + "/"), "the page is clamped");
    HOST.tick(4);
    // A request tagged with another container id changes nothing on this screen.
    ExchangeNetwork.request(new ExchangeNetwork.Request(menu.f_38840_ + 1, "zinc", 0));
    assertTrue(page().contains("Page " + ((total + 19) / 20) + "/"), "another container gets no reply");
    HOST.player.m_6915_();
    // Once the menu is closed, its query gets no reply and the page text stays.
    menu.query(HOST.player, "zinc", 0);
    assertTrue(page().contains("Page " + ((total + 19) / 20) + "/"), "a closed menu gets no reply");
  }

  @Test
  void marketPricesByTierAndSkipsTheExcluded() {
    Item dirt1 = item("allthecompressed:dirt_1x"), dirt2 = item("allthecompressed:dirt_2x");
    // Each compressed dirt tier is priced in the tier below it: 1x in f_42329_, 2x in 1x, 9 each.
    assertEquals(new MaterialMarket.Entry(dirt1, Items.f_42329_, 9, 1, 1), MaterialMarket.price(dirt1, HOST.overworld()));
    assertEquals(new MaterialMarket.Entry(dirt2, dirt1, 9, 1, 1), MaterialMarket.price(dirt2, HOST.overworld()));
    // allthemodium ingots are priced in expedition seals rather than emeralds.
    assertEquals(new MaterialMarket.Entry(item("allthemodium:allthemodium_ingot"), Sailor.EXPEDITION_SEAL.get(), 8, 64, 1), MaterialMarket.price(item("allthemodium:allthemodium_ingot"), HOST.overworld()));
    // f_42446_ and diamond both cost 16 emeralds; iron nuggets and wheat seeds both give 4.
    assertEquals(16, MaterialMarket.price(Items.f_42446_, HOST.overworld()).emeralds());
    assertEquals(16, MaterialMarket.price(item("minecraft:diamond"), HOST.overworld()).emeralds());
    assertEquals(4, MaterialMarket.price(item("minecraft:iron_nugget"), HOST.overworld()).output());
    assertEquals(4, MaterialMarket.price(item("minecraft:wheat_seeds"), HOST.overworld()).output());
    assertEquals(new MaterialMarket.Entry(Sailor.ROPE.get(), Sailor.SCRAP.get(), 2, 2, 1), MaterialMarket.price(Sailor.ROPE.get(), HOST.overworld()));
    // Each listed item is kept off the market, so price returns null.
    for (Item excluded : List.of(item("create:creative_motor"), Sailor.SUPPLY_CARGO.get(), Sailor.MATERIALS_PARCEL.get(), Sailor.NETHER_KIT.get(), Sailor.ADMIRAL_HEART.get(), Sailor.ERVANIUM_INGOT.get(), Sailor.TIDEGUARD.get(), Sailor.REACH_KEY.get(), Sailor.EXPEDITION_SEAL.get(), Sailor.SALVAGE.get(), Items.f_42383_))
      assertNull(MaterialMarket.price(excluded, HOST.overworld()), excluded.toString());
    // @mine matches no namespace here; "copper ingot" with a space finds exactly
    // minecraft:copper_ingot.
    assertTrue(MaterialMarket.search(HOST.overworld(), "@mine").isEmpty());
    assertEquals(List.of("minecraft:copper_ingot"), MaterialMarket.search(HOST.overworld(), "copper ingot").stream().map(MaterialMarket.Entry::id).toList());
  }

  @Test
  void shipwrightBenchMenuStaysValidWithinEightBlocks() {
    BlockPos bench = new BlockPos(40, 63, 40);
    HOST.overworld().m_46597_(bench, Sailor.SHIPWRIGHT.get().m_49966_());
    HOST.dismount();
    // About 4 blocks from the bench centre when opening; moving to z 48.6, about 8.1 away, closes
    // the menu within a tick.
    HOST.player.m_6021_(40.5, 64, 44.5);
    HOST.hold(ItemStack.f_41583_);
    HOST.useOn(bench, Direction.UP);
    assertTrue(HOST.player.f_36096_ instanceof CraftingMenu);
    HOST.player.m_6021_(40.5, 64, 48.6);
    HOST.tick(1);
    assertTrue(HOST.player.f_36096_ instanceof InventoryMenu);
    HOST.player.m_6021_(40.5, 64, 44.5);
    HOST.useOn(bench, Direction.UP);
    // Breaking the bench closes the open menu in the same way.
    HOST.breakBlock(bench);
    HOST.tick(1);
    assertTrue(HOST.player.f_36096_ instanceof InventoryMenu);
    Holder<net.minecraft.world.entity.ai.village.poi.PoiType> poi = ForgeRegistry.of(net.minecraft.core.registries.Registries.f_256805_).holder(Sailor.SHIPWRIGHT_POI.get());
    // The workstation POI matches the bench's default state, and the mariner accepts that POI as
    // both held and acquirable job site.
    assertTrue(Sailor.SHIPWRIGHT_POI.get().m_148692_(Sailor.SHIPWRIGHT.get().m_49966_()));
    assertTrue(Sailor.MARINER.get().heldJobSite().test(poi) && Sailor.MARINER.get().acquirableJobSite().test(poi));
  }

  @Test
  void marinerTradesAtLevelsOneToFive() {
    var trades = HOST.trades.get(Sailor.MARINER.get());
    // Trade counts per level 1 to 5 are 2, 3, 4, 3 and 1.
    assertEquals(List.of(2, 3, 4, 3, 1), List.of(1, 2, 3, 4, 5).stream().map(level -> trades.get((int) level).size()).toList());
    // The single level-5 listing, built with seed 1 and no entity, sells the expedition chart.
    assertSame(Sailor.EXPEDITION_CHART.get(), trades.get(5).get(0).m_213663_(null, RandomSource.m_216335_(1)).m_45368_().m_41720_());
    // Profession f_35585_ has no trades at any level.
    assertTrue(HOST.trades.get(VillagerProfession.f_35585_).values().stream().allMatch(List::isEmpty));
  }
}
