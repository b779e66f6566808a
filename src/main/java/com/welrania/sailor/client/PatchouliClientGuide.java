/*
 * Makes sure the guide book registered under PatchouliGuide.BOOK has loaded contents. It reaches
 * Patchouli only through reflection, so no Patchouli type is named in this code. It does nothing
 * when no world is loaded. It throws if the book is missing, or if any reflected class, field or
 * method cannot be found.
 */
package com.welrania.sailor.client;

import com.welrania.sailor.compat.PatchouliGuide;

import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.world.level.Level;

public final class PatchouliClientGuide {
    public static void prepare() throws ReflectiveOperationException {
        Minecraft minecraft = Minecraft.m_91087_();
        if (minecraft.f_91073_ == null) {
            return;
        }

        Class<?> registryClass = Class.forName("vazkii.patchouli.common.book.BookRegistry");
        Object registry = registryClass.getField("INSTANCE").get(null);
        Map<?, ?> books = (Map<?, ?>) registryClass.getField("books").get(registry);
        Object book = books.get(PatchouliGuide.BOOK);
        if (book == null) {
            throw new IllegalStateException("Captain's Patchouli guide is not registered");
        }

        Object contents = book.getClass().getMethod("getContents").invoke(book);
        Map<?, ?> categories = (Map<?, ?>) contents.getClass().getField("categories").get(contents);
        // An empty category map is treated as unloaded contents. The built-in flags are reloaded
        // first, and then the book's contents are rebuilt against the current world.
        if (categories.isEmpty()) {
            Class<?> configClass = Class.forName("vazkii.patchouli.common.base.PatchouliConfig");
            configClass.getMethod("reloadBuiltinFlags").invoke(null);
            book.getClass().getMethod("reloadContents", Level.class, boolean.class)
                    .invoke(book, minecraft.f_91073_, true);
        }
    }
}
