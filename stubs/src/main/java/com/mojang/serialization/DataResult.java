// Stand-in for DataFixerUpper's DataResult, not the real code.
package com.mojang.serialization;

import java.util.*;
import java.util.function.*;

public class DataResult<R> {
  private final R result;
  private final String error;

  private DataResult(R result, String error) { this.result = result; this.error = error; }
  public static <R> DataResult<R> success(R result) { return new DataResult<>(result, null); }
  public static <R> DataResult<R> error(String message) { return new DataResult<>(null, message); }
  public Optional<R> result() { return Optional.ofNullable(result); }
  /**
   * allowPartial is ignored here. DataFixerUpper returns a partial result when one is allowed.
   */
  public R getOrThrow(boolean allowPartial, Consumer<String> onError) {
    if (error == null) return result;
    onError.accept(error);
    throw new RuntimeException(error);
  }
}
