// Loads the data the host's worlds are made from: block states, tags, biomes, noise settings, placed features, dimensions and presets.
package standin;

import com.google.gson.*;
import java.util.*;
import java.util.stream.*;
import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.server.*;
import net.minecraft.server.level.*;
import net.minecraft.tags.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.biome.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.block.state.properties.*;
import net.minecraft.world.level.levelgen.*;
import net.minecraft.world.level.levelgen.feature.*;
import net.minecraft.world.level.levelgen.feature.configurations.*;
import net.minecraft.world.level.levelgen.placement.*;
import net.minecraft.world.level.levelgen.presets.*;
import net.minecraft.world.level.levelgen.structure.*;
import net.minecraftforge.registries.*;

public final class WorldData {
  private static final ResourceKey<Registry<NoiseGeneratorSettings>> NOISE = ResourceKey.m_135788_(new ResourceLocation("worldgen/noise_settings"));
  private static final ResourceKey<Registry<PlacedFeature>> PLACED = ResourceKey.m_135788_(new ResourceLocation("worldgen/placed_feature"));
  public static final ResourceKey<Registry<WorldPreset>> PRESETS = ResourceKey.m_135788_(new ResourceLocation("worldgen/world_preset"));
  /** Data-driven registries whose vanilla entries the stand-in makes when data names them. */
  private static final Set<ResourceKey<?>> VANILLA_ON_DEMAND = Set.of(ForgeRegistries.Keys.BIOMES, Registries.f_256944_);

  private WorldData() {}

  /** The JSON files under data/<ns>/<folder>/, by id. */
  public static Map<ResourceLocation, String> entries(String folder) {
    Map<ResourceLocation, String> out = new java.util.TreeMap<>();
    for (String path : Resources.list("data")) {
      String[] p = path.split("/", 3);
      if (p.length == 3 && p[2].startsWith(folder + "/") && path.endsWith(".json")) out.put(new ResourceLocation(p[1], p[2].substring(folder.length() + 1, p[2].length() - 5)), path);
    }
    return out;
  }

  @SuppressWarnings({ "unchecked", "rawtypes" })
  public static BlockState state(String name, Map<String, String> properties) {
    Block block = ForgeRegistries.BLOCKS.getValue(new ResourceLocation(name));
    BlockState state = block.m_49966_();
    for (Property property : block.m_49965_().m_61092_())
      if (properties.containsKey(property.m_61708_()))
        for (Object value : property.m_6908_()) if (property.m_6940_((Comparable) value).equals(properties.get(property.m_61708_()))) state = state.m_61124_(property, (Comparable) value);
    return state;
  }

  private static BlockState state(JsonObject json) {
    Map<String, String> properties = new HashMap<>();
    if (json.has("Properties")) json.getAsJsonObject("Properties").entrySet().forEach(e -> properties.put(e.getKey(), e.getValue().getAsString()));
    return state(json.get("Name").getAsString(), properties);
  }

  /** Biomes from data/<ns>/worldgen/biome, registered before any level names them. */
  public static void loadBiomes() {
    ForgeRegistry<Biome> biomes = ForgeRegistry.of(ForgeRegistries.Keys.BIOMES);
    // Each biome is a blank Biome and its JSON is not read, whereas Minecraft decodes climate,
    // effects and generation settings from that file.
    entries("worldgen/biome").keySet().forEach(id -> biomes.register(id, new Biome()));
    ForgeRegistry.of(Registries.f_256944_);
  }

  @SuppressWarnings("unchecked")
  private static <T> Holder.Reference<T> entry(ForgeRegistry<T> registry, ResourceLocation id) {
    Holder.Reference<T> holder = registry.holder(id);
    // A vanilla biome or structure id that the data lacks gets a blank entry here, whereas
    // Minecraft's registries already hold those entries.
    if (holder == null && id.m_135827_().equals("minecraft") && VANILLA_ON_DEMAND.contains(registry.key))
      holder = registry.register(id, (T) ((Object) registry.key == Registries.f_256944_ ? new Structure() {} : new Biome()));
    return holder;
  }

  /** Reads every tag file of every registry and gives each entry its tags. */
  public static void loadTags() {
    for (ForgeRegistry<?> registry : ForgeRegistry.all()) loadTags(registry);
  }

