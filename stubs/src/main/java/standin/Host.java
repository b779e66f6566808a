// The host: plays Forge and Minecraft for one single-player game, loading the mod, starting a server and offering a player's actions.
package standin;

import com.google.gson.*;
import com.mojang.authlib.*;
import com.mojang.blaze3d.vertex.*;
import com.mojang.serialization.*;
import it.unimi.dsi.fastutil.ints.Int2ObjectMap;
import it.unimi.dsi.fastutil.ints.Int2ObjectOpenHashMap;
import java.io.*;
import java.net.*;
import java.nio.file.*;
import java.util.*;
import java.util.stream.*;
import net.minecraft.client.*;
import net.minecraft.client.gui.*;
import net.minecraft.client.gui.components.*;
import net.minecraft.client.gui.screens.*;
import net.minecraft.client.gui.screens.worldselection.*;
import net.minecraft.client.multiplayer.*;
import net.minecraft.client.player.*;
import net.minecraft.client.renderer.*;
import net.minecraft.client.renderer.entity.*;
import net.minecraft.client.renderer.entity.player.*;
import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.network.chat.*;
import net.minecraft.resources.*;
import net.minecraft.server.*;
import net.minecraft.server.level.*;
import net.minecraft.world.*;
import net.minecraft.world.damagesource.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.entity.item.*;
import net.minecraft.world.entity.npc.*;
import net.minecraft.world.item.*;
import net.minecraft.world.item.context.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.biome.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.material.*;
import net.minecraft.world.level.storage.loot.*;
import net.minecraft.world.level.storage.loot.parameters.*;
import net.minecraft.world.phys.*;
import net.minecraftforge.client.event.*;
import net.minecraftforge.common.*;
import net.minecraftforge.common.world.*;
import net.minecraftforge.event.*;
import net.minecraftforge.event.entity.*;
import net.minecraftforge.event.entity.player.*;
import net.minecraftforge.event.village.*;
import net.minecraftforge.eventbus.api.*;
import net.minecraftforge.fml.*;
import net.minecraftforge.fml.common.*;
import net.minecraftforge.fml.event.lifecycle.*;
import net.minecraftforge.fml.javafmlmod.*;
import net.minecraftforge.registries.*;
import org.valkyrienskies.eureka.block.*;

public final class Host {
  private static Host instance;
  public final IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
  public final MinecraftServer server = new MinecraftServer();
  public final Minecraft client = new Minecraft();
  public final Map<ResourceKey<CreativeModeTab>, List<ItemStack>> tabs = new LinkedHashMap<>();
  public final Map<VillagerProfession, Int2ObjectMap<List<VillagerTrades.ItemListing>>> trades = new LinkedHashMap<>();
  public final Map<EntityType<?>, EntityRendererProvider<?>> renderers = new HashMap<>();
  private final Map<EntityType<?>, EntityRenderer<?>> built = new HashMap<>();
  private final Map<String, EntityRenderer<? extends net.minecraft.world.entity.player.Player>> skins = new LinkedHashMap<>();
  private final EntityRendererProvider.Context context = new EntityRendererProvider.Context();
  private final List<String> otherItems = new ArrayList<>();
  public ServerPlayer player;

  /** Starts the host once per process; each argument is a mod id said to be loaded, or an item id "mod:item" of one. */
  public static synchronized Host start(String... mods) {
    if (instance == null) instance = new Host(mods);
    return instance;
  }

  private Host(String... mods) {
    for (String mod : mods) {
      ModList.get().mods.add(mod.split(":")[0]);
      if (mod.contains(":")) otherItems.add(mod);
    }
    try { loadMod(); } catch (ReflectiveOperationException | IOException | URISyntaxException e) { throw new IllegalStateException("Could not load the mod", e); }
    startServer();
    login();
  }

