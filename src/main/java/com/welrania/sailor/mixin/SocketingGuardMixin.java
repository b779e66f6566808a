/*
 * Runs at the start of the socketing recipe's result method and, when the item in slot 1 of the
 * input has no empty socket, returns a preset stack in place of the recipe's own result. The
 * socket check is found by reflection on first use and kept in a static field; any lookup or call
 * failure becomes an unchecked error.
 */
package com.welrania.sailor.mixin;

import java.lang.reflect.Method;

import net.minecraft.core.RegistryAccess;
import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Pseudo;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Pseudo
@Mixin(targets = "dev.shadowsoffire.apotheosis.adventure.socket.SocketingRecipe", remap = false)
public abstract class SocketingGuardMixin {
    /**
     * Shared by all instances; null until the first call fills it.
     */
    @Unique
    private static Method sailor$hasEmptySockets;

    @Inject(method = "m_5874_(Lnet/minecraft/world/Container;Lnet/minecraft/core/RegistryAccess;)" +
            "Lnet/minecraft/world/item/ItemStack;", at = @At("HEAD"), cancellable = true, remap = false)
    private void sailor$guardInvalidPreview(
            Container input,
            RegistryAccess registries,
            CallbackInfoReturnable<ItemStack> result
    ) {
        try {
            // SocketHelper is looked up reflectively so this mixin has no hard dependency on Apotheosis
            if (sailor$hasEmptySockets == null) {
                sailor$hasEmptySockets = Class.forName("dev.shadowsoffire.apotheosis.adventure.socket" +
                                ".SocketHelper")
                        .getMethod("hasEmptySockets", ItemStack.class);
            }

            // No result when the item in slot 1 has no free socket
            if (!(Boolean) sailor$hasEmptySockets.invoke(null, input.m_8020_(1))) {
                // Setting a return value on this cancellable callback skips the rest of the target
                // method.
                result.setReturnValue(ItemStack.f_41583_);
            }
        } catch (ReflectiveOperationException error) {
            // Covers a missing class or method as well as a failing call.
            throw new IllegalStateException("Could not check Apotheosis sockets", error);
        }
    }
}
