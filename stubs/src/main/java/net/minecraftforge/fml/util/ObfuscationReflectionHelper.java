// Stand-in for Forge 47's ObfuscationReflectionHelper, not the real code.
package net.minecraftforge.fml.util;

import java.lang.reflect.*;

public class ObfuscationReflectionHelper {
  public static <T, E> void setPrivateValue(Class<? super T> owner, T instance, E value, String name) {
    try {
      // Uses the name unmapped, where Forge maps it first.
      Field field = owner.getDeclaredField(name);
      field.setAccessible(true);
      field.set(instance, value);
    } catch (ReflectiveOperationException e) { throw new IllegalStateException("Unable to set " + name, e); }
  }
}
