/*
 * Event handlers for a water survival start. Each server player tick may spawn one DebrisEntity on
 * nearby water, drifting toward the player. The first login in an overworld generated with
 * sailor:ocean settings gives a raft or Eureka ship plus a kit, tracked by a persisted flag.
 * Right-clicking with a shovel paddles the ridden RaftEntity or, through ShipCompat, a clicked
 * ship block, costing durability and an 8-tick cooldown.
 */
package com.welrania.sailor;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.tags.BiomeTags;
import net.minecraft.tags.FluidTags;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.ShovelItem;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.levelgen.NoiseBasedChunkGenerator;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.ModList;

public class SurvivalEvents {
    @SubscribeEvent public void playerTick(TickEvent.PlayerTickEvent event) {
        // Filtering to END makes the spawn check run once per tick per player instead of twice.
        if (event.phase != TickEvent.Phase.END || !(event.player instanceof ServerPlayer player) || !player.m_6084_() || player.m_5833_()) return;
        ServerLevel level = player.m_284548_();
        // Stagger debris spawning across players by entity id
        if (level.m_46472_() != Level.f_46428_ || level.m_46467_() % SailorConfig.SPAWN_INTERVAL.get() != Math.floorMod(player.m_19879_(), SailorConfig.SPAWN_INTERVAL.get())) return;
        if (SailorConfig.OCEAN_ONLY_DEBRIS.get() && !level.m_204166_(player.m_20183_()).m_203656_(BiomeTags.f_207603_)) return;
        // Counts debris within the player's box grown by 64 in each direction; at or above
        // DEBRIS_CAP nothing spawns.
        if (level.m_45976_(DebrisEntity.class, player.m_20191_().m_82400_(64.0)).size() >= SailorConfig.DEBRIS_CAP.get()) return;
        double angle = level.f_46441_.m_188500_() * Math.PI * 2.0;
        // Random point on a ring 16 to 40 blocks out (16 plus up to 24). For example, angle 0 and
        // radius 30 gives x+30 at the same z.
        double radius = 16.0 + level.f_46441_.m_188500_() * 24.0;
        BlockPos column = BlockPos.m_274561_(player.m_20185_() + Math.cos(angle) * radius, level.m_5736_(), player.m_20189_() + Math.sin(angle) * radius);
        if (!level.m_46805_(column)) return;
        // m_7495_ steps one block below the heightmap top, so surface is the topmost block itself.
        // It must match FluidTags.f_13131_, and the block above must report m_60795_.
        BlockPos surface = level.m_5452_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, column).m_7495_();
        if (!level.m_6425_(surface).m_205070_(FluidTags.f_13131_) || !level.m_8055_(surface.m_7494_()).m_60795_()) return;
        // Centred on the block and 0.8 above its base, then aimed at the player's current position
        // before being added.
        DebrisEntity debris = new DebrisEntity(level, surface.m_123341_() + 0.5, surface.m_123342_() + 0.8, surface.m_123343_() + 0.5);
        debris.driftToward(player.m_20182_());
        level.m_7967_(debris);
    }

    @SubscribeEvent public void login(PlayerEvent.PlayerLoggedInEvent event) {
        if (!(event.getEntity() instanceof ServerPlayer player) || !SailorConfig.STARTER_RAFT.get()) return;
        ServerLevel level = player.m_284548_();
        if (!level.m_46472_().equals(Level.f_46428_)) return;
        if (!(level.m_7726_().m_8481_() instanceof NoiseBasedChunkGenerator generator) || !generator.m_224341_().m_203373_(new ResourceLocation("sailor", "ocean"))) return;
        // SailorStarted lives in the PlayerPersisted sub-tag; once it is true, later logins return
        // here.
        CompoundTag persistent = player.getPersistentData().m_128469_("PlayerPersisted");
        if (persistent.m_128471_("SailorStarted")) return;
        BlockPos origin = level.m_220360_();
        BlockPos water = null;
        // Search outward from spawn in 8-block steps for open water
        for (int distance = 0; distance <= 64 && water == null; distance += 8) for (int dx = -distance; dx <= distance && water == null; dx += 8) for (int dz = -distance; dz <= distance; dz += 8) {
            // Distance runs 0, 8 … 64, which is nine rings, and each ring rescans its whole
            // square, so inner points are tested again. The break leaves only the dz loop; the
            // water == null conditions stop the outer two.
            BlockPos surface = level.m_5452_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, origin.m_7918_(dx, 0, dz)).m_7495_();
            if (level.m_6425_(surface).m_205070_(FluidTags.f_13131_) && level.m_8055_(surface.m_7494_()).m_60795_()
                && (!SailorConfig.EUREKA_STARTER.get() || !ModList.get().isLoaded("vs_eureka") || ShipBlueprint.canPlace(level, surface.m_7494_()))) { water = surface; break; }
        }
        // Returning before the flag is set means the whole search is retried on the next login.
        if (water == null) { Sailor.LOGGER.warn("Could not find safe water for starter raft for {}", player.m_36316_().getName()); return; }
        // False when the option is off, vs_eureka is absent or ShipBlueprint.place fails; the
        // plain raft is used then.
        boolean eurekaStarter = createEurekaStarter(level, player, water);
        if (!eurekaStarter) {
            RaftEntity raft = new RaftEntity(Sailor.RAFT.get(), level);
            raft.m_6034_(water.m_123341_() + 0.5, water.m_123342_() + 0.9, water.m_123343_() + 0.5);
            // If the raft can't be added, the handler stops before any items or the flag, so the
            // next login tries again.
            if (!level.m_45786_(raft) || !level.m_7967_(raft)) return;
            // The player is moved 0.6 above the raft before being mounted.
            player.m_8999_(level, raft.m_20185_(), raft.m_20186_() + 0.6, raft.m_20189_(), 0.0f, 0.0f);
            player.m_7998_(raft, true);
        }
        give(player, new ItemStack(Items.f_42421_));
        give(player, new ItemStack(Sailor.NET_ITEM.get()));
        give(player, new ItemStack(Sailor.HOOK.get()));
        give(player, new ItemStack(Sailor.MANUAL.get()));
        give(player, new ItemStack(Items.f_42406_, 8));
        give(player, new ItemStack(Items.f_42799_, 2));
        give(player, new ItemStack(Items.f_42329_, 4));
        persistent.m_128379_("SailorStarted", true);
        // Storing the compound back under PlayerPersisted is what lets the next login see
        // SailorStarted.
        player.getPersistentData().m_128365_("PlayerPersisted", persistent);
        player.m_213846_(Component.m_237115_(eurekaStarter ? "message.sailor.salvage_help" : "message.sailor.welcome"));
    }

    /**
     * Stacks the inventory won't take go to m_36176_ with false instead of being discarded.
     */
    private static void give(Player player, ItemStack stack) { if (!player.m_150109_().m_36054_(stack)) player.m_36176_(stack, false); }

    private static boolean createEurekaStarter(ServerLevel level, ServerPlayer player, BlockPos water) {
        if (!SailorConfig.EUREKA_STARTER.get() || !ModList.get().isLoaded("vs_eureka")) return false;
        return ShipBlueprint.place(level, player, water);
    }

    @SubscribeEvent public void paddle(PlayerInteractEvent.RightClickItem event) {
        Player player = event.getEntity();
        if (!(event.getItemStack().m_41720_() instanceof ShovelItem) || !(player.m_20202_() instanceof RaftEntity raft)) return;
        // Cooldowns are keyed by item, so after a stroke every shovel of that type waits 8 ticks.
        if (player.m_36335_().m_41519_(event.getItemStack().m_41720_())) return;
        raft.paddle(player);
        player.m_36335_().m_41524_(event.getItemStack().m_41720_(), 8);
        // Durability is charged only on the server, and the break callback receives the hand used.
        // The paddle and the cooldown still run on both sides.
        if (!player.m_9236_().f_46443_) event.getItemStack().m_41622_(1, player, p -> p.m_21190_(event.getHand()));
        event.setCancellationResult(InteractionResult.SUCCESS);
        // Cancelling with SUCCESS stops the shovel's own use from running while it paddles.
        event.setCanceled(true);
    }

    @SubscribeEvent public void paddleShip(PlayerInteractEvent.RightClickBlock event) {
        Player player = event.getEntity();
        // Sneaking players are left to the default block interaction.
        if (!(event.getItemStack().m_41720_() instanceof ShovelItem) || player.m_6144_()
            || player.m_36335_().m_41519_(event.getItemStack().m_41720_())) return;
        // Only the server asks ShipCompat.paddle, passing the clicked position and the m_20154_
        // vector. When it returns false the event is untouched, and no cooldown or durability is
        // charged.
        if (!player.m_9236_().f_46443_ && ShipCompat.paddle(player.m_9236_(), event.getPos(), player.m_20154_())) {
            player.m_36335_().m_41524_(event.getItemStack().m_41720_(), 8);
            event.getItemStack().m_41622_(1, player, p -> p.m_21190_(event.getHand()));
            event.setCancellationResult(InteractionResult.SUCCESS);
            event.setCanceled(true);
        }
    }
}