  /** Steps 1 and 2: the mixin config, the @Mod class and its subscribers, registries, attributes, config, setup, client events, tabs, tags, trades. */
  private void loadMod() throws ReflectiveOperationException, IOException, URISyntaxException {
    Mixins.apply("sailor.mixins.json"); // the config the mod jar's manifest names (MixinConfigs)
    URL modsToml = Host.class.getClassLoader().getResource("META-INF/mods.toml");
    Path root = Path.of(modsToml.toURI()).getParent().getParent();
    List<Class<?>> classes = new ArrayList<>();
    try (Stream<Path> files = Files.walk(root)) {
      for (Path file : files.filter(f -> f.toString().endsWith(".class")).toList()) {
        String name = root.relativize(file).toString().replace('/', '.').replace('\\', '.');
        classes.add(Class.forName(name.substring(0, name.length() - 6), false, Host.class.getClassLoader()));
      }
    }
    for (Class<?> type : classes) if (type.isAnnotationPresent(Mod.class)) { ModList.get().mods.add(type.getAnnotation(Mod.class).value()); type.getConstructor().newInstance(); }
    for (Class<?> type : classes) {
      Mod.EventBusSubscriber subscriber = type.getAnnotation(Mod.EventBusSubscriber.class);
      if (subscriber != null) (subscriber.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS).register(type);
    }
    Object vanilla = List.of(new net.minecraft.world.damagesource.DamageSources(), Blocks.f_50016_, Fluids.f_76191_, Items.f_41852_, EntityType.f_20461_, CreativeModeTabs.f_256869_, VillagerProfession.f_35585_);
    String[] order = { "block", "fluid", "item", "block_entity_type", "entity_type", "point_of_interest_type", "villager_profession", "worldgen/feature",
      "loot_function_type", "creative_mode_tab", "forge:biome_modifier_serializers" };
    // Only these registries get a RegisterEvent, unlike Forge, which fires one for every registry;
    // entries held for any other registry, such as sound events or menus, are never registered.
    for (String key : order) {
      ResourceKey<net.minecraft.core.Registry<Object>> registry = ResourceKey.m_135788_(new ResourceLocation(key));
      if (key.equals("block")) otherModBlocks();
      if (key.equals("forge:biome_modifier_serializers")) ForgeRegistry.of(ForgeRegistries.Keys.BIOME_MODIFIER_SERIALIZERS).register(new ResourceLocation("forge", "add_features"), ForgeBiomeModifiers.AddFeaturesBiomeModifier.CODEC);
      if (key.equals("item")) for (String id : otherItems) ForgeRegistry.of(ForgeRegistries.Keys.ITEMS).register(new ResourceLocation(id), new Item(new Item.Properties()));
      modBus.post(new RegisterEvent(registry));
    }
    modBus.post(new EntityAttributeCreationEvent(DefaultAttributes.SUPPLIERS));
    ModLoadingContext.get().configs.values().forEach(spec -> spec.afterReload());
    FMLCommonSetupEvent setup = new FMLCommonSetupEvent();
    modBus.post(setup);
    setup.work.forEach(Runnable::run);
    modBus.post(new EntityRenderersEvent.RegisterRenderers(renderers));
    skins.put("default", new PlayerRenderer(context, false));
    skins.put("slim", new PlayerRenderer(context, true));
    modBus.post(new EntityRenderersEvent.AddLayers(skins, context.m_174027_()));
    for (Holder.Reference<CreativeModeTab> tab : ForgeRegistry.of(Registries.f_279569_).holders()) {
      List<ItemStack> entries = new ArrayList<>();
      BuildCreativeModeTabContentsEvent event = new BuildCreativeModeTabContentsEvent(tab.m_203543_().get(), entries);
      tab.m_203334_().generate(new CreativeModeTab.ItemDisplayParameters(true), event);
      modBus.post(event);
      tabs.put(tab.m_203543_().get(), entries);
    }
    WorldData.loadBiomes();
    WorldData.loadTags();
    MinecraftForge.EVENT_BUS.post(new TagsUpdatedEvent());
    for (VillagerProfession profession : ForgeRegistries.VILLAGER_PROFESSIONS) {
      Int2ObjectMap<List<VillagerTrades.ItemListing>> levels = new Int2ObjectOpenHashMap<>();
      // Each level's list starts empty, so listeners see none of the vanilla trades that Forge
      // puts in these lists before posting VillagerTradesEvent.
      for (int level = 1; level <= 5; level++) levels.put(level, new ArrayList<>());
      MinecraftForge.EVENT_BUS.post(new VillagerTradesEvent(levels, profession));
      trades.put(profession, levels);
    }
  }

  /** Plain stand-ins of the blocks the other mods the code reaches would register. */
  private void otherModBlocks() {
    ForgeRegistry<Block> blocks = ForgeRegistry.of(Registries.f_256747_);
    if (ModList.get().isLoaded("vs_eureka")) {
      blocks.register(new ResourceLocation("vs_eureka", "oak_ship_helm"), new ShipHelmBlock(BlockBehaviour.Properties.m_284310_()));
      blocks.register(new ResourceLocation("vs_eureka", "floater"), new Block(BlockBehaviour.Properties.m_284310_()));
    }
    if (ModList.get().isLoaded("allthemodium")) blocks.register(new ResourceLocation("allthemodium", "allthemodium_ore"), new Block(BlockBehaviour.Properties.m_284310_()));
  }

