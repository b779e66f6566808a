// Stand-in for Apotheosis's SocketingRecipe, not the real code: the preview the socketing guard mixin injects into.
package dev.shadowsoffire.apotheosis.adventure.socket;

import net.minecraft.core.*;
import net.minecraft.nbt.*;
import net.minecraft.world.*;
import net.minecraft.world.item.*;
import org.spongepowered.asm.mixin.injection.callback.*;
import standin.*;

public class SocketingRecipe {
  /** The item in slot 1 with the gem in slot 0 added to its gems. */
  public ItemStack m_5874_(Container input, RegistryAccess registries) {
    CallbackInfoReturnable<ItemStack> head = Mixins.head(this, "m_5874_(Lnet/minecraft/world/Container;Lnet/minecraft/core/RegistryAccess;)Lnet/minecraft/world/item/ItemStack;", input, registries);
    if (head.isCancelled()) return head.getReturnValue();
    ItemStack result = input.m_8020_(1).m_41777_();
    ListTag gems = result.m_41784_().m_128437_("gems", 10);
    gems.add(input.m_8020_(0).m_41739_(new CompoundTag()));
    result.m_41783_().m_128365_("gems", gems);
    return result;
  }
}
