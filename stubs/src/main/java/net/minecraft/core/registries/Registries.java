// Stand-in for Minecraft 1.20.1's Registries, not the real code.
package net.minecraft.core.registries;

import net.minecraft.core.*;
import net.minecraft.resources.*;
import net.minecraft.world.entity.ai.village.poi.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.levelgen.structure.*;
import net.minecraft.world.level.storage.loot.functions.*;

public class Registries {
  public static final ResourceKey<Registry<Block>> f_256747_ = ResourceKey.m_135788_(new ResourceLocation("block"));
  public static final ResourceKey<Registry<PoiType>> f_256805_ = ResourceKey.m_135788_(new ResourceLocation("point_of_interest_type"));
  public static final ResourceKey<Registry<Level>> f_256858_ = ResourceKey.m_135788_(new ResourceLocation("dimension"));
  public static final ResourceKey<Registry<Structure>> f_256944_ = ResourceKey.m_135788_(new ResourceLocation("worldgen/structure"));
  public static final ResourceKey<Registry<LootItemFunctionType>> f_257015_ = ResourceKey.m_135788_(new ResourceLocation("loot_function_type"));
  public static final ResourceKey<Registry<CreativeModeTab>> f_279569_ = ResourceKey.m_135788_(new ResourceLocation("creative_mode_tab"));
}
