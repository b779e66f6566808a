// Stand-in for Minecraft 1.20.1's SoundEvents, not the real code: only the sounds the mod names.
package net.minecraft.sounds;

import net.minecraft.resources.*;

/**
 * Each event here is a bare object, not entered in the sound event registry as Minecraft's
 * SoundEvents entries are.
 */
public class SoundEvents {
  public static final SoundEvent f_11679_ = SoundEvent.m_262824_(new ResourceLocation("item.armor.equip_netherite"));
  public static final SoundEvent f_11725_ = SoundEvent.m_262824_(new ResourceLocation("block.barrel.open"));
  public static final SoundEvent f_11749_ = SoundEvent.m_262824_(new ResourceLocation("block.chest.open"));
  public static final SoundEvent f_11767_ = SoundEvent.m_262824_(new ResourceLocation("block.conduit.activate"));
  public static final SoundEvent f_11815_ = SoundEvent.m_262824_(new ResourceLocation("entity.drowned.ambient"));
  public static final SoundEvent f_11822_ = SoundEvent.m_262824_(new ResourceLocation("block.conduit.ambient.short"));
  public static final SoundEvent f_11880_ = SoundEvent.m_262824_(new ResourceLocation("entity.elder_guardian.curse"));
  public static final SoundEvent f_11881_ = SoundEvent.m_262824_(new ResourceLocation("entity.elder_guardian.death"));
  public static final SoundEvent f_11939_ = SoundEvent.m_262824_(new ResourceLocation("entity.fishing_bobber.retrieve"));
  public static final SoundEvent f_12509_ = SoundEvent.m_262824_(new ResourceLocation("entity.villager.yes"));
  public static final SoundEvent f_12521_ = SoundEvent.m_262824_(new ResourceLocation("item.trident.thunder"));
  public static final SoundEvent f_12561_ = SoundEvent.m_262824_(new ResourceLocation("entity.wither_skeleton.hurt"));
  public static final SoundEvent f_12568_ = SoundEvent.m_262824_(new ResourceLocation("entity.villager.work_fisherman"));
}
