// Stand-in for Minecraft 1.20.1's Blocks, not the real code: only the blocks the mod names, under their real ids.
package net.minecraft.world.level.block;

import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.world.level.block.state.BlockBehaviour.*;
import net.minecraft.world.level.material.*;
import net.minecraftforge.registries.*;

public class Blocks {
  public static final Block f_50016_ = register("air", new AirBlock(props()));
  public static final Block f_49990_ = register("water", new LiquidBlock(Fluids.f_76193_, props()));
  /**
   * Sand and gravel are plain blocks here, so they never fall as they do in the game.
   */
  public static final Block f_49992_ = block("sand");
  public static final Block f_49994_ = block("gravel");
  public static final Block f_50000_ = register("spruce_log", new RotatedPillarBlock(props()));
  public static final Block f_50041_ = block("white_wool");
  public static final Block f_50066_ = register("white_bed", new BedBlock(props()));
  public static final Block f_50069_ = block("stone");
  public static final Block f_50075_ = block("iron_block");
  public static final Block f_50080_ = block("obsidian");
  public static final Block f_50091_ = register("crafting_table", new CraftingTableBlock(props()));
  public static final Block f_50184_ = register("chain", new ChainBlock(props()));
  /**
   * Panes, fences and slabs get one fixed box with no connections or slab type, unlike the game's
   * own classes.
   */
  public static final Block f_50185_ = register("glass_pane", new Block(props().shape(7, 0, 7, 9, 16, 9)));
  public static final Block f_50377_ = block("prismarine");
  public static final Block f_50386_ = register("sea_lantern", new Block(props().m_60953_(state -> 15)));
  public static final Block f_50398_ = register("oak_slab", new Block(props().shape(0, 0, 0, 16, 8, 16)));
  public static final Block f_50399_ = register("spruce_slab", new Block(props().shape(0, 0, 0, 16, 8, 16)));
  public static final Block f_50425_ = register("blue_banner", new Block(props().m_60910_()));
  public static final Block f_50453_ = block("bone_block");
  public static final Block f_50479_ = register("spruce_fence", new Block(props().shape(6, 0, 6, 10, 16, 10)));
  public static final Block f_50493_ = block("dirt");
  public static final Block f_50618_ = register("barrel", new BarrelBlock(props()));
  public static final Block f_50681_ = register("lantern", new LanternBlock(props().m_60953_(state -> 15)));
  public static final Block f_50705_ = block("oak_planks");
  public static final Block f_50722_ = block("ancient_debris");
  public static final Block f_50724_ = block("respawn_anchor");
  public static final Block f_50730_ = block("blackstone");
  public static final Block f_50735_ = block("polished_blackstone_bricks");
  public static final Block f_50741_ = block("spruce_planks");
  public static final Block f_50752_ = block("bedrock");
  public static final Block f_152490_ = block("amethyst_block");
  public static final Block f_152550_ = block("deepslate");

  /**
   * Blank properties: strength stays 0, unlike values such as bedrock's -1.
   */
  private static Properties props() { return Properties.m_284310_(); }
  private static Block block(String id) { return register(id, new Block(props())); }
  private static Block register(String id, Block block) {
    ForgeRegistry.of(Registries.f_256747_).register(new ResourceLocation(id), block);
    return block;
  }
}
