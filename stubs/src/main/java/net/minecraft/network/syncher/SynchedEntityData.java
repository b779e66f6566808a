// Stand-in for Minecraft 1.20.1's SynchedEntityData, not the real code: values by slot, shared by both sides.
package net.minecraft.network.syncher;

import java.util.*;
import java.util.concurrent.atomic.*;
import net.minecraft.world.entity.*;

public class SynchedEntityData {
  private static final AtomicInteger NEXT = new AtomicInteger();
  private final Map<Integer, Object> values = new HashMap<>();

  /**
   * Ignores the owner and numbers ids from one global counter; the real class numbers them per
   * entity class.
   */
  public static <T> EntityDataAccessor<T> m_135353_(Class<? extends Entity> owner, EntityDataSerializer<T> serializer) {
    return new EntityDataAccessor<>(NEXT.getAndIncrement(), serializer);
  }

  public <T> void m_135372_(EntityDataAccessor<T> key, T value) {
    if (values.containsKey(key.id())) throw new IllegalArgumentException("Duplicate id value for " + key.id());
    values.put(key.id(), value);
  }

  @SuppressWarnings("unchecked")
  public <T> T m_135370_(EntityDataAccessor<T> key) {
    if (!values.containsKey(key.id())) throw new IllegalArgumentException("Unknown data id " + key.id());
    return (T) values.get(key.id());
  }

  public <T> void m_135381_(EntityDataAccessor<T> key, T value) { m_135370_(key); values.put(key.id(), value); }
}
