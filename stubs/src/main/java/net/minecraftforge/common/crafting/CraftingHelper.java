// Stand-in for Forge 47's CraftingHelper, not the real code: the condition serializers and the check of a JSON's conditions.
package net.minecraftforge.common.crafting;

import com.google.gson.*;
import java.util.*;
import net.minecraft.resources.*;
import net.minecraftforge.common.crafting.conditions.*;

public class CraftingHelper {
  private static final Map<ResourceLocation, IConditionSerializer<?>> CONDITIONS = new HashMap<>();

  public static IConditionSerializer<?> register(IConditionSerializer<?> serializer) {
    if (CONDITIONS.putIfAbsent(serializer.getID(), serializer) != null) throw new IllegalStateException("Duplicate recipe condition serializer: " + serializer.getID());
    return serializer;
  }

  public static ICondition getCondition(JsonObject json) {
    ResourceLocation type = new ResourceLocation(json.get("type").getAsString());
    IConditionSerializer<?> serializer = CONDITIONS.get(type);
    if (serializer == null) throw new JsonSyntaxException("Unknown condition type: " + type);
    return serializer.read(json);
  }

  /** True when the JSON has no conditions under the key or every one of them holds. */
  public static boolean processConditions(JsonObject json, String key) {
    if (!json.has(key)) return true;
    for (JsonElement condition : json.getAsJsonArray(key))
      if (!getCondition(condition.getAsJsonObject()).test(ICondition.IContext.EMPTY)) return false;
    return true;
  }
}
