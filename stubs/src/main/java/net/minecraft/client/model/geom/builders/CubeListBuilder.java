// Stand-in for Minecraft 1.20.1's CubeListBuilder, not the real code.
package net.minecraft.client.model.geom.builders;

public class CubeListBuilder {
  int boxes;

  public static CubeListBuilder m_171558_() { return new CubeListBuilder(); }
  public CubeListBuilder m_171514_(int u, int v) { return this; }
  public CubeListBuilder m_171481_(float x, float y, float z, float width, float height, float depth) { boxes++; return this; }
}
