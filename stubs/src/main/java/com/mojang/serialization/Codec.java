// Stand-in for DataFixerUpper's Codec, not the real code: decoding from JSON only.
package com.mojang.serialization;

import com.google.gson.*;

public interface Codec<A> {
  Codec<String> STRING = json -> json.isJsonPrimitive() ? DataResult.success(json.getAsString()) : DataResult.error("Not a string: " + json);

  DataResult<A> decodeJson(JsonElement input);

  /**
   * This stub ignores the ops and casts the input to JsonElement, unlike DataFixerUpper, which
   * decodes through the given ops.
   */
  @SuppressWarnings("unchecked")
  default <T> DataResult<A> parse(DynamicOps<T> ops, T input) { return decodeJson((JsonElement) input); }

  static <A> Codec<A> unit(A value) { return json -> DataResult.success(value); }

  default MapCodec<A> fieldOf(String name) {
    return new MapCodec<>() {
      @Override public DataResult<A> decode(com.google.gson.JsonObject json) {
        return json.has(name) ? decodeJson(json.get(name)) : DataResult.error("No key " + name + " in " + json);
      }
    };
  }
}
