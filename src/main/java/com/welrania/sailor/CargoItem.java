/*
 * Defines a consumable crate item that has one of three kinds. Using it on the server runs open,
 * which gives the player drops from a loot table chosen by kind, one roll from that kind's
 * connection pool, a chance at a resource parcel and, for expeditions only, a chance at a rare
 * discovery. Every reward passes through give. The client side only returns a result.
 */
package com.welrania.sailor;

import java.util.List;
import java.util.Locale;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.loot.LootParams;
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSets;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;

public final class CargoItem extends Item {

    public enum Kind {
        SUPPLIES, ENGINEERING, EXPEDITION
    }

    /**
     * Set once per registered item. It picks both the loot-table path and the connection pool that
     * open uses.
     */
    private final Kind kind;

    public CargoItem(Properties properties, Kind kind) {
        super(properties);
        this.kind = kind;
    }

    /** Opens a crate for {@code player}: loot-table drops, a roll from the kind's connection pool, maybe a resource parcel and, for expeditions, maybe a rare discovery. */
    public static void open(ServerLevel level, Player player, Kind kind) {
        LootParams params = new LootParams.Builder(level)
                .m_287286_(LootContextParams.f_81460_, player.m_20182_())
                .m_287286_(LootContextParams.f_81455_, player)
                .m_287235_(LootContextParamSets.f_81411_);
        // The path comes from the enum name, so EXPEDITION gives sailor:gameplay/expedition_cargo.
        // Renaming a constant needs a matching loot-table file.
        String name = "gameplay/" + kind.name().toLowerCase(Locale.ROOT) + "_cargo";
        ResourceLocation table = new ResourceLocation("sailor", name);
        for (ItemStack loot : level.m_7654_().m_278653_().m_278676_(table).m_287195_(params)) {
            give(player, loot);
        }

        // The switch is exhaustive, so a new Kind constant won't compile until it is mapped to a
        // pool.
        List<String> pool = switch (kind) {
            case SUPPLIES -> ModConnections.SUPPLIES;
            case ENGINEERING -> ModConnections.ENGINEERING;
            case EXPEDITION -> ModConnections.EXPEDITION;
        };
        give(player, ModConnections.roll(pool, level.f_46441_));

        // The parcel chance is 75% for expeditions and 35% otherwise. The rare-discovery check
        // below draws a separate random number, so both rewards can land together.
        if (level.f_46441_.m_188501_() < (kind == Kind.EXPEDITION ? 0.75f : 0.35f)) {
            give(player, ResourceParcels.randomParcel(level.f_46441_));
        }
        if (kind == Kind.EXPEDITION && level.f_46441_.m_188501_() < SailorConfig.RARE_DISCOVERY_CHANCE.get()) {
            give(player, ModConnections.roll(ModConnections.RARE_DISCOVERIES, level.f_46441_));
        }
        level.m_5594_(null, player.m_20183_(), SoundEvents.f_11749_, SoundSource.PLAYERS, 0.8f, 0.9f);
    }

    /**
     * Tries the inventory first and drops the stack at the player only when it doesn't fit, so no
     * reward is lost.
     */
    private static void give(Player player, ItemStack stack) {
        if (!player.m_150109_().m_36054_(stack)) player.m_36176_(stack, false);
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);
        if (level instanceof ServerLevel server) {
            open(server, player, kind);
            // The crate is used up only outside creative mode and only on the server, after open
            // has run.
            if (!player.m_150110_().f_35937_) stack.m_41774_(1);
        }
        return InteractionResultHolder.m_19092_(stack, level.f_46443_);
    }
}
