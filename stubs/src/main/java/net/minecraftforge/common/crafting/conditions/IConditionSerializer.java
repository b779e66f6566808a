// Stand-in for Forge 47's IConditionSerializer, not the real code.
package net.minecraftforge.common.crafting.conditions;

import com.google.gson.*;
import net.minecraft.resources.*;

public interface IConditionSerializer<T extends ICondition> {
  void write(JsonObject json, T value);
  T read(JsonObject json);
  ResourceLocation getID();

  default JsonObject getJson(T value) {
    JsonObject json = new JsonObject();
    write(json, value);
    json.addProperty("type", value.getID().toString());
    return json;
  }
}
