package com.welrania.sailor.compat;

import com.welrania.sailor.Sailor;
import com.welrania.sailor.client.PatchouliClientGuide;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.fml.ModList;

/**
 * Opens the Captain's Handbook through Patchouli, reached only by reflection. Every failure falls
 * back to the written book.
 */
public final class PatchouliGuide {
    public static final ResourceLocation BOOK = new ResourceLocation("sailor", "captains_handbook");
    private static boolean warned;

    /** True only when Patchouli opened the book for the player. */
    public static boolean open(ServerPlayer player) {
        if (!ModList.get().isLoaded("patchouli")) return false;
        try {
            Object api = Class.forName("vazkii.patchouli.api.PatchouliAPI").getMethod("get").invoke(null);
            Class.forName("vazkii.patchouli.api.PatchouliAPI$IPatchouliAPI")
                .getMethod("openBookGUI", ServerPlayer.class, ResourceLocation.class).invoke(api, player, BOOK);
            return true;
        } catch (ReflectiveOperationException | LinkageError | RuntimeException e) {
            warn(e);
            return false;
        }
    }

    /** Loads the book's contents on the client when Patchouli left them empty. */
    public static void prepareClient() {
        if (!ModList.get().isLoaded("patchouli")) return;
        DistExecutor.unsafeRunWhenOn(Dist.CLIENT, () -> () -> {
            try {
                PatchouliClientGuide.prepare();
            } catch (ReflectiveOperationException | LinkageError | RuntimeException e) {
                warn(e);
            }
        });
    }

    private static void warn(Throwable error) {
        // Only the first failure is logged.
        if (!warned) {
            warned = true;
            Sailor.LOGGER.warn("Sailor could not open the Patchouli handbook; the written handbook is used instead.", error);
        }
    }

    private PatchouliGuide() {}
}
