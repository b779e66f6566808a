// Stand-in for Minecraft 1.20.1's loot Serializer, not the real code.
package net.minecraft.world.level.storage.loot;

import com.google.gson.*;

public interface Serializer<T> {
  void m_6170_(JsonObject json, T value, JsonSerializationContext context);
  T m_7561_(JsonObject json, JsonDeserializationContext context);
}