  /** Step 3: the overworld from the sailor:ocean_raft preset and the other dimensions the data adds; biome modifiers applied. */
  @SuppressWarnings("unchecked")
  private void startServer() {
    JsonObject preset = Resources.json("data/sailor/worldgen/world_preset/ocean_raft.json").getAsJsonObject("dimensions");
    Map<ResourceLocation, JsonObject> dimensions = new LinkedHashMap<>();
    preset.entrySet().forEach(e -> dimensions.put(new ResourceLocation(e.getKey()), e.getValue().getAsJsonObject()));
    WorldData.entries("dimension").forEach((id, path) -> dimensions.put(id, Resources.json(path)));
    dimensions.forEach((id, json) -> WorldData.level(server, id, json));
    ForgeRegistry<Codec<? extends BiomeModifier>> codecs = ForgeRegistry.of(ForgeRegistries.Keys.BIOME_MODIFIER_SERIALIZERS);
    WorldData.entries("forge/biome_modifier").forEach((id, path) -> {
      JsonObject json = Resources.json(path);
      Codec<? extends BiomeModifier> codec = codecs.getValue(new ResourceLocation(json.get("type").getAsString()));
      if (codec == null) throw new IllegalStateException("Unknown biome modifier type in " + path);
      BiomeModifier modifier = ((Codec<BiomeModifier>) codec).parse(JsonOps.INSTANCE, json).getOrThrow(false, error -> {});
      for (Holder.Reference<Biome> biome : ForgeRegistry.of(ForgeRegistries.Keys.BIOMES).holders())
        for (BiomeModifier.Phase phase : BiomeModifier.Phase.values()) modifier.modify(biome, phase, new ModifiableBiomeInfo.BiomeInfo.Builder(biome.m_203334_()));
    });
  }

  private void login() {
    ServerLevel overworld = server.m_129783_();
    player = new ServerPlayer(server, overworld, new GameProfile(UUID.nameUUIDFromBytes("Captain".getBytes()), "Captain"));
    overworld.m_7967_(player);
    loadChunks(player);
    syncClient();
    MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
  }

  private void loadChunks(Entity around) {
    // Only the 7 by 7 chunks around the player's chunk are loaded, and only at login; the game
    // keeps loading chunks within view distance as the player moves.
    for (int dx = -3; dx <= 3; dx++) for (int dz = -3; dz <= 3; dz++) around.m_9236_().m_6325_((around.m_20183_().m_123341_() >> 4) + dx, (around.m_20183_().m_123343_() >> 4) + dz);
  }

  /** The client shows the level the player is in. */
  private void syncClient() {
    if (client.f_91073_ == null || client.f_91073_.m_46472_() != player.m_9236_().m_46472_()) client.f_91073_ = new ClientLevel(player.m_284548_());
    if (client.f_91074_ == null || client.f_91074_.m_9236_() != client.f_91073_) client.f_91074_ = new LocalPlayer(client.f_91073_, player);
  }

  public ServerLevel overworld() { return server.m_129783_(); }
  public ServerLevel level(ResourceLocation id) { return server.m_129880_(ResourceKey.m_135785_(Registries.f_256858_, id)); }

  public void tick(int ticks) {
    for (int i = 0; i < ticks; i++) server.tick();
    syncClient();
  }

  /** Puts the stack in the main hand, as a player picking it would. */
  public ItemStack hold(ItemStack stack) { player.m_21008_(InteractionHand.MAIN_HAND, stack); return stack; }

  /** Right-click with the held item, as the server handles it: nothing while it cools down, then RightClickItem, then the item's use. */
  public InteractionResultHolder<ItemStack> use(InteractionHand hand) {
    // Unlike the server's item use, there is no spectator check and no restoring of the stack's
    // count for a player in creative mode.
    if (player.m_36335_().m_41519_(player.m_21120_(hand).m_41720_())) return InteractionResultHolder.m_19098_(player.m_21120_(hand));
    PlayerInteractEvent.RightClickItem event = new PlayerInteractEvent.RightClickItem(player, hand);
    if (MinecraftForge.EVENT_BUS.post(event)) return new InteractionResultHolder<>(event.getCancellationResult(), player.m_21120_(hand));
    ItemStack held = player.m_21120_(hand);
    InteractionResultHolder<ItemStack> result = held.m_41720_().m_7203_(player.m_9236_(), player, hand);
    if (result.m_19095_() != held || result.m_19095_().m_41619_()) player.m_21008_(hand, result.m_19095_().m_41619_() ? ItemStack.f_41583_ : result.m_19095_());
    syncClient();
    return result;
  }

