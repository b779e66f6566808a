/*
 * Declares every block, item, entity type, block entity type, point of interest, villager
 * profession and creative tab of the mod through deferred registers. Each entry is a lazy supplier
 * that runs only when its registry event fires. The constructor hands those registers to the mod
 * event bus, adds the attribute, creative-tab and common-setup listeners, registers the server
 * config and places several handlers on the game event bus. Common setup then queues tier
 * ordering, spawn placements and compatibility hooks to run after registration. Several suppliers
 * call get() on earlier entries, such as block items on their blocks and the profession on the
 * POI, so they rely on the referenced registry having been filled first.
 */
package com.welrania.sailor;

import com.welrania.sailor.compat.OceanOreModifier;
import com.welrania.sailor.compat.PackRepairs;
import com.welrania.sailor.compat.QuestConnections;
import com.welrania.sailor.compat.RegistryPresentCondition;
import com.google.common.collect.ImmutableSet;
import com.mojang.logging.LogUtils;

import java.util.List;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.entity.ai.village.poi.PoiType;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.npc.VillagerProfession;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.AxeItem;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.HoeItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.PickaxeItem;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.ShovelItem;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.Tiers;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.ChainBlock;
import net.minecraft.world.level.block.LanternBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.material.MapColor;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.TierSortingRegistry;
import net.minecraftforge.common.crafting.CraftingHelper;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

import org.slf4j.Logger;

/**
 * The annotation reuses ID, so the mod id the loader looks for and the namespace used by every
 * register below cannot drift apart within this class.
 */
@Mod(Sailor.ID)
public class Sailor
{
    /**
     * ID namespaces every deferred register and is concatenated into entity type names, so a
     * creature registered as "storm_ray" is built with the name sailor:storm_ray.
     */
    public static final String ID = "sailor";
    public static final Logger LOGGER = LogUtils.getLogger();

