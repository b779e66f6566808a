// Stand-in for Minecraft 1.20.1's TextureAtlas, not the real code.
package net.minecraft.client.renderer.texture;

import net.minecraft.resources.*;

public class TextureAtlas {
  public static final ResourceLocation f_118259_ = new ResourceLocation("textures/atlas/blocks.png");
}
