// Stand-in for Minecraft 1.20.1's RenderType, not the real code.
package net.minecraft.client.renderer;

import net.minecraft.resources.*;

/**
 * Holds only a name and texture with no render state, unlike Minecraft's RenderType, which also
 * sets up drawing state.
 */
public record RenderType(String name, ResourceLocation texture) {
  public static RenderType m_110451_() { return new RenderType("solid", null); }
  public static RenderType m_110458_(ResourceLocation texture) { return new RenderType("entity_cutout_no_cull", texture); }
  public static RenderType m_110431_(ResourceLocation texture) { return new RenderType("armor_cutout_no_cull", texture); }
  public static RenderType m_110488_(ResourceLocation texture) { return new RenderType("eyes", texture); }
}
