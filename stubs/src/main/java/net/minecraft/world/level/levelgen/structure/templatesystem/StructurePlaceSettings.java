// Stand-in for Minecraft 1.20.1's StructurePlaceSettings, not the real code.
package net.minecraft.world.level.levelgen.structure.templatesystem;

public class StructurePlaceSettings {
  private boolean ignoreEntities;

  public StructurePlaceSettings m_74392_(boolean ignore) { ignoreEntities = ignore; return this; }
}
