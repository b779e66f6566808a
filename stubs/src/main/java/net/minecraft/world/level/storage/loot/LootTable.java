// Stand-in for Minecraft 1.20.1's LootTable, not the real code: pools with rolls, weighted item entries, functions from the registry and a few conditions.
package net.minecraft.world.level.storage.loot;

import com.google.gson.*;
import it.unimi.dsi.fastutil.objects.ObjectArrayList;
import java.util.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.util.*;
import net.minecraft.world.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.storage.loot.functions.*;
import net.minecraft.world.level.storage.loot.parameters.*;
import net.minecraftforge.registries.*;

public class LootTable {
  public static final LootTable f_79105_ = new LootTable(new JsonObject());
  private record Entry(Item item, int weight, List<LootItemFunction> functions, JsonArray conditions) {}
  private record Pool(JsonElement rolls, List<Entry> entries, JsonArray conditions) {}
  private final List<Pool> pools = new ArrayList<>();

  public LootTable(JsonObject json) {
    Object touch = LootItemFunctions.SET_COUNT;
    if (!json.has("pools")) return;
    for (JsonElement p : json.getAsJsonArray("pools")) {
      JsonObject pool = p.getAsJsonObject();
      List<Entry> entries = new ArrayList<>();
      for (JsonElement e : pool.getAsJsonArray("entries")) {
        JsonObject entry = e.getAsJsonObject();
        Item item = entry.has("name") ? ForgeRegistries.ITEMS.getValue(new ResourceLocation(entry.get("name").getAsString())) : null;
        List<LootItemFunction> functions = new ArrayList<>();
        if (entry.has("functions")) for (JsonElement f : entry.getAsJsonArray("functions")) functions.add(function(f.getAsJsonObject()));
        // Every named entry is read as an item whatever its type, and quality is ignored;
        // Minecraft also has tag, table and alternatives entries and scales weight by luck.
        entries.add(new Entry(item, entry.has("weight") ? entry.get("weight").getAsInt() : 1, functions, array(entry, "conditions")));
      }
      // Bonus rolls and pool functions are dropped here, unlike in Minecraft.
      pools.add(new Pool(pool.get("rolls"), entries, array(pool, "conditions")));
    }
  }

  private static JsonArray array(JsonObject json, String key) { return json.has(key) ? json.getAsJsonArray(key) : new JsonArray(); }

  private static LootItemFunction function(JsonObject json) {
    String id = json.get("function").getAsString();
    LootItemFunctionType type = ForgeRegistry.of(Registries.f_257015_).getValue(new ResourceLocation(id));
    if (type == null) throw new JsonParseException("Unknown loot function " + id);
    return type.m_79331_().m_7561_(json, null);
  }

  public static int number(JsonElement json, RandomSource random) {
    if (json.isJsonPrimitive()) return (int) json.getAsFloat();
    // Only constants and min/max ranges are read; Minecraft also has binomial numbers, given by n
    // and p.
    JsonObject range = json.getAsJsonObject();
    if (range.has("value")) return (int) range.get("value").getAsFloat();
    int min = (int) range.get("min").getAsFloat(), max = (int) range.get("max").getAsFloat();
    return min + random.m_188503_(max - min + 1);
  }

  private static boolean passes(JsonArray conditions, LootContext context) {
    for (JsonElement c : conditions) {
      JsonObject condition = c.getAsJsonObject();
      boolean pass = switch (condition.get("condition").getAsString()) {
        case "minecraft:killed_by_player" -> context.m_78936_(LootContextParams.f_81456_);
        case "minecraft:random_chance" -> context.m_230907_().m_188501_() < condition.get("chance").getAsFloat();
        // This always passes here, while Minecraft passes with chance 1/radius when an explosion
        // radius is given.
        case "minecraft:survives_explosion" -> true;
        default -> throw new JsonParseException("Unknown loot condition " + condition.get("condition"));
      };
      if (!pass) return false;
    }
    return true;
  }

  public ObjectArrayList<ItemStack> m_287195_(LootParams params) { return roll(new LootContext(params, params.m_287258_().f_46441_)); }

  /** Rolls with the seed and puts each stack into a random empty slot. */
  public void m_287188_(Container container, LootParams params, long seed) {
    RandomSource random = RandomSource.m_216335_(seed);
    List<Integer> empty = new ArrayList<>();
    for (int i = 0; i < container.m_6643_(); i++) if (container.m_8020_(i).m_41619_()) empty.add(i);
    // Stacks are placed whole; Minecraft first splits them over the empty slots.
    for (ItemStack stack : roll(new LootContext(params, random))) {
      if (empty.isEmpty()) break;
      container.m_6836_(empty.remove(random.m_188503_(empty.size())), stack);
    }
  }

  private ObjectArrayList<ItemStack> roll(LootContext context) {
    ObjectArrayList<ItemStack> out = new ObjectArrayList<>();
    for (Pool pool : pools) {
      if (!passes(pool.conditions, context)) continue;
      for (int roll = number(pool.rolls, context.m_230907_()); roll > 0; roll--) {
        List<Entry> entries = pool.entries.stream().filter(e -> passes(e.conditions, context)).toList();
        int total = entries.stream().mapToInt(Entry::weight).sum();
        if (total <= 0) continue;
        int pick = context.m_230907_().m_188503_(total);
        for (Entry entry : entries) {
          if ((pick -= entry.weight) >= 0) continue;
          if (entry.item == null) break;
          ItemStack stack = new ItemStack(entry.item);
          for (LootItemFunction function : entry.functions) stack = function.apply(stack, context);
          if (!stack.m_41619_()) out.add(stack);
          break;
        }
      }
    }
    return out;
  }
}
