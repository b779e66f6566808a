// Stand-in for Minecraft 1.20.1's VillagerProfession, not the real code.
package net.minecraft.world.entity.npc;

import com.google.common.collect.*;
import java.util.function.*;
import net.minecraft.core.*;
import net.minecraft.resources.*;
import net.minecraft.sounds.*;
import net.minecraft.world.entity.ai.village.poi.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.*;
import net.minecraftforge.registries.*;

public record VillagerProfession(String name, Predicate<Holder<PoiType>> heldJobSite, Predicate<Holder<PoiType>> acquirableJobSite,
                ImmutableSet<Item> requestedItems, ImmutableSet<Block> secondaryPoi, SoundEvent workSound) {
  public static final VillagerProfession f_35585_ = register("none");

  private static VillagerProfession register(String name) {
    VillagerProfession profession = new VillagerProfession(name, poi -> false, poi -> false, ImmutableSet.of(), ImmutableSet.of(), null);
    ForgeRegistry.of(ForgeRegistries.Keys.VILLAGER_PROFESSIONS).register(new ResourceLocation(name), profession);
    return profession;
  }
}
