// Stand-in for Forge 47's IForgeItem, not the real code.
package net.minecraftforge.common.extensions;

import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;

public interface IForgeItem {
  default boolean canElytraFly(ItemStack stack, LivingEntity entity) { return false; }
  default boolean elytraFlightTick(ItemStack stack, LivingEntity entity, int flightTicks) { return false; }
}