  private static <T> void loadTags(ForgeRegistry<T> registry) {
    String name = registry.key.m_135782_().m_135815_();
    Map<ResourceLocation, JsonObject> files = new HashMap<>();
    entries("tags/" + (Set.of("block", "item", "fluid", "entity_type").contains(name) ? name + "s" : name)).forEach((id, path) -> files.put(id, Resources.json(path)));
    registry.holders().forEach(h -> h.tags.clear());
    for (ResourceLocation tag : files.keySet()) {
      TagKey<T> key = TagKey.m_203882_(registry.key, tag);
      for (Holder.Reference<T> holder : members(registry, tag, files, new HashSet<>())) holder.tags.add(key);
    }
  }

  private static <T> Set<Holder.Reference<T>> members(ForgeRegistry<T> registry, ResourceLocation tag, Map<ResourceLocation, JsonObject> files, Set<ResourceLocation> seen) {
    Set<Holder.Reference<T>> out = new HashSet<>();
    // A tag reference with no file adds nothing here, and a missing element is skipped even when
    // it is required, whereas Minecraft fails to load that tag in both cases.
    if (!seen.add(tag) || !files.containsKey(tag)) return out;
    for (JsonElement value : files.get(tag).getAsJsonArray("values")) {
      String id = value.isJsonObject() ? value.getAsJsonObject().get("id").getAsString() : value.getAsString();
      if (id.startsWith("#")) out.addAll(members(registry, new ResourceLocation(id.substring(1)), files, seen));
      else { Holder.Reference<T> holder = entry(registry, new ResourceLocation(id)); if (holder != null) out.add(holder); }
    }
    return out;
  }

  /** The noise settings of that id, read from data/<ns>/worldgen/noise_settings. */
  private static Holder<NoiseGeneratorSettings> noise(ResourceLocation id) {
    ForgeRegistry<NoiseGeneratorSettings> registry = ForgeRegistry.of(NOISE);
    if (registry.holder(id) != null) return registry.holder(id);
    JsonObject json = Resources.json("data/" + id.m_135827_() + "/worldgen/noise_settings/" + id.m_135815_() + ".json");
    // final_density is read as one gradient with four number fields, whereas Minecraft accepts any
    // density function there.
    JsonObject noise = json.getAsJsonObject("noise"), density = json.getAsJsonObject("noise_router").getAsJsonObject("final_density");
    return registry.register(id, new NoiseGeneratorSettings(json.get("sea_level").getAsInt(), state(json.getAsJsonObject("default_block")),
      state(json.getAsJsonObject("default_fluid")), noise.get("min_y").getAsInt(), noise.get("height").getAsInt(),
      density.get("from_y").getAsDouble(), density.get("to_y").getAsDouble(), density.get("from_value").getAsDouble(), density.get("to_value").getAsDouble()));
  }

  /** The placed feature of that id, read with its configured feature from data/<ns>/worldgen. */
  public static Holder<PlacedFeature> placedFeature(ResourceLocation id) {
    ForgeRegistry<PlacedFeature> registry = ForgeRegistry.of(PLACED);
    if (registry.holder(id) != null) return registry.holder(id);
    JsonObject placed = Resources.json("data/" + id.m_135827_() + "/worldgen/placed_feature/" + id.m_135815_() + ".json");
    ResourceLocation configured = new ResourceLocation(placed.get("feature").getAsString());
    JsonObject json = Resources.json("data/" + configured.m_135827_() + "/worldgen/configured_feature/" + configured.m_135815_() + ".json");
    List<PlacementModifier> placement = new ArrayList<>();
    placed.getAsJsonArray("placement").forEach(modifier -> placement.add(placement(modifier.getAsJsonObject())));
    return registry.register(id, new PlacedFeature(Holder.m_205709_(configured(ForgeRegistries.FEATURES.getValue(new ResourceLocation(json.get("type").getAsString())), json.get("config"))), placement));
  }

  private static <FC extends FeatureConfiguration> ConfiguredFeature<?, ?> configured(Feature<FC> feature, JsonElement config) {
    return new ConfiguredFeature<>(feature, feature.codec.decodeJson(config).getOrThrow(false, error -> {}));
  }