  /** The same right-click as the game client runs it, on the client level with the local player. */
  public InteractionResultHolder<ItemStack> useOnClient(InteractionHand hand) {
    syncClient();
    return client.f_91074_.m_21120_(hand).m_41720_().m_7203_(client.f_91073_, client.f_91074_, hand);
  }

  /** Right-click a block face: RightClickBlock first, then the block's use, then the held item's use on it. */
  public InteractionResult useOn(BlockPos pos, Direction face) {
    PlayerInteractEvent.RightClickBlock event = new PlayerInteractEvent.RightClickBlock(player, InteractionHand.MAIN_HAND, pos);
    // Unlike the server, sneaking, Forge's onItemUseFirst and the event's useBlock and useItem
    // settings are ignored, so an uncancelled click always tries the block before the item.
    if (MinecraftForge.EVENT_BUS.post(event)) return event.getCancellationResult();
    BlockHitResult hit = new BlockHitResult(Vec3.m_82512_(pos), face, pos, false);
    InteractionResult result = player.m_9236_().m_8055_(pos).m_60664_(player.m_9236_(), player, InteractionHand.MAIN_HAND, hit);
    if (result != InteractionResult.PASS) return result;
    return player.m_21205_().m_41720_().m_6225_(new UseOnContext(player.m_9236_(), player, InteractionHand.MAIN_HAND, hit));
  }

  /** Places the held block item at the position. */
  public InteractionResult place(BlockPos pos) {
    BlockItem item = (BlockItem) player.m_21205_().m_41720_();
    return item.m_40576_(new BlockPlaceContext(new UseOnContext(player.m_9236_(), player, InteractionHand.MAIN_HAND, new BlockHitResult(Vec3.m_82512_(pos), Direction.UP, pos, false))));
  }

  /** Breaks the block: its loot table drops, then water or air takes its place. */
  public void breakBlock(BlockPos pos) {
    ServerLevel level = player.m_284548_();
    BlockState state = level.m_8055_(pos);
    ResourceLocation id = ForgeRegistries.BLOCKS.getKey(state.m_60734_());
    LootParams params = new LootParams.Builder(level).m_287286_(LootContextParams.f_81460_, Vec3.m_82512_(pos)).m_287286_(LootContextParams.f_81455_, player).m_287235_(LootContextParamSets.f_81421_);
    // No BlockEvent.BreakEvent is posted and no tool goes into the loot parameters, unlike a
    // player breaking a block in the game.
    if (!player.m_150110_().f_35937_)
      for (ItemStack drop : server.m_278653_().m_278676_(new ResourceLocation(id.m_135827_(), "blocks/" + id.m_135815_())).m_287195_(params)) Block.m_49840_(level, pos, drop);
    level.m_46961_(pos, true);
  }

  public boolean ride(Entity vehicle) { return player.m_7998_(vehicle, false); }
  public void dismount() { player.m_8127_(); }
  public InteractionResult interact(Entity entity) { return entity.m_6096_(player, InteractionHand.MAIN_HAND); }
  public boolean attack(Entity entity, float amount) { return entity.m_6469_(player.m_269291_().m_269075_(player), amount); }
  public boolean hurt(DamageSource source, float amount) { return player.m_6469_(source, amount); }
  public boolean fall(float distance) { return player.m_142535_(distance, 1, player.m_269291_().m_269079_(ResourceKey.m_135785_(ForgeRegistries.Keys.DAMAGE_TYPES, new ResourceLocation("fall")))); }

  /** Glides with the chest item for up to the given ticks; returns the ticks flown. */
  public int glide(int ticks) {
    for (int flown = 0; flown < ticks; flown++) {
      ItemStack chest = player.m_6844_(EquipmentSlot.CHEST);
      if (!chest.m_41720_().canElytraFly(chest, player) || !chest.m_41720_().elytraFlightTick(chest, player, flown)) return flown;
    }
    return ticks;
  }

