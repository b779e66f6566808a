// Stand-in for Minecraft 1.20.1's DamageTypes, not the real code.
package net.minecraft.world.damagesource;

import net.minecraft.resources.*;
import net.minecraftforge.registries.*;

public interface DamageTypes {
  ResourceKey<DamageType> f_268576_ = ResourceKey.m_135785_(ForgeRegistries.Keys.DAMAGE_TYPES, new ResourceLocation("fly_into_wall"));
  ResourceKey<DamageType> f_268722_ = ResourceKey.m_135785_(ForgeRegistries.Keys.DAMAGE_TYPES, new ResourceLocation("drown"));
}
