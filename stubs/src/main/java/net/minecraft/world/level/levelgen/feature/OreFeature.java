// Stand-in for Minecraft 1.20.1's OreFeature, not the real code: replaces matching blocks in a small blob around the origin.
package net.minecraft.world.level.levelgen.feature;

import com.mojang.serialization.*;
import net.minecraft.core.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.levelgen.feature.configurations.*;

public class OreFeature extends Feature<OreConfiguration> {
  public OreFeature() { super(json -> com.mojang.serialization.DataResult.error("The ore configuration is built in code")); }

  @Override public boolean m_142674_(FeaturePlaceContext<OreConfiguration> context) {
    WorldGenLevel level = context.m_159774_();
    int placed = 0;
    for (int i = 0; i < context.m_159778_().f_67839_; i++) {
      // Each try picks one of 27 blocks around the origin, while Minecraft traces a vein with
      // air-exposure checks.
      BlockPos pos = context.m_159777_().m_7918_(context.m_225041_().m_188503_(3) - 1, context.m_225041_().m_188503_(3) - 1, context.m_225041_().m_188503_(3) - 1);
      for (OreConfiguration.TargetBlockState target : context.m_159778_().f_161005_)
        if (target.f_161032_().test(level.m_8055_(pos))) { level.m_7731_(pos, target.f_161033_(), 2); placed++; break; }
    }
    return placed > 0;
  }
}
