// Stand-in for Minecraft 1.20.1's BlockTags, not the real code.
package net.minecraft.tags;

import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.world.level.block.*;

public class BlockTags {
  public static final TagKey<Block> f_13038_ = TagKey.m_203882_(Registries.f_256747_, new ResourceLocation("beds"));
  public static final TagKey<Block> f_13061_ = TagKey.m_203882_(Registries.f_256747_, new ResourceLocation("base_stone_overworld"));
}
