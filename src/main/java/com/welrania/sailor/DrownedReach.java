/*
 * Moves players into and out of the Drowned Reach dimension and builds and tracks the Admiral
 * arena there. travel saves the player's origin in persistent data and calls prepare so the
 * citadel, outposts and gate exist. It then teleports the player to ARRIVAL and starts a 60-tick
 * cooldown. returnHome reads that origin back and asks safeArrival for a landing spot near it,
 * building one if needed. ArenaData, stored per level, records whether the citadel was built and
 * which Admiral holds the arena; summon sets that claim and bossGone clears it.
 */
package com.welrania.sailor;

import java.util.List;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.Difficulty;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructurePlaceSettings;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplate;
import net.minecraft.world.level.saveddata.SavedData;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * The Drowned Reach dimension: travel there and back, building the Admiral
 * citadel and its outposts, safe arrival spots and summoning the Admiral.
 */
@Mod.EventBusSubscriber(modid = "sailor")
public final class DrownedReach {
  /**
   * Most entry points compare a level's key against this before touching Reach-only state.
   */
  public static final ResourceKey<Level> KEY = ResourceKey.m_135785_(
      Registries.f_256858_, new ResourceLocation("sailor", "drowned_reach"));
  /**
   * summon accepts only this altar position, and it looks for living Admirals within 96 blocks of
   * it.
   */
  public static final BlockPos ALTAR = new BlockPos(0, 71, 0);
  /**
   * prepare re-places the gate block here whenever the position is empty or holds water.
   */
  public static final BlockPos GATE = new BlockPos(0, 71, 21);
  /**
   * Three blocks in front of GATE along z; travel centres the player on this block facing yaw 180.
   */
  public static final BlockPos ARRIVAL = new BlockPos(0, 71, 18);
  /**
   * Key of the saved origin compound, stored inside the player's PlayerPersisted compound.
   */
  private static final String RETURN = "SailorReachReturn";
  /**
   * Key of the cooldown deadline on the overworld clock; travel refuses while the clock is below
   * it, and an absent key reads as zero so it never blocks.
   */
  private static final String UNTIL = "SailorReachTravelUntil";

  /**
   * Runs on both sides; cancelling with FAIL stops the bed or anchor use, and only the server
   * sends the action-bar message so it shows once.
   */
  @SubscribeEvent
  public static void preventRespawnExplosions(
      PlayerInteractEvent.RightClickBlock event) {
    if (!event.getLevel().m_46472_().equals(KEY)) return;
    var state = event.getLevel().m_8055_(event.getPos());
    if (state.m_204336_(BlockTags.f_13038_)
        || state.m_60713_(Blocks.f_50724_)) {
      // Beds and respawn anchors cannot be used inside the Reach.
      event.setCanceled(true);
      event.setCancellationResult(InteractionResult.FAIL);
      if (!event.getLevel().f_46443_) {
        event.getEntity().m_5661_(
            Component.m_237115_(
                "message.sailor.reach_no_respawn"), true);
      }
    }
  }

  /**
   * Saved per Reach level; built guards the one-time citadel build, and activeBoss holds the UUID
   * of the claimed Admiral, or null when the arena is free.
   */
  public static final class ArenaData extends SavedData {
    private boolean built;
    private UUID activeBoss;
    /**
     * A tag without Built reads false, so the citadel is built on the next prepare; ActiveBoss is
     * read only when present, so its absence stays null.
     */
    private static ArenaData load(CompoundTag tag) {
      ArenaData data = new ArenaData();
      data.built = tag.m_128471_("Built");
      if (tag.m_128403_("ActiveBoss")) {
        data.activeBoss = tag.m_128342_("ActiveBoss");
      }
      return data;
    }
    /**
     * Writes ActiveBoss only when set, matching load's presence check and its null meaning.
     */
    @Override public CompoundTag m_7176_(CompoundTag tag) {
      tag.m_128379_("Built", built);
      if (activeBoss != null) tag.m_128362_("ActiveBoss", activeBoss);
      return tag;
    }
  }

