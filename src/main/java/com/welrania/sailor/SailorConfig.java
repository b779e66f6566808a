/*
 * Builds one Forge config spec that holds the mod's tunable values: starter raft options, debris
 * spawning and lifetime, net radii, the rare cargo chance and a bonus item list. Every value is
 * defined in the static initializer against a single builder, and SPEC is built last. Other
 * classes read each value through get(), as SalvageItem does with BONUS_LOOT.
 */
package com.welrania.sailor;

import java.util.List;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.common.ForgeConfigSpec;

public final class SailorConfig {
    public static final ForgeConfigSpec SPEC;
    public static final ForgeConfigSpec.BooleanValue STARTER_RAFT;
    public static final ForgeConfigSpec.BooleanValue EUREKA_STARTER;
    public static final ForgeConfigSpec.BooleanValue OCEAN_ONLY_DEBRIS;
    public static final ForgeConfigSpec.BooleanValue COLLECT_ALL_ITEMS;
    public static final ForgeConfigSpec.BooleanValue DEBRIS_HIGHLIGHT;
    public static final ForgeConfigSpec.IntValue SPAWN_INTERVAL;
    public static final ForgeConfigSpec.IntValue DEBRIS_CAP;
    public static final ForgeConfigSpec.IntValue LIFETIME;
    public static final ForgeConfigSpec.DoubleValue NET_RADIUS;
    public static final ForgeConfigSpec.DoubleValue NET_CURRENT_RADIUS;
    public static final ForgeConfigSpec.DoubleValue RARE_DISCOVERY_CHANCE;
    public static final ForgeConfigSpec.ConfigValue<List<? extends String>> BONUS_LOOT;

    static {
        // All keys go on one builder with no sections, so each define name is the key that appears
        // at the top level of the config file.
        ForgeConfigSpec.Builder b = new ForgeConfigSpec.Builder();
        STARTER_RAFT = b.comment("Give each player a starter raft and supplies on their first login in a Sailor ocean world.").define("starterRaft", true);
        EUREKA_STARTER = b.comment("When Eureka is installed, start on a sailing cutter with cabin, mast, helm, floaters and four nets. Assemble through the helm.").define("eurekaStarterRaft", true);
        OCEAN_ONLY_DEBRIS = b.comment("Spawn debris only in biomes tagged minecraft:is_ocean.").define("oceanOnlyDebris", true);
        COLLECT_ALL_ITEMS = b.comment("Nets also collect ordinary floating item entities.").define("collectAllItems", true);
        DEBRIS_HIGHLIGHT = b.comment("Highlight floating salvage while a collection net draws it in.").define("highlightCollectedDebris", true);
        // The range of 20 to 12000 ticks runs from 1 second to 10 minutes; the default of 100
        // ticks is 5 seconds.
        SPAWN_INTERVAL = b.comment("Ticks between debris spawn attempts per player; 20 ticks = 1 second.").defineInRange("debrisSpawnInterval", 100, 20, 12_000);
        DEBRIS_CAP = b.comment("Maximum debris entities within 64 blocks of a player.").defineInRange("nearbyDebrisCap", 48, 1, 256);
        // The default of 12000 ticks is 10 minutes of loaded time, and the range of 200 to 72000
        // runs from 10 seconds to one hour.
        LIFETIME = b.comment("Loaded ticks before uncollected debris disappears.").defineInRange("debrisLifetime", 12_000, 200, 72_000);
        NET_RADIUS = b.comment("World-space collection radius of each net.").defineInRange("netRadius", 2.5, 0.5, 8.0);
        NET_CURRENT_RADIUS = b.comment("Water currents gently guide salvage toward a reachable net within this range. Modules add 8 blocks. Ordinary dropped items use netRadius.")
            .defineInRange("netCurrentRadius", 64.0, 8.0, 96.0);
        // A probability from 0.0 to 1.0; the default of 0.03 means about 3 in every 100 openings.
        RARE_DISCOVERY_CHANCE = b.comment("Chance for an extra maritime Relic/Artifact when opening expedition cargo. Boss-exclusive equipment is excluded.")
            .defineInRange("rareDiscoveryChance", 0.03, 0.0, 1.0);
        // An entry passes only if it is a String for which ResourceLocation.m_135820_ gives
        // non-null, and an empty list is allowed. Passing does not mean the item exists:
        // SalvageItem skips ids that resolve to no registered item when it reads the list.
        BONUS_LOOT = b.comment("Optional registered item IDs. A bundle has a 10% chance to add one random item from this list. Unknown IDs are ignored.",
                "Add modpack materials here, e.g. create:zinc_ingot or ae2:certus_quartz_crystal.")
            .defineListAllowEmpty("bonusLoot", List.of("create:zinc_ingot", "ae2:certus_quartz_crystal"), o -> o instanceof String s && ResourceLocation.m_135820_(s) != null);
        // This must stay after every define call so that each value above is part of the built
        // spec.
        SPEC = b.build();
    }
}
