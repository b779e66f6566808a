// Stand-in for Minecraft 1.20.1's DamageTypeTags, not the real code.
package net.minecraft.tags;

import net.minecraft.resources.*;
import net.minecraft.world.damagesource.*;
import net.minecraftforge.registries.*;

public interface DamageTypeTags {
  TagKey<DamageType> f_268490_ = TagKey.m_203882_(ForgeRegistries.Keys.DAMAGE_TYPES, new ResourceLocation("bypasses_armor"));
  TagKey<DamageType> f_268738_ = TagKey.m_203882_(ForgeRegistries.Keys.DAMAGE_TYPES, new ResourceLocation("bypasses_invulnerability"));
  TagKey<DamageType> f_268745_ = TagKey.m_203882_(ForgeRegistries.Keys.DAMAGE_TYPES, new ResourceLocation("is_fire"));
}
