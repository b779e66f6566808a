// Stand-in for DataFixerUpper's DynamicOps, not the real code.
package com.mojang.serialization;

public interface DynamicOps<T> {}