  public void openScreen(Screen screen) { client.m_91152_(screen); }

  /** A fresh Create World screen with the presets the data holds, opened as the title screen would. */
  public CreateWorldScreen createWorldScreen() {
    CreateWorldScreen screen = new CreateWorldScreen(new WorldCreationUiState(WorldData.presets().stream().map(WorldCreationUiState.WorldTypeEntry::new).toList()));
    client.m_91152_(screen);
    return screen;
  }

  @SuppressWarnings("unchecked")
  public <T extends Entity> EntityRenderer<T> renderer(EntityType<?> type) {
    return (EntityRenderer<T>) built.computeIfAbsent(type, t -> renderers.containsKey(t) ? renderers.get(t).m_174009_(context) : null);
  }

  /** One frame: each entity the client sees, by its registered renderer; the player by the default skin. */
  @SuppressWarnings({ "unchecked", "rawtypes" })
  public MultiBufferSource.BufferSource renderFrame() {
    syncClient();
    MultiBufferSource.BufferSource buffers = new MultiBufferSource.BufferSource();
    for (Entity entity : client.f_91073_.entities()) {
      EntityRenderer renderer = entity == player ? skins.get("default") : renderer(entity.m_6095_());
      Entity shown = entity == player ? client.f_91074_ : entity;
      if (renderer == null) continue;
      PoseStack pose = new PoseStack();
      pose.m_85837_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_());
      // Every entity is drawn at full brightness and a partial tick of 0, where the game takes the
      // light at the entity's position.
      renderer.m_7392_(shown, entity.m_146908_(), 0, pose, buffers, 0xF000F0);
    }
    return buffers;
  }

  /** The boss bar overlay: BossEventProgress for each bar the player sees; an uncancelled one gets the plain bar. */
  public GuiGraphics renderBossBars() {
    syncClient();
    GuiGraphics graphics = new GuiGraphics();
    // The screen is taken to be 427 pixels wide, and bars never stop at a third of the screen
    // height as the game's overlay does.
    int y = 12, x = 427 / 2 - 91;
    for (ServerBossEvent bar : player.bossBars) {
      LerpingBossEvent shown = new LerpingBossEvent(bar.m_18860_(), bar.m_18861_(), bar.m_142717_(), bar.m_18862_(), bar.m_18863_());
      CustomizeGuiOverlayEvent.BossEventProgress event = new CustomizeGuiOverlayEvent.BossEventProgress(graphics, shown, x, y, 10 + client.f_91062_.f_92710_);
      if (!MinecraftForge.EVENT_BUS.post(event)) {
        // A plain white rectangle is drawn where the game draws the bar's textures.
        graphics.m_280509_(x, y, x + Math.round(182 * shown.m_142717_()), y + 5, -1);
        graphics.m_280653_(client.f_91062_, shown.m_18861_(), 427 / 2, y - 9, 16777215);
      }
      y += event.getIncrement();
    }
    return graphics;
  }

  /** The tooltip lines of a stack: its name, then what ItemTooltipEvent adds. */
  public List<Component> tooltip(ItemStack stack) {
    syncClient();
    // Only the name comes before the event's lines; the game's tooltip also lists the stack's
    // enchantments, lore and other details.
    List<Component> lines = new ArrayList<>(List.of(stack.m_41786_()));
    MinecraftForge.EVENT_BUS.post(new ItemTooltipEvent(stack, client.f_91074_, lines));
    return lines;
  }

  /** Starts the host, logs the player in, ticks (100 by default) and prints what the player was told and what the world holds. */
  public static void main(String[] args) {
    Host host = start();
    host.tick(args.length > 0 ? Integer.parseInt(args[0]) : 100);
    host.player.chat.forEach(line -> System.out.println("[chat] " + line.getString()));
    host.player.actionBar.forEach(line -> System.out.println("[action bar] " + line.getString()));
    long entities = host.server.levels.values().stream().mapToLong(level -> level.entities().size()).sum();
    long items = host.server.levels.values().stream().flatMap(level -> level.entities().stream()).filter(ItemEntity.class::isInstance).count();
    long stacks = host.player.m_150109_().f_35974_.stream().filter(stack -> !stack.m_41619_()).count();
    System.out.println("blocks changed: " + host.server.levels.values().stream().mapToInt(Level::changedBlocks).sum()
      + ", entities: " + entities + " (" + items + " floating items), inventory stacks: " + stacks);
  }
}
