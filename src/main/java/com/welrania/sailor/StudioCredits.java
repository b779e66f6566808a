/*
 * Sends a one-time welcome message to each player on server login, and remembers it with a boolean
 * flag inside the PlayerPersisted compound of the player's persistent data.
 */
package com.welrania.sailor;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "sailor")
public final class StudioCredits {
    /**
     * Returns true only on the call that sends the message. Later calls, including later logins,
     * see the flag and return false.
     */
    public static boolean welcome(ServerPlayer player) {
        CompoundTag persisted = player.getPersistentData().m_128469_("PlayerPersisted");
        if (persisted.m_128471_("SailorStudiosWelcomeShown")) return false;
        player.m_213846_(Component.m_237115_("message.sailor.studio_welcome"));
        persisted.m_128379_("SailorStudiosWelcomeShown", true);
        // Writing the compound back under the same key keeps the flag even when PlayerPersisted
        // did not exist before this call.
        player.getPersistentData().m_128365_("PlayerPersisted", persisted);
        return true;
    }

    @SubscribeEvent
    public static void login(PlayerEvent.PlayerLoggedInEvent event) {
        // Only a ServerPlayer gets the check; any other entity is ignored.
        if (event.getEntity() instanceof ServerPlayer player) welcome(player);
    }

    private StudioCredits() {}
}
