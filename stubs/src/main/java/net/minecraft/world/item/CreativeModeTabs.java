// Stand-in for Minecraft 1.20.1's CreativeModeTabs, not the real code: only the tab the mod names.
package net.minecraft.world.item;

import net.minecraft.core.registries.*;
import net.minecraft.network.chat.*;
import net.minecraft.resources.*;
import net.minecraftforge.registries.*;

public class CreativeModeTabs {
  public static final ResourceKey<CreativeModeTab> f_256869_ = ResourceKey.m_135785_(Registries.f_279569_, new ResourceLocation("tools_and_utilities"));

  static {
    ForgeRegistry.of(Registries.f_279569_).register(f_256869_.m_135782_(), CreativeModeTab.builder().m_257941_(Component.m_237115_("itemGroup.tools")).m_257652_());
  }
}