  /**
   * Returns the level's stored ArenaData under this name, creating an empty one through the
   * constructor when none is saved.
   */
  private static ArenaData arenaData(ServerLevel reach) {
    return reach.m_8895_().m_164861_(ArenaData::load,
        ArenaData::new, "sailor_admiral_arena");
  }

  /**
   * Frees the arena only when the UUID matches the recorded claim, so removing some other Admiral
   * changes nothing; the change is marked dirty so it is saved.
   */
  public static void bossGone(ServerLevel reach, UUID boss) {
    if (!reach.m_46472_().equals(KEY)) return;
    ArenaData data = arenaData(reach);
    if (boss.equals(data.activeBoss)) {
      data.activeBoss = null;
      data.m_77762_();
    }
  }

  /** Builds the citadel and its outposts once, and restores a missing gate. */
  public static void prepare(ServerLevel reach) {
    if (!reach.m_46472_().equals(KEY)) {
      throw new IllegalArgumentException("Arena belongs in the Drowned Reach");
    }
    ArenaData data = arenaData(reach);
    // Load the chunks covered by the citadel before placing anything.
    for (int cx = -2; cx <= 1; cx++) {
      for (int cz = -2; cz <= 1; cz++) {
        // Chunks -2 to 1 on each axis cover blocks -32 to 31, which encloses the 51-wide citadel
        // placed from x -25 (x -25 to 25).
        reach.m_6325_(cx, cz);
      }
    }
    // built is set only after every placement, so an exception thrown below leaves it false and
    // the next call tries the whole build again.
    if (!data.built) {
      StructureTemplate template = reach.m_215082_().m_230359_(
          new ResourceLocation("sailor", "admiral_citadel"));
      // A template of the wrong size means the citadel resource is missing.
      if (template.m_163801_().m_123341_() != 51) {
        throw new IllegalStateException("Missing Admiral citadel template");
      }
      // Origin and pivot are both (-25, 68, -25); a false result throws before built is set.
      if (!template.m_230328_(reach,
          new BlockPos(-25, 68, -25), new BlockPos(-25, 68, -25),
          new StructurePlaceSettings().m_74392_(false),
          reach.f_46441_, 2)) {
        throw new IllegalStateException("Could not prepare Admiral citadel");
      }

      // Three outposts, each joined to the citadel by a three-wide road.
      BlockPos[] sites = {new BlockPos(-64, 70, 0), new BlockPos(64, 70, 0),
          new BlockPos(0, 70, -64)};
      String[] rooms = {"reach_waystation", "reach_bonevault",
          "reach_tidal_shrine"};
      // sites and rooms pair by index: the waystation at x -64, the bonevault at x 64, the tidal
      // shrine at z -64.
      for (int i = 0; i < rooms.length; i++) {
        StructureTemplate room = reach.m_215082_().m_230359_(
            new ResourceLocation("sailor", rooms[i]));
        // Each room's origin is its site minus 8 on x and z at y 69, e.g. (-72, 69, -8) for the
        // waystation.
        room.m_230328_(reach, new BlockPos(sites[i].m_123341_() - 8, 69,
                sites[i].m_123343_() - 8), new BlockPos(sites[i].m_123341_() - 8, 69,
                sites[i].m_123343_() - 8), new StructurePlaceSettings(),
            reach.f_46441_, 2);
        // Roads run from 23 to 56 blocks out from the centre, three blocks wide. Sites off the x
        // axis step along signum(x), so the east road fills x 23 to 56 at z -1, 0 and 1. The z
        // site always runs toward negative z.
        for (int distance = 23; distance <= 56; distance++) {
          for (int side = -1; side <= 1; side++) {
            BlockPos path = sites[i].m_123341_() != 0
                ? new BlockPos(Integer.signum(sites[i].m_123341_()) * distance, 70, side)
                : new BlockPos(side, 70, -distance);
            reach.m_7731_(path, Blocks.f_50735_.m_49966_(), 2);
          }
        }
      }
      // Marked dirty so built persists and later calls skip the whole build.
      data.built = true;
      data.m_77762_();
    }
    // Put the gate back if its block is gone.
    if (reach.m_8055_(GATE).m_60795_()
        || reach.m_8055_(GATE).m_60713_(Blocks.f_49990_)) {
      // This runs on every prepare, not only the first, so a lost gate comes back whenever someone
      // travels or summons.
      reach.m_7731_(GATE, Sailor.REACH_GATE.get().m_49966_(), 3);
    }
  }

