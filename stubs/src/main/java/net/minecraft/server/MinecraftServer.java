// Stand-in for Minecraft 1.20.1's MinecraftServer, not the real code: the levels by key, loot and recipes, and the tick.
package net.minecraft.server;

import java.util.*;
import net.minecraft.resources.*;
import net.minecraft.server.level.*;
import net.minecraft.world.*;
import net.minecraft.world.item.crafting.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.levelgen.structure.templatesystem.*;
import net.minecraft.world.level.storage.loot.*;
import net.minecraftforge.common.*;
import net.minecraftforge.event.*;

public class MinecraftServer {
  public final Map<ResourceKey<Level>, ServerLevel> levels = new LinkedHashMap<>();
  public final StructureTemplateManager structures = new StructureTemplateManager();
  public Difficulty difficulty = Difficulty.NORMAL;
  private final LootDataManager lootData = new LootDataManager();
  private RecipeManager recipes;
  private int tickCount;
  public int nextMapId;

  public ServerLevel m_129783_() { return levels.get(Level.f_46428_); }
  public ServerLevel m_129880_(ResourceKey<Level> key) { return levels.get(key); }
  public LootDataManager m_278653_() { return lootData; }
  /** Recipes load on first use, after the mods have registered their conditions. */
  public RecipeManager m_129894_() { return recipes == null ? recipes = new RecipeManager() : recipes; }

  public void tick() {
    tickCount++;
    MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.START));
    levels.values().forEach(ServerLevel::tick);
    MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.END));
  }
}
