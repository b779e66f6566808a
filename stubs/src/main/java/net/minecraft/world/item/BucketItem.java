// Stand-in for Minecraft 1.20.1's BucketItem, not the real code.
package net.minecraft.world.item;

public class BucketItem extends Item {
  public BucketItem(Properties properties) { super(properties); }
}
