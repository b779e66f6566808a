/*
 * Replaces the default drawing of one kind of boss bar, picked out by its translation key, with a
 * framed bar split into fifths and flanked by ornaments. Under the bar it adds a caption read from
 * a nearby DrownedAdmiral entity. Other bars go to the default overlay, because the method returns
 * before it cancels the event. The caption needs the world, the player and a living admiral within
 * 64 blocks to be present on the client.
 */
package com.welrania.sailor.client;

import com.welrania.sailor.DrownedAdmiral;

import java.util.List;
import java.util.Locale;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.LerpingBossEvent;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.contents.TranslatableContents;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.CustomizeGuiOverlayEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "sailor", value = Dist.CLIENT)
public final class AdmiralBossBar {
    @SubscribeEvent
    public static void draw(CustomizeGuiOverlayEvent.BossEventProgress event) {
        LerpingBossEvent bar = event.getBossEvent();

        // Bars whose title is not a translatable component with this exact key are left untouched.
        if (!(bar.m_18861_().m_214077_() instanceof TranslatableContents text)
                || !text.m_237508_().equals("boss.sailor.admiral_phase")) {
            return;
        }

        // Cancelling stops the default bar from drawing underneath this one. An increment of 36
        // moves the next bar down far enough to clear the caption drawn at y + 12.
        event.setCanceled(true);
        event.setIncrement(36);

        GuiGraphics graphics = event.getGuiGraphics();
        int x = event.getX();
        int y = event.getY();
        int width = 182;
        // The outer fill reaches 5 px past the bar on each side and the inner fill reaches 3 px,
        // which leaves a 2 px border.
        graphics.m_280509_(x - 5, y - 3, x + width + 5, y + 10, 0xFFB58F53);
        graphics.m_280509_(x - 3, y - 1, x + width + 3, y + 8, 0xFF0B202D);
        int color = switch (bar.m_18862_()) {
            case YELLOW -> 0xFFDCAF53;
            case PURPLE -> 0xFFA976DC;
            case WHITE -> 0xFFBADCE9;
            case RED -> 0xFFEC6175;
            default -> 0xFF39AAB7;
        };
        // The filled width is in pixels, so a progress of 0.5 gives round(182 * 0.5) = 91.
        int fill = Math.round(width * bar.m_142717_());
        graphics.m_280509_(x, y + 1, x + fill, y + 6, color);
        graphics.m_280509_(x, y + 1, x + fill, y + 2, 0xFFACF3DF);
        // Four dividers sit at the fifths: round(36.4), round(72.8), round(109.2) and round(145.6)
        // give offsets of 36, 73, 109 and 146.
        for (int tick = 1; tick < 5; tick++) {
            int edge = x + Math.round(width * tick / 5.0F);
            graphics.m_280509_(edge, y, edge + 1, y + 7, 0xFFB58F53);
        }
        // Each ornament is a 3 by 7 upright crossed by a 5 by 3 bar. The left one ends where the
        // outer frame begins, and the right one starts at the frame's outer edge.
        for (int side : new int[] { x - 8, x + width + 5 }) {
            graphics.m_280509_(side, y, side + 3, y + 7, 0xFF6FE5DF);
            graphics.m_280509_(side - 1, y + 2, side + 4, y + 5, 0xFF6FE5DF);
        }
        // The bar's own title is drawn centred 12 px above it.
        graphics.m_280653_(Minecraft.m_91087_().f_91062_, bar.m_18861_(), x + width / 2, y - 12, 0xFFEADBB8);

        Minecraft client = Minecraft.m_91087_();
        if (client.f_91073_ != null && client.f_91074_ != null) {
            // Only the first entity in the returned list is read, so when several admirals are
            // nearby the caption follows just one of them.
            List<DrownedAdmiral> bosses = client.f_91073_.m_6443_(
                    DrownedAdmiral.class,
                    client.f_91074_.m_20191_().m_82400_(64.0D),
                    boss -> boss.m_6084_());
            if (!bosses.isEmpty()) {
                DrownedAdmiral boss = bosses.get(0);
                Component caption = null;
                // Intro outranks the cast warning, and the warning outranks the ward. When all
                // three counters are zero, no caption is drawn.
                if (boss.introTicks() > 0) {
                    caption = Component.m_237115_("boss.sailor.intro");
                } else if (boss.warningTicks() > 0) {
                    // The pattern key joins phase and variant, so phase 2 with variant 1 looks up
                    // "boss.sailor.pattern_2_1". The remaining time is ticks divided by 20, so 30
                    // ticks shows as 1.5 seconds, formatted for the client's language tag.
                    caption = Component.m_237110_(
                            "boss.sailor.cast",
                            Component.m_237115_(
                                    "boss.sailor.pattern_" + boss.castingPhase() + "_" + boss.castingVariant()),
                            String.format(
                                    Locale.forLanguageTag(client.f_91066_.f_92075_.replace('_', '-')),
                                    "%.1f",
                                    boss.warningTicks() / 20.0F));
                } else if (boss.wardTicks() > 0) {
                    caption = Component.m_237115_("boss.sailor.ward");
                }
                if (caption != null) {
                    graphics.m_280653_(client.f_91062_, caption, x + width / 2, y + 12, 0xFFACF3DF);
                }
            }
        }
    }
}