  /** The placement modifiers the data uses, each giving its positions as Minecraft's does. */
  private static PlacementModifier placement(JsonObject json) {
    // Five modifier types are known here and any other throws, whereas Minecraft registers many
    // more.
    return switch (json.get("type").getAsString()) {
      // Only a plain integer count is read, whereas Minecraft also accepts an int provider here.
      case "minecraft:count" -> (level, feature, random, pos) -> Stream.generate(() -> pos).limit(json.get("count").getAsInt());
      case "minecraft:in_square" -> (level, feature, random, pos) -> Stream.of(pos.m_7918_(random.m_188503_(16), 0, random.m_188503_(16)));
      case "minecraft:rarity_filter" -> (level, feature, random, pos) -> random.m_188501_() < 1F / json.get("chance").getAsInt() ? Stream.of(pos) : Stream.empty();
      case "minecraft:heightmap" -> (level, feature, random, pos) -> {
        int y = level.m_6924_(Heightmap.Types.valueOf(json.get("heightmap").getAsString()), pos.m_123341_(), pos.m_123343_());
        return y > level.m_141937_() ? Stream.of(new BlockPos(pos.m_123341_(), y, pos.m_123343_())) : Stream.empty();
      };
      case "minecraft:biome" -> (level, feature, random, pos) -> level.m_204166_(pos).m_203334_().generationSettings.features.values().stream()
        .anyMatch(step -> step.stream().anyMatch(holder -> holder.m_203334_() == feature)) ? Stream.of(pos) : Stream.empty();
      default -> throw new IllegalArgumentException("Unknown placement modifier " + json);
    };
  }

  private static BiomeSource biomes(JsonObject json) {
    ForgeRegistry<Biome> registry = ForgeRegistry.of(ForgeRegistries.Keys.BIOMES);
    // Any source type other than minecraft:fixed is read as a checkerboard, whereas Minecraft also
    // has multi_noise and the_end sources.
    if (json.get("type").getAsString().equals("minecraft:fixed")) return BiomeSource.fixed(entry(registry, new ResourceLocation(json.get("biome").getAsString())));
    List<Holder<Biome>> list = new ArrayList<>();
    json.getAsJsonArray("biomes").forEach(b -> list.add(entry(registry, new ResourceLocation(b.getAsString()))));
    return BiomeSource.checkerboard(list, json.get("scale").getAsInt());
  }

  /** A server level for a dimension entry of a world preset or a dimension file; null when its generator is not a noise one the data holds. */
  public static ServerLevel level(MinecraftServer server, ResourceLocation id, JsonObject dimension) {
    JsonObject generator = dimension.getAsJsonObject("generator");
    ResourceLocation settings = new ResourceLocation(generator.get("settings").getAsString());
    if (!generator.get("type").getAsString().equals("minecraft:noise") || !Resources.exists("data/" + settings.m_135827_() + "/worldgen/noise_settings/" + settings.m_135815_() + ".json")) return null;
    ResourceLocation type = new ResourceLocation(dimension.get("type").getAsString());
    // Every minecraft dimension type gets min_y -64 and height 384 here, but in Minecraft only the
    // overworld type has those, and the nether and end types use 0 and 256.
    JsonObject typeJson = type.m_135827_().equals("minecraft") ? null : Resources.json("data/" + type.m_135827_() + "/dimension_type/" + type.m_135815_() + ".json");
    ServerLevel level = new ServerLevel(server, ResourceKey.m_135785_(Registries.f_256858_, id), new NoiseBasedChunkGenerator(biomes(generator.getAsJsonObject("biome_source")), noise(settings)),
      typeJson == null ? -64 : typeJson.get("min_y").getAsInt(), typeJson == null ? 384 : typeJson.get("height").getAsInt());
    server.levels.put(level.m_46472_(), level);
    return level;
  }

  /** The vanilla default, then each preset in data that the #minecraft:normal world preset tag offers, as the World Type button does. */
  public static List<Holder<WorldPreset>> presets() {
    ForgeRegistry<WorldPreset> registry = ForgeRegistry.of(PRESETS);
    if (registry.holder(new ResourceLocation("normal")) == null) {
      registry.register(new ResourceLocation("normal"), new WorldPreset());
      entries("worldgen/world_preset").keySet().forEach(id -> registry.register(id, new WorldPreset()));
      loadTags(registry);
    }
    TagKey<WorldPreset> offered = TagKey.m_203882_(PRESETS, new ResourceLocation("normal"));
    List<Holder<WorldPreset>> out = new ArrayList<>();
    registry.holders().forEach(preset -> { if (preset.m_203373_(new ResourceLocation("normal")) || preset.m_203656_(offered)) out.add(preset); });
    return out;
  }
}