  /**
   * Acts as a toggle: a player already in the Reach goes home, anyone else goes in. Returns false
   * when refused.
   */
  public static boolean travel(ServerPlayer player) {
    // Both directions measure the cooldown on the overworld clock, so the deadline stays
    // comparable across dimensions.
    long now = player.f_8924_.m_129783_().m_46467_();
    // A trip during the cooldown is refused with no message.
    if (player.getPersistentData().m_128454_(UNTIL) > now) return false;
    // Shifting by 4 turns block x and z into chunk coordinates for the shipyard check.
    if (player.m_20159_() || ShipCompat.isShipyard(player.m_9236_(),
        player.m_20183_().m_123341_() >> 4,
        player.m_20183_().m_123343_() >> 4)) {
      // Riding players and players inside a shipyard cannot travel.
      return message(player, "message.sailor.travel_dismount");
    }
    if (player.m_284548_().m_46472_().equals(KEY))
      return returnHome(player);

    // Null when the server has no such level loaded.
    ServerLevel reach = player.f_8924_.m_129880_(KEY);
    if (reach == null) {
      return message(player, "message.sailor.reach_unavailable");
    }
    // Prepare first so a template failure cannot strand the player in void.
    prepare(reach);
    // The origin is recorded only after prepare returned, so a failed build leaves the old origin
    // in place.
    CompoundTag origin = new CompoundTag();
    origin.m_128359_("Dimension", player.m_284548_().m_46472_()
        .m_135782_().toString());
    origin.m_128347_("X", player.m_20185_());
    origin.m_128347_("Y", player.m_20186_());
    origin.m_128347_("Z", player.m_20189_());
    origin.m_128350_("Yaw", player.m_146908_());
    // The compound is put back afterwards so it is stored even when it was newly created.
    CompoundTag persisted = player.getPersistentData()
        .m_128469_("PlayerPersisted");
    persisted.m_128365_(RETURN, origin);
    player.getPersistentData().m_128365_("PlayerPersisted", persisted);

    // Arrival is always at the fixed point in front of the gate.
    player.m_8999_(reach, ARRIVAL.m_123341_() + 0.5, ARRIVAL.m_123342_(),
        ARRIVAL.m_123343_() + 0.5, 180.0F, 0.0F);
    player.f_19789_ = 0.0F;
    // Blocks another trip for 60 ticks of overworld time.
    player.getPersistentData().m_128356_(UNTIL, now + 60L);
    player.m_5661_(Component.m_237115_(
        "message.sailor.reach_arrival"), false);
    return true;
  }

