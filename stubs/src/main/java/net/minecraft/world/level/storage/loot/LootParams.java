// Stand-in for Minecraft 1.20.1's LootParams, not the real code.
package net.minecraft.world.level.storage.loot;

import java.util.*;
import net.minecraft.server.level.*;
import net.minecraft.world.level.storage.loot.parameters.*;

public class LootParams {
  private final ServerLevel level;
  private final Map<LootContextParam<?>, Object> params;

  private LootParams(ServerLevel level, Map<LootContextParam<?>, Object> params) { this.level = level; this.params = params; }

  public ServerLevel m_287258_() { return level; }
  public boolean m_287249_(LootContextParam<?> param) { return params.containsKey(param); }

  public static class Builder {
    private final ServerLevel level;
    private final Map<LootContextParam<?>, Object> params = new HashMap<>();

    public Builder(ServerLevel level) { this.level = level; }
    public <T> Builder m_287286_(LootContextParam<T> param, T value) { params.put(param, value); return this; }
    /**
     * This checks only that the required parameters are present; Minecraft's builder also throws
     * for parameters the set does not allow.
     */
    public LootParams m_287235_(LootContextParamSet set) {
      for (LootContextParam<?> required : set.required())
        if (!params.containsKey(required)) throw new IllegalArgumentException("Missing required parameter " + required.name());
      return new LootParams(level, Map.copyOf(params));
    }
  }
}
