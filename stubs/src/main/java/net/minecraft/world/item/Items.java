// Stand-in for Minecraft 1.20.1's Items, not the real code: only the items the mod names, under their real ids.
package net.minecraft.world.item;

import net.minecraft.resources.*;
import net.minecraft.world.level.block.*;
import net.minecraftforge.registries.*;

public class Items {
  public static final Item f_41852_ = air();
  /**
   * Obsidian, torch, dirt, redstone and oak sapling are plain items here, so using one places
   * nothing; in Minecraft each is a block item.
   */
  public static final Item f_41999_ = item("obsidian");
  public static final Item f_42000_ = item("torch");
  public static final Item f_42329_ = item("dirt");
  public static final Item f_42383_ = register("iron_sword", new SwordItem(Tiers.IRON, 3, -2.4F, new Item.Properties()));
  public static final Item f_42406_ = item("bread");
  /**
   * A plain item with 64 uses here, so it lights nothing as Minecraft's does.
   */
  public static final Item f_42409_ = register("flint_and_steel", new Item(new Item.Properties().m_41503_(64)));
  public static final Item f_42421_ = register("wooden_shovel", new ShovelItem(Tiers.WOOD, 1.5F, -3.0F, new Item.Properties()));
  public static final Item f_42446_ = register("bucket", new BucketItem(new Item.Properties().m_41487_(16)));
  public static final Item f_42451_ = item("redstone");
  public static final Item f_42530_ = item("cooked_cod");
  public static final Item f_42589_ = register("potion", new Item(new Item.Properties().m_41487_(1)));
  public static final Item f_42615_ = register("written_book", new Item(new Item.Properties().m_41487_(16)));
  public static final Item f_42616_ = item("emerald");
  public static final Item f_42692_ = item("quartz");
  public static final Item f_42799_ = item("oak_sapling");

  static {
    for (String id : new String[] { "lapis_lazuli", "andesite", "clay_ball", "coal", "iron_nugget", "copper_ingot", "wheat_seeds", "carrot",
        "potato", "pumpkin_seeds", "melon_seeds", "bone_meal", "amethyst_shard", "diamond", "ender_eye", "nether_star", "heart_of_the_sea", "string",
        "white_wool", "glass", "leather", "water_bucket", "glass_bottle", "charcoal", "gravel" }) item(id);
    register("filled_map", new MapItem(new Item.Properties()));
  }

  private static Item air() {
    Item air = register("air", new Item(new Item.Properties()));
    Item.f_41373_.put(Blocks.f_50016_, air);
    return air;
  }
  private static Item item(String id) { return register(id, new Item(new Item.Properties())); }
  private static Item register(String id, Item item) {
    ForgeRegistry.of(ForgeRegistries.Keys.ITEMS).register(new ResourceLocation(id), item);
    return item;
  }
}