  /**
   * The saved origin is used only if it names another existing level, its coordinates are finite,
   * it passes that level's bounds check and it lies outside any shipyard. Otherwise, or if
   * safeArrival finds no spot near it, the player goes to the overworld spawn.
   */
  public static boolean returnHome(ServerPlayer player) {
    CompoundTag origin = player.getPersistentData()
        .m_128469_("PlayerPersisted").m_128469_(RETURN);
    ServerLevel destination = null;
    BlockPos safe = null;
    // An absent or unparsable Dimension string yields null here and goes to the fallback.
    ResourceLocation id = ResourceLocation
        .m_135820_(origin.m_128461_("Dimension"));
    // A saved Reach origin is refused, so going home can never lead back into the Reach.
    if (id != null && !id.equals(KEY.m_135782_())) {
      destination = player.f_8924_.m_129880_(
          ResourceKey.m_135785_(Registries.f_256858_, id));
      if (destination != null
          && Double.isFinite(origin.m_128459_("X"))
          && Double.isFinite(origin.m_128459_("Y"))
          && Double.isFinite(origin.m_128459_("Z"))) {
        BlockPos requested = BlockPos.m_274561_(origin.m_128459_("X"),
            origin.m_128459_("Y"), origin.m_128459_("Z"));
        if (destination.m_6857_().m_61937_(requested)
            && !ShipCompat.isShipyard(destination,
                requested.m_123341_() >> 4, requested.m_123343_() >> 4)) {
          safe = safeArrival(destination, requested);
        }
      }
    }
    if (safe == null) {
      // Fall back to the overworld spawn when the saved position is unusable.
      destination = player.f_8924_.m_129783_();
      safe = safeArrival(destination, destination.m_220360_());
    }
    // Even the spawn can fail when no spot is found there, and then the player stays and is told.
    if (safe == null) {
      return message(player, "message.sailor.return_obstructed");
    }
    player.m_8999_(destination, safe.m_123341_() + 0.5, safe.m_123342_(),
        safe.m_123343_() + 0.5, origin.m_128457_("Yaw"), 0.0F);
    player.f_19789_ = 0.0F;
    player.getPersistentData().m_128356_(UNTIL, player.f_8924_
        .m_129783_().m_46467_() + 60L);
    player.m_5661_(Component.m_237115_(
        "message.sailor.reach_return"), false);
    return true;
  }

  /** Finds nearby feet space with a sturdy floor and a dry, clear two-block space. */
  public static BlockPos safeArrival(ServerLevel level, BlockPos requested) {
    // Clamps y into [lower limit + 2, upper limit - 4]; with limits of -64 and 320, a requested y
    // of 400 becomes 316.
    int baseY = Math.max(level.m_141937_() + 2,
        Math.min(level.m_151558_() - 4, requested.m_123342_()));
    BlockPos base = new BlockPos(requested.m_123341_(), baseY, requested.m_123343_());
    // Rings widen from radius 0 to 4, and each ring tries rises 0 to 16 before widening, so a spot
    // straight above beats a level spot one block aside.
    for (int radius = 0; radius <= 4; radius++) {
      for (int rise = 0; rise <= 16; rise++) {
        for (int dx = -radius; dx <= radius; dx++) {
          for (int dz = -radius; dz <= radius; dz++) {
            // Keeps only the ring's border; radius 2 checks the 16 cells where |dx| or |dz| is 2.
            if (Math.max(Math.abs(dx), Math.abs(dz)) != radius) continue;
            BlockPos feet = base.m_7918_(dx, rise, dz);
            // Skips feet where the two-block body plus one would reach the top limit.
            if (feet.m_123342_() + 2 >= level.m_151558_()) continue;
            // The collision box is 0.8 wide and 1.9 tall, inset 0.1 from each side of the block.
            if (level.m_8055_(feet.m_7495_()).m_60783_(level,
                feet.m_7495_(), Direction.UP)
                && level.m_6425_(feet).m_76178_()
                && level.m_6425_(feet.m_7494_()).m_76178_()
                && level.m_45772_(new AABB(feet.m_123341_() + 0.1,
                    feet.m_123342_(), feet.m_123343_() + 0.1,
                    feet.m_123341_() + 0.9, feet.m_123342_() + 1.9,
                    feet.m_123343_() + 0.9))) {
              return feet;
            }
          }
        }
      }
    }
    // No natural spot: build a small platform in open air or water above
    // the surface and clear the space for the player.
    int grid = level.m_6924_(Heightmap.Types.MOTION_BLOCKING,
        base.m_123341_(), base.m_123343_());
    BlockPos emergency = new BlockPos(base.m_123341_(), Math.max(base.m_123342_(),
        grid + 1), base.m_123343_());
    for (int rise = 0; rise <= 16; rise++) {
      BlockPos feet = emergency.m_6630_(rise);
      if (feet.m_123342_() + 2 >= level.m_151558_()) continue;
      boolean roomy = true;
      // Needs a 5x5 area from one below the feet to two above (100 blocks) to be air or water with
      // no block entity, so building replaces only those.
      for (int dx = -2; dx <= 2 && roomy; dx++) {
        for (int dz = -2; dz <= 2 && roomy; dz++) {
          for (int dy = -1; dy <= 2; dy++) {
            BlockPos check = feet.m_7918_(dx, dy, dz);
            BlockState state = level.m_8055_(check);
            if (!(state.m_60795_() || state.m_60713_(Blocks.f_49990_))
                || level.m_7702_(check) != null) {
              roomy = false;
              // This break leaves only the dy loop; roomy in the outer conditions stops the rest.
              break;
            }
          }
        }
      }
      if (roomy) {
        // Lays a 5x5 floor, 25 blocks, directly under the feet.
        for (int dx = -2; dx <= 2; dx++) {
          for (int dz = -2; dz <= 2; dz++) {
            level.m_7731_(feet.m_7918_(dx, -1, dz),
                Blocks.f_50705_.m_49966_(), 3);
          }
        }
        // Clears the three-block column from the feet up, removing any water in it.
        for (int dy = 0; dy <= 2; dy++) {
          level.m_7731_(feet.m_6630_(dy),
              Blocks.f_50016_.m_49966_(), 3);
        }
        return feet;
      }
    }
    // Reached when all 17 heights fail the room check.
    return null;
  }