    /**
     * Each register only collects suppliers. Nothing is created until the register is attached to
     * the mod bus in the constructor and the matching registry event fires, so calling get() on an
     * entry before then fails.
     */
    private static final DeferredRegister<Block> BLOCKS = DeferredRegister.create(ForgeRegistries.BLOCKS, ID);
    private static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, ID);
    private static final DeferredRegister<EntityType<?>> ENTITIES = DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, ID);
    private static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITIES = DeferredRegister.create(ForgeRegistries.BLOCK_ENTITY_TYPES, ID);
    /**
     * The POI and creative tab registers are keyed by vanilla registry keys instead of Forge
     * registry handles, but they are attached to the bus the same way.
     */
    private static final DeferredRegister<PoiType> POIS = DeferredRegister.create(Registries.f_256805_, ID);
    private static final DeferredRegister<VillagerProfession> PROFESSIONS = DeferredRegister.create(ForgeRegistries.VILLAGER_PROFESSIONS, ID);
    private static final DeferredRegister<CreativeModeTab> TABS = DeferredRegister.create(Registries.f_279569_, ID);

    /**
     * The block item below resolves NET.get() inside its supplier, which works because Forge fills
     * the block registry before the item registry.
     */
    public static final RegistryObject<Block> NET = BLOCKS.register("collection_net", () -> new CollectionNetBlock(
            BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283825_).m_60978_(1.5F).m_60918_(SoundType.f_56736_).m_60955_()));
    public static final RegistryObject<Item> NET_ITEM = ITEMS.register("collection_net",
            () -> new BlockItem(NET.get(), new Item.Properties()));

    /**
     * The raft and salvage items have their own classes, and creative() places them at the front
     * of a vanilla creative tab.
     */
    public static final RegistryObject<Item> RAFT_ITEM = ITEMS.register("raft", () -> new RaftItem(new Item.Properties().m_41487_(1)));
    public static final RegistryObject<Item> SALVAGE = ITEMS.register("salvage_bundle", () -> new SalvageItem(new Item.Properties().m_41487_(16)));

    /**
     * Plain crafting materials, each a bare Item with default properties made by material().
     */
    public static final RegistryObject<Item> ROPE = material("rope");
    public static final RegistryObject<Item> SAILCLOTH = material("sailcloth");
    public static final RegistryObject<Item> SCRAP = material("metal_scrap");
    public static final RegistryObject<Item> SEA_GLASS = material("sea_glass");
    public static final RegistryObject<Item> MARINE_ALLOY = material("marine_alloy");
    public static final RegistryObject<Item> EXPEDITION_SEAL = material("expedition_seal");
    public static final RegistryObject<Item> HULL_SECTION = material("hull_section");
    public static final RegistryObject<Item> SAIL_BUNDLE = material("sail_bundle");
    public static final RegistryObject<Item> COLLECTOR_MODULE = material("collector_module");

    public static final RegistryObject<Item> DEPTH_GAUGE = ITEMS.register("depth_gauge",
            () -> new DepthGaugeItem(new Item.Properties().m_41487_(1)));
    public static final RegistryObject<Item> SUPPLY_CATALOGUE = ITEMS.register("supply_catalogue",
            () -> new SupplyCatalogueItem(new Item.Properties().m_41487_(1)));
    public static final RegistryObject<Item> SALVAGE_SONAR = ITEMS.register("salvage_sonar",
            () -> new SalvageSonarItem(new Item.Properties().m_41487_(1)));
    public static final RegistryObject<Item> MATERIAL_EXCHANGE = ITEMS.register("material_exchange",
            () -> new MaterialExchangeItem(new Item.Properties().m_41487_(1)));
    /**
     * Both kits share SupplyKitItem and differ only in the boolean: true for the nether kit and
     * false for the diving kit.
     */
    public static final RegistryObject<Item> NETHER_KIT = ITEMS.register("nether_supply_kit",
            () -> new SupplyKitItem(new Item.Properties().m_41487_(16), true));
    public static final RegistryObject<Item> DIVING_KIT = ITEMS.register("diving_supply_kit",
            () -> new SupplyKitItem(new Item.Properties().m_41487_(16), false));
    public static final RegistryObject<Item> REACH_KEY = ITEMS.register("reach_key",
            () -> new ReachKeyItem(new Item.Properties().m_41487_(1).m_41497_(Rarity.EPIC)));
    public static final RegistryObject<Item> ADMIRAL_SEAL = material("admiral_seal");
    public static final RegistryObject<Item> ADMIRAL_HEART = material("admiral_heart");
    /**
     * The trophy is a plain Item with epic rarity and no behaviour of its own.
     */
    public static final RegistryObject<Item> ADMIRAL_TROPHY = ITEMS.register("admiral_trophy",
            () -> new Item(new Item.Properties().m_41487_(1).m_41497_(Rarity.EPIC)));
    public static final RegistryObject<Item> TIDEGUARD = ITEMS.register("tideguard",
            () -> new TideguardItem(new Item.Properties().m_41487_(1).m_41497_(Rarity.EPIC)));

    /**
     * The ore starts from a copy of a vanilla block's properties. It then overrides them with the
     * values 50.0 and 1200.0 and with a state function that returns 7 for every state.
     */
    public static final RegistryObject<Block> ERVANIUM_ORE = BLOCKS.register("ervanium_ore",
            () -> new Block(BlockBehaviour.Properties.m_60926_(Blocks.f_50722_).m_60913_(50.0F, 1200.0F)
                    .m_60953_(state -> 7)));
    public static final RegistryObject<Item> ERVANIUM_ORE_ITEM = blockItem("ervanium_ore", ERVANIUM_ORE);
    /**
     * The ingot gets the same m_41486_ call and epic rarity that epic() gives the tools, while the
     * smithing template only gets epic rarity.
     */
    public static final RegistryObject<Item> ERVANIUM_INGOT = ITEMS.register("ervanium_ingot",
            () -> new Item(new Item.Properties().m_41486_().m_41497_(Rarity.EPIC)));
    public static final RegistryObject<Item> ERVANIUM_TEMPLATE = ITEMS.register("ervanium_upgrade_smithing_template",
            () -> new Item(new Item.Properties().m_41497_(Rarity.EPIC)));
    /**
     * Registry names come from armor(), so "helmet" becomes ervanium_helmet. The winged variant
     * also occupies the chestplate slot and is told apart only by the true flag.
     */
    public static final RegistryObject<Item> ERVANIUM_HELMET = armor("helmet", ArmorItem.Type.HELMET, false);
    public static final RegistryObject<Item> ERVANIUM_CHESTPLATE = armor("chestplate", ArmorItem.Type.CHESTPLATE, false);
    public static final RegistryObject<Item> ERVANIUM_LEGGINGS = armor("leggings", ArmorItem.Type.LEGGINGS, false);
    public static final RegistryObject<Item> ERVANIUM_BOOTS = armor("boots", ArmorItem.Type.BOOTS, false);
    public static final RegistryObject<Item> ERVANIUM_WINGS = armor("winged_chestplate", ArmorItem.Type.CHESTPLATE, true);
    /**
     * All five tools share the ErvaniumEquipment.TOOLS tier, and the numbers are the vanilla
     * constructors' damage and speed modifiers. For example, the sword deals 8 plus the tier's
     * bonus, and -2.4 on the base speed of 4 gives 1.6 attacks per second.
     */
    public static final RegistryObject<Item> ERVANIUM_SWORD = ITEMS.register("ervanium_sword",
            () -> new SwordItem(ErvaniumEquipment.TOOLS, 8, -2.4F, epic()));
    public static final RegistryObject<Item> ERVANIUM_PICKAXE = ITEMS.register("ervanium_pickaxe",
            () -> new PickaxeItem(ErvaniumEquipment.TOOLS, 1, -2.8F, epic()));
    public static final RegistryObject<Item> ERVANIUM_AXE = ITEMS.register("ervanium_axe",
            () -> new AxeItem(ErvaniumEquipment.TOOLS, 10.0F, -3.0F, epic()));
    public static final RegistryObject<Item> ERVANIUM_SHOVEL = ITEMS.register("ervanium_shovel",
            () -> new ShovelItem(ErvaniumEquipment.TOOLS, 1.5F, -3.0F, epic()));
    /**
     * The hoe passes -3 as its damage modifier, which vanilla adds to the tier's bonus like the
     * other tools.
     */
    public static final RegistryObject<Item> ERVANIUM_HOE = ITEMS.register("ervanium_hoe",
            () -> new HoeItem(ErvaniumEquipment.TOOLS, -3, 0.0F, epic()));

    /**
     * The gate and the altar copy the same vanilla block's properties and differ in their constant
     * state function, which returns 12 for the gate and 7 for the altar.
     */
    public static final RegistryObject<Block> REACH_GATE = BLOCKS.register("reach_gate",
            () -> new ReachGateBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50080_).m_60953_(state -> 12)));
    public static final RegistryObject<Block> ADMIRAL_ALTAR = BLOCKS.register("admiral_altar",
            () -> new AdmiralAltarBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50080_).m_60953_(state -> 7)));
    public static final RegistryObject<Item> REACH_GATE_ITEM = blockItem("reach_gate", REACH_GATE);
    public static final RegistryObject<Item> ADMIRAL_ALTAR_ITEM = blockItem("admiral_altar", ADMIRAL_ALTAR);

    /**
     * Each parcel takes its registry name from kind.id through parcel(), so every kind needs a
     * distinct id or the second register call throws on the duplicate name.
     */
    public static final RegistryObject<Item> MATERIALS_PARCEL = parcel(ResourceParcels.Kind.MATERIALS);
    public static final RegistryObject<Item> CREATE_PARCEL = parcel(ResourceParcels.Kind.CREATE);
    public static final RegistryObject<Item> AE2_PARCEL = parcel(ResourceParcels.Kind.AE2);
    public static final RegistryObject<Item> TINKERS_PARCEL = parcel(ResourceParcels.Kind.TINKERS);
    public static final RegistryObject<Item> COMPRESSED_PARCEL = parcel(ResourceParcels.Kind.COMPRESSED);
    public static final RegistryObject<Item> ARCANE_PARCEL = parcel(ResourceParcels.Kind.ARCANE);
    public static final RegistryObject<Item> PROVISIONS_PARCEL = parcel(ResourceParcels.Kind.PROVISIONS);
    /**
     * The hook is the only item here given m_41503_, with the value 192.
     */
    public static final RegistryObject<Item> HOOK = ITEMS.register("salvage_hook",
            () -> new SalvageHookItem(new Item.Properties().m_41503_(192)));
    public static final RegistryObject<Item> MANUAL = ITEMS.register("captains_handbook",
            () -> new HandbookItem(new Item.Properties().m_41487_(1)));
    public static final RegistryObject<Item> SHIP_KIT = ITEMS.register("shipbuilding_kit",
            () -> new ShipKitItem(new Item.Properties().m_41487_(1)));
    /**
     * Both charts share SurveyChartItem and differ only in the string passed in, sea_landmarks or
     * expedition_sites.
     */
    public static final RegistryObject<Item> CHART = ITEMS.register("survey_chart",
            () -> new SurveyChartItem(new Item.Properties().m_41487_(16), "sea_landmarks"));
    public static final RegistryObject<Item> EXPEDITION_CHART = ITEMS.register("expedition_chart",
            () -> new SurveyChartItem(new Item.Properties().m_41487_(16), "expedition_sites"));
    /**
     * The three cargo items share CargoItem and are distinguished only by their CargoItem.Kind.
     */
    public static final RegistryObject<Item> SUPPLY_CARGO = ITEMS.register("supply_cargo",
            () -> new CargoItem(new Item.Properties().m_41487_(16), CargoItem.Kind.SUPPLIES));
    public static final RegistryObject<Item> ENGINEERING_CARGO = ITEMS.register("engineering_cargo",
            () -> new CargoItem(new Item.Properties().m_41487_(16), CargoItem.Kind.ENGINEERING));
    public static final RegistryObject<Item> EXPEDITION_CARGO = ITEMS.register("expedition_cargo",
            () -> new CargoItem(new Item.Properties().m_41487_(16), CargoItem.Kind.EXPEDITION));

    // The shipwright bench, its companion blocks, and the mariner profession that takes the bench as its POI.
    public static final RegistryObject<Block> SHIPWRIGHT = BLOCKS.register("shipwright_bench",
            () -> new ShipwrightBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50091_)));
    /**
     * The lantern and the rigging reuse vanilla block classes. The lantern's state function
     * returns 14, and the rigging swaps in a different SoundType.
     */
    public static final RegistryObject<Block> LANTERN = BLOCKS.register("marine_lantern",
            () -> new LanternBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50681_).m_60953_(state -> 14)));
    public static final RegistryObject<Block> RIGGING = BLOCKS.register("rigging",
            () -> new ChainBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50184_).m_60918_(SoundType.f_56745_)));
    public static final RegistryObject<Block> CLEAT = BLOCKS.register("mooring_cleat",
            () -> new CleatBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50075_).m_60955_()));
    public static final RegistryObject<Block> SAIL_PANEL = BLOCKS.register("sail_panel",
            () -> new SailPanelBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50041_).m_60955_()));
    /**
     * Each block item resolves its block inside the supplier, so the named block must be
     * registered under BLOCKS.
     */
    public static final RegistryObject<Item> SHIPWRIGHT_ITEM = blockItem("shipwright_bench", SHIPWRIGHT);
    public static final RegistryObject<Item> LANTERN_ITEM = blockItem("marine_lantern", LANTERN);
    public static final RegistryObject<Item> RIGGING_ITEM = blockItem("rigging", RIGGING);
    public static final RegistryObject<Item> CLEAT_ITEM = blockItem("mooring_cleat", CLEAT);
    public static final RegistryObject<Item> SAIL_PANEL_ITEM = blockItem("sail_panel", SAIL_PANEL);
    /**
     * The POI matches the shipwright block's states, copied into an immutable set. The two int
     * arguments give PoiType one ticket and a valid range of 1.
     */
    public static final RegistryObject<PoiType> SHIPWRIGHT_POI = POIS.register("shipwright",
            () -> new PoiType(ImmutableSet.copyOf(SHIPWRIGHT.get().m_49965_().m_61056_()), 1, 1));
    /**
     * Both predicates accept a holder only when its value is the very same PoiType object as
     * SHIPWRIGHT_POI, so mariners neither keep nor claim any other job site. The empty sets mean
     * no requested items and no secondary POI blocks.
     */
    public static final RegistryObject<VillagerProfession> MARINER = PROFESSIONS.register("mariner",
            () -> new VillagerProfession("mariner", poi -> poi.m_203334_() == SHIPWRIGHT_POI.get(),
                    poi -> poi.m_203334_() == SHIPWRIGHT_POI.get(), ImmutableSet.of(), ImmutableSet.of(),
                    SoundEvents.f_12568_));

    /**
     * The display list walks ITEMS.getEntries(), so every item registered through ITEMS, block
     * items included, appears without being listed here. The icon is the shipbuilding kit, and the
     * title comes from the itemGroup.sailor translation key.
     */
    public static final RegistryObject<CreativeModeTab> TAB = TABS.register("life_at_sea",
            () -> CreativeModeTab.builder().m_257941_(Component.m_237115_("itemGroup.sailor"))
                    .m_257737_(() -> new ItemStack(SHIP_KIT.get())).m_257501_((parameters, output) -> ITEMS.getEntries()
                            .forEach(item -> output.m_246326_(item.get())))
                    .m_257652_());

    /**
     * The last builder call receives the namespaced name, here sailor:raft, and the float pair is
     * the raft's hitbox size.
     */
    public static final RegistryObject<EntityType<RaftEntity>> RAFT =
            ENTITIES.register("raft", () -> EntityType.Builder.m_20704_(RaftEntity::new, MobCategory.MISC)
                    .m_20699_(2.4F, 0.6F).m_20702_(10).m_20712_(ID + ":raft"));
    /**
     * Debris is the only type that also calls m_20717_, here with 5.
     */
    public static final RegistryObject<EntityType<DebrisEntity>> DEBRIS =
            ENTITIES.register("debris", () -> EntityType.Builder.<DebrisEntity>m_20704_(DebrisEntity::new, MobCategory.MISC)
                    .m_20699_(0.45F, 0.45F).m_20702_(8).m_20717_(5).m_20712_(ID + ":debris"));
    /**
     * The admiral is a MONSTER with an extra m_20719_ call in its builder, and its attributes are
     * supplied by the constructor's attribute listener.
     */
    public static final RegistryObject<EntityType<DrownedAdmiral>> ADMIRAL =
            ENTITIES.register("drowned_admiral", () -> EntityType.Builder.m_20704_(DrownedAdmiral::new, MobCategory.MONSTER)
                    .m_20699_(1.2F, 3.4F).m_20702_(12).m_20719_().m_20712_(ID + ":drowned_admiral"));

    /**
     * The five creatures share one entity class and differ only in name, kind and hitbox;
     * creature() builds each of them.
     */
    public static final RegistryObject<EntityType<ReachCreature>> RAIDER =
            creature("tidebound_raider", ReachCreature.Kind.RAIDER, 0.7F, 1.9F);
    public static final RegistryObject<EntityType<ReachCreature>> STALKER =
            creature("reef_stalker", ReachCreature.Kind.STALKER, 0.9F, 1.4F);
    public static final RegistryObject<EntityType<ReachCreature>> WISP =
            creature("lantern_wisp", ReachCreature.Kind.WISP, 0.6F, 0.8F);
    public static final RegistryObject<EntityType<ReachCreature>> CORSAIR =
            creature("bone_corsair", ReachCreature.Kind.CORSAIR, 0.7F, 2.0F);
    public static final RegistryObject<EntityType<ReachCreature>> RAY =
            creature("storm_ray", ReachCreature.Kind.RAY, 1.8F, 0.6F);

    /**
     * The block entity type is bound to the collection net block alone.
     */
    public static final RegistryObject<BlockEntityType<CollectionNetEntity>> NET_ENTITY = BLOCK_ENTITIES.register(
            "collection_net", () -> BlockEntityType.Builder.m_155273_(CollectionNetEntity::new, NET.get()).m_58966_(null));

    /** One ervanium armor piece of the given slot; {@code wings} marks the winged chestplate. */
    private static RegistryObject<Item> armor(String name, ArmorItem.Type type, boolean wings) {
        return ITEMS.register("ervanium_" + name, () -> new ErvaniumEquipment.Armor(type, wings));
    }

    /** A monster entity type for one reach creature kind, with the given hitbox size. */
    private static RegistryObject<EntityType<ReachCreature>> creature(String name, ReachCreature.Kind kind,
                                                                      float width, float height) {
        // The factory lambda captures kind, so every instance spawned from this type is
        // constructed with the kind it was registered under. All five creature types share the
        // builder value 10.
        return ENTITIES.register(name, () -> EntityType.Builder.<ReachCreature>m_20704_(
                        (type, level) -> new ReachCreature(type, level, kind), MobCategory.MONSTER)
                .m_20699_(width, height).m_20702_(10).m_20712_(ID + ":" + name));
    }

    /**
     * Registers one parcel item per kind under kind.id, each passing 16 to m_41487_ and carrying
     * its kind into ParcelItem.
     */
    private static RegistryObject<Item> parcel(ResourceParcels.Kind kind) {
        return ITEMS.register(kind.id, () -> new ParcelItem(new Item.Properties().m_41487_(16), kind));
    }

    /**
     * Returns a new Properties on every call, so the five tools never share one mutable builder;
     * each gets m_41486_ and epic rarity.
     */
    private static Item.Properties epic() {
        return new Item.Properties().m_41486_().m_41497_(Rarity.EPIC);
    }

    /**
     * Registers a bare Item with default properties under the given name.
     */
    private static RegistryObject<Item> material(String name) {
        return ITEMS.register(name, () -> new Item(new Item.Properties()));
    }

    /**
     * block.get() is deferred into the supplier because the block does not exist yet when this
     * field initializer runs.
     */
    private static RegistryObject<Item> blockItem(String name, RegistryObject<Block> block) {
        return ITEMS.register(name, () -> new BlockItem(block.get(), new Item.Properties()));
    }

    /**
     * The static field initializers have already queued every entry when this runs, so attaching
     * the registers here is what makes them take effect. PackRepairs.prepare() runs before
     * anything touches the bus.
     */
    public Sailor()
    {
        PackRepairs.prepare();
        IEventBus bus = FMLJavaModLoadingContext.get().getModEventBus();
        BLOCKS.register(bus);
        ITEMS.register(bus);
        ENTITIES.register(bus);
        BLOCK_ENTITIES.register(bus);
        POIS.register(bus);
        PROFESSIONS.register(bus);
        TABS.register(bus);
        // The ore modifier, the two features and the loot function each hook their own
        // registrations onto the same mod bus, while ExchangeNetwork.register() takes no bus.
        OceanOreModifier.register(bus);
        SeabedCacheFeature.register(bus);
        ReachGardenFeature.register(bus);
        ParcelLootFunction.register(bus);
        ExchangeNetwork.register();
        // Both listeners are method references, and their parameter types tell the bus which event
        // each one handles.
        bus.addListener(this::creative);
        bus.addListener(this::setup);
        // The admiral and the five creatures each get an attribute set built here, while the raft
        // and debris types get none.
        bus.addListener((EntityAttributeCreationEvent event) -> {
            event.put(ADMIRAL.get(), DrownedAdmiral.attributes().m_22265_());
            // Each reach creature kind gets its own attribute profile.
            event.put(RAIDER.get(), ReachCreature.attributes(ReachCreature.Kind.RAIDER).m_22265_());
            event.put(STALKER.get(), ReachCreature.attributes(ReachCreature.Kind.STALKER).m_22265_());
            event.put(WISP.get(), ReachCreature.attributes(ReachCreature.Kind.WISP).m_22265_());
            event.put(CORSAIR.get(), ReachCreature.attributes(ReachCreature.Kind.CORSAIR).m_22265_());
            event.put(RAY.get(), ReachCreature.attributes(ReachCreature.Kind.RAY).m_22265_());
        });
        // A SERVER config is loaded when a world starts on the server side, so SailorConfig values
        // become readable only from then on.
        ModLoadingContext.get().registerConfig(ModConfig.Type.SERVER, SailorConfig.SPEC);
        // These handlers go on the game event bus rather than the mod bus. Each is a fresh
        // instance, except ErvaniumEquipment, which is passed as a class.
        MinecraftForge.EVENT_BUS.register(new SurvivalEvents());
        MinecraftForge.EVENT_BUS.register(new OceanFloorRepair());
        MinecraftForge.EVENT_BUS.register(new MaritimeTrades());
        MinecraftForge.EVENT_BUS.register(new MaritimeTooltips());
        MinecraftForge.EVENT_BUS.register(new SafeDismount());
        // Passing the class object subscribes only its static event handler methods.
        MinecraftForge.EVENT_BUS.register(ErvaniumEquipment.class);
    }

    /**
     * Common setup can run in parallel with other mods, so work that writes to shared vanilla and
     * Forge tables is queued with enqueueWork to run on the main thread afterwards.
     */
    private void setup(FMLCommonSetupEvent event) {
        event.enqueueWork(() -> {
            // Ervanium ranks directly above netherite.
            TierSortingRegistry.registerTier(ErvaniumEquipment.TOOLS, new ResourceLocation(ID, "ervanium"),
                    List.of(Tiers.NETHERITE), List.of());
            // Reach creatures use the ordinary monster spawn rules, with no placement restriction.
            List.of(RAIDER, STALKER, WISP, CORSAIR, RAY).forEach(type -> SpawnPlacements.m_21754_(type.get(),
                    SpawnPlacements.Type.NO_RESTRICTIONS, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, Monster::m_219013_));
            // These hooks run only here, after every registry entry exists. The condition
            // serializer has to be in place before recipes load, so that recipe files can name the
            // registry-present condition.
            ShipCompat.register();
            CraftingHelper.register(new RegistryPresentCondition.Serializer());
            QuestConnections.install();
        });
    }

    /**
     * Adds the mod's items to one vanilla tab as well as its own tab: raft, net and salvage first,
     * then every other ITEMS entry. The identity check skips those three so they are not added
     * twice.
     */
    private void creative(BuildCreativeModeTabContentsEvent event) {
        // ResourceKey instances are interned, so comparing the tab key with == is enough.
        if (event.getTabKey() == CreativeModeTabs.f_256869_) {
            event.accept(RAFT_ITEM);
            event.accept(NET_ITEM);
            event.accept(SALVAGE);
            for (RegistryObject<Item> item : ITEMS.getEntries())
                if (item != RAFT_ITEM && item != NET_ITEM && item != SALVAGE)
                    event.accept(item);
        }
    }
}
