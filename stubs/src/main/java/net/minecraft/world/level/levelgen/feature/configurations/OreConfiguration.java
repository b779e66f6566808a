// Stand-in for Minecraft 1.20.1's OreConfiguration, not the real code.
package net.minecraft.world.level.levelgen.feature.configurations;

import java.util.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.levelgen.structure.templatesystem.*;

public class OreConfiguration implements FeatureConfiguration {
  public final List<TargetBlockState> f_161005_;
  public final int f_67839_;

  /**
   * Lacks Minecraft's air-exposure discard chance, and size is unchecked.
   */
  public OreConfiguration(List<TargetBlockState> targets, int size) { f_161005_ = targets; f_67839_ = size; }
  public static TargetBlockState m_161021_(RuleTest target, BlockState state) { return new TargetBlockState(target, state); }

  public record TargetBlockState(RuleTest f_161032_, BlockState f_161033_) {}
}
