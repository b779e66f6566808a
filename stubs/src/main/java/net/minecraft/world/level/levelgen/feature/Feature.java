// Stand-in for Minecraft 1.20.1's Feature, not the real code.
package net.minecraft.world.level.levelgen.feature;

import com.mojang.serialization.*;
import net.minecraft.resources.*;
import net.minecraft.world.level.levelgen.feature.configurations.*;
import net.minecraftforge.registries.*;

public abstract class Feature<FC extends FeatureConfiguration> {
  public static final Feature<OreConfiguration> f_65731_ = new OreFeature();
  static { ForgeRegistry.of(ForgeRegistries.Keys.FEATURES).register(new ResourceLocation("ore"), f_65731_); }
  public final Codec<FC> codec;

  /**
   * Minecraft wraps this codec into a configured-feature codec, while the stub stores it as given.
   */
  public Feature(Codec<FC> codec) { this.codec = codec; }
  public abstract boolean m_142674_(FeaturePlaceContext<FC> context);
}
