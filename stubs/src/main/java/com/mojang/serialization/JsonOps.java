// Stand-in for DataFixerUpper's JsonOps, not the real code.
package com.mojang.serialization;

import com.google.gson.*;

public class JsonOps implements DynamicOps<JsonElement> {
  public static final JsonOps INSTANCE = new JsonOps();
}
