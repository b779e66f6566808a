// Stand-in for DataFixerUpper's MapCodec, not the real code.
package com.mojang.serialization;

import com.google.gson.*;
import java.util.function.*;

public abstract class MapCodec<A> {
  public abstract DataResult<A> decode(JsonObject json);

  public <B> MapCodec<B> xmap(Function<? super A, ? extends B> to, Function<? super B, ? extends A> from) {
    MapCodec<A> self = this;
    return new MapCodec<>() {
      @Override public DataResult<B> decode(JsonObject json) {
        DataResult<A> result = self.decode(json);
        // The inner error message is dropped here, unlike DataFixerUpper, which keeps it when
        // mapping a failed result.
        return result.result().isPresent() ? DataResult.success(to.apply(result.result().get())) : DataResult.error("Could not read " + json);
      }
    };
  }

  public Codec<A> codec() { return json -> json.isJsonObject() ? decode(json.getAsJsonObject()) : DataResult.error("Not an object: " + json); }
}
