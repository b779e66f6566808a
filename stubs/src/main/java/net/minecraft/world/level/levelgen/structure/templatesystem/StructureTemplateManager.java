// Stand-in for Minecraft 1.20.1's StructureTemplateManager, not the real code: reads data/<ns>/structures/<path>.nbt.
package net.minecraft.world.level.levelgen.structure.templatesystem;

import java.io.*;
import java.util.*;
import net.minecraft.nbt.*;
import net.minecraft.resources.*;
import standin.*;

public class StructureTemplateManager {
  private final Map<ResourceLocation, StructureTemplate> templates = new HashMap<>();

  /** The template of that id, or an empty one when no file holds it. */
  public StructureTemplate m_230359_(ResourceLocation id) {
    return templates.computeIfAbsent(id, key -> {
      StructureTemplate template = new StructureTemplate();
      String path = "data/" + key.m_135827_() + "/structures/" + key.m_135815_() + ".nbt";
      if (Resources.exists(path)) {
        try (InputStream in = Resources.open(path)) { template.m_74638_(NbtIo.m_128939_(in)); }
        catch (IOException e) { throw new UncheckedIOException(path, e); }
      }
      return template;
    });
  }
}
