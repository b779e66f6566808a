// Stand-in for Forge 47's ForgeBiomeModifiers, not the real code: forge:add_features, with its placed features read from data.
package net.minecraftforge.common.world;

import com.google.gson.*;
import com.mojang.serialization.*;
import java.util.*;
import net.minecraft.core.*;
import net.minecraft.resources.*;
import net.minecraft.tags.*;
import net.minecraft.world.level.biome.*;
import net.minecraft.world.level.levelgen.*;
import net.minecraft.world.level.levelgen.placement.*;
import net.minecraftforge.registries.*;
import standin.*;

public final class ForgeBiomeModifiers {
  private ForgeBiomeModifiers() {}

  /** Adds the placed features to the step of each biome it names, by id or "#tag". */
  public record AddFeaturesBiomeModifier(String biomes, List<Holder<PlacedFeature>> features, GenerationStep.Decoration step) implements BiomeModifier {
    /**
     * Biomes takes one id or "#tag", not a list, which Forge's holder set also accepts.
     */
    public static final Codec<AddFeaturesBiomeModifier> CODEC = json -> {
      JsonObject object = json.getAsJsonObject();
      JsonElement named = object.get("features");
      List<Holder<PlacedFeature>> features = new ArrayList<>();
      (named.isJsonArray() ? named.getAsJsonArray() : List.of(named)).forEach(id -> features.add(WorldData.placedFeature(new ResourceLocation(id.getAsString()))));
      // Bad input throws here rather than giving an error result as Forge's codec does.
      return DataResult.success(new AddFeaturesBiomeModifier(object.get("biomes").getAsString(), features, GenerationStep.Decoration.valueOf(object.get("step").getAsString().toUpperCase(Locale.ROOT))));
    };

    @Override public void modify(Holder<Biome> biome, Phase phase, ModifiableBiomeInfo.BiomeInfo.Builder builder) {
      boolean matches = biomes.startsWith("#") ? biome.m_203656_(TagKey.m_203882_(ForgeRegistries.Keys.BIOMES, new ResourceLocation(biomes.substring(1)))) : biome.m_203373_(new ResourceLocation(biomes));
      if (phase == Phase.ADD && matches) features.forEach(feature -> builder.getGenerationSettings().addFeature(step, feature));
    }

    @Override public Codec<? extends BiomeModifier> codec() { return CODEC; }
  }
}
