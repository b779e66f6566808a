// Stand-in for Minecraft 1.20.1's RecipeManager, not the real code: recipes read from data/*/recipes, each reduced to its ingredients and result.
package net.minecraft.world.item.crafting;

import com.google.gson.*;
import java.util.*;
import net.minecraft.core.*;
import net.minecraft.resources.*;
import net.minecraft.tags.*;
import net.minecraft.world.*;
import net.minecraft.world.item.*;
import net.minecraftforge.common.crafting.*;
import net.minecraftforge.registries.*;
import standin.*;

public class RecipeManager {
  private final List<Recipe<?>> recipes = new ArrayList<>();

  public RecipeManager() {
    for (String path : Resources.list("data")) {
      if (!path.matches("data/[^/]+/recipes/.+\\.json")) continue;
      JsonObject json = Resources.json(path);
      if (!CraftingHelper.processConditions(json, "conditions")) continue;
      NonNullList<Ingredient> ingredients = NonNullList.m_122779_();
      // A shaped recipe's key gives one ingredient per symbol, its pattern ignored, while
      // Minecraft lists one per grid cell, with empty ones for blank cells.
      for (String key : new String[] { "ingredient", "ingredients", "key" }) if (json.has(key)) collect(json.get(key), ingredients);
      ItemStack result = json.has("result") ? stack(json.get("result")) : ItemStack.f_41583_;
      // Only ingredients and result are kept; Minecraft recipes also carry a type, an id and
      // matching.
      recipes.add(new Recipe<Container>() {
        @Override public NonNullList<Ingredient> m_7527_() { return ingredients; }
        @Override public ItemStack m_5874_(Container container, RegistryAccess registries) { return result.m_41777_(); }
      });
    }
  }

  private static void collect(JsonElement json, List<Ingredient> out) {
    if (json.isJsonArray()) { json.getAsJsonArray().forEach(e -> collect(e, out)); return; }
    JsonObject object = json.getAsJsonObject();
    if (!object.has("item") && !object.has("tag")) { object.entrySet().forEach(e -> collect(e.getValue(), out)); return; }
    List<ItemStack> stacks = new ArrayList<>();
    if (object.has("item")) stacks.add(stack(object));
    else {
      TagKey<Item> tag = TagKey.m_203882_(ForgeRegistries.Keys.ITEMS, new ResourceLocation(object.get("tag").getAsString()));
      ForgeRegistry.of(ForgeRegistries.Keys.ITEMS).holders().forEach(h -> { if (h.m_203656_(tag)) stacks.add(new ItemStack(h.m_203334_())); });
    }
    out.add(new Ingredient(stacks.toArray(ItemStack[]::new)));
  }

  private static ItemStack stack(JsonElement json) {
    JsonObject object = json.isJsonObject() ? json.getAsJsonObject() : null;
    String id = object == null ? json.getAsString() : object.get("item").getAsString();
    return new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation(id)), object != null && object.has("count") ? object.get("count").getAsInt() : 1);
  }

  public Collection<Recipe<?>> m_44051_() { return recipes; }
}