  /**
   * Checks run in order: location, difficulty, prepare, the recorded claim, then a scan that
   * adopts any living Admiral. Only after all of these is a new one spawned and claimed.
   */
  public static boolean summon(ServerPlayer player, BlockPos altar) {
    ServerLevel reach = player.m_284548_();
    if (!reach.m_46472_().equals(KEY) || !altar.equals(ALTAR)) {
      return message(player, "message.sailor.altar_location");
    }
    if (reach.m_46791_() == Difficulty.PEACEFUL) {
      return message(player, "message.sailor.boss_peaceful");
    }
    prepare(reach);
    ArenaData data = arenaData(reach);

    // Only one Admiral may be active at a time.
    if (data.activeBoss != null) {
      return message(player, "message.sailor.boss_active");
    }
    // Reclaim a living Admiral that is not recorded as active.
    List<DrownedAdmiral> spawned = reach.m_6443_(DrownedAdmiral.class,
        new AABB(ALTAR).m_82400_(96.0D), e -> e.m_6084_());
    if (!spawned.isEmpty()) {
      // Adopting the first match lets a later bossGone for it free the arena.
      data.activeBoss = spawned.get(0).m_20148_();
      data.m_77762_();
      return message(player, "message.sailor.boss_active");
    }

    DrownedAdmiral admiral =
        Sailor.ADMIRAL.get().m_20615_(reach);
    if (admiral == null) return false;
    // Spawns at (0.5, 71, -8.5), nine blocks from the altar centre toward negative z.
    admiral.m_7678_(0.5, 71.0, -8.5, 0.0F, 0.0F);
    admiral.setHome(ALTAR);
    admiral.m_21530_();
    // A failed space check returns before the entity is added or claimed.
    if (!reach.m_45786_(admiral)) {
      return message(player, "message.sailor.boss_obstructed");
    }
    if (!reach.m_7967_(admiral)) {
      // A failed add leaves no entity and no active-boss claim behind.
      return false;
    }
    // The new Admiral's UUID becomes the claim that bossGone must match to free the arena.
    data.activeBoss = admiral.m_20148_();
    data.m_77762_();
    reach.m_5594_(null, altar,
        SoundEvents.f_11880_, SoundSource.HOSTILE, 1.0F, .7F);
    return true;
  }

  /**
   * Shows the translated key on the action bar and returns false, so callers can return it
   * directly as a refusal.
   */
  private static boolean message(ServerPlayer player, String key) {
    player.m_5661_(Component.m_237115_(key), true);
    return false;
  }

  private DrownedReach() {}
}
