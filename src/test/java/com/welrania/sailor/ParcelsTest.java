/*
 * Opens parcels and cargo with only some connected mods listed. It checks which parcel kinds
 * become available, that random parcels cover exactly those kinds, how many stacks and items a
 * roll gives, and how cargo mixes connection items, rare finds and parcels. open clears the
 * inventory before each use, so what it returns is only what that one item gave.
 */
package com.welrania.sailor;

import static org.junit.jupiter.api.Assertions.*;

import java.util.*;
import net.minecraft.util.*;
import net.minecraft.world.*;
import net.minecraft.world.item.*;
import org.junit.jupiter.api.*;
import standin.Host;

/** Parcels and cargo with some of the connected mods installed. */
class ParcelsTest {
  /**
   * With these ids, TINKERS and ARCANE stay unavailable and every other kind is available.
   */
  static final Host HOST = Game.start("create:zinc_ingot", "ae2:logic_processor_press", "allthecompressed:dirt_1x", "toughasnails:purified_water_bottle", "artifacts:snorkel");

  static List<ItemStack> open(Item item) {
    HOST.player.m_150109_().m_6211_();
    Game.hold(HOST, item, 1);
    HOST.use(InteractionHand.MAIN_HAND);
    return HOST.player.m_150109_().f_35974_.stream().filter(s -> !s.m_41619_()).toList();
  }

  @Test
  void parcelKindsFollowTheirModsAndGiveFourStacks() {
    Set<ResourceParcels.Kind> available = EnumSet.noneOf(ResourceParcels.Kind.class);
    for (ResourceParcels.Kind kind : ResourceParcels.Kind.values()) if (kind.available()) available.add(kind);
    assertEquals(EnumSet.complementOf(EnumSet.of(ResourceParcels.Kind.TINKERS, ResourceParcels.Kind.ARCANE)), available);
    Set<Item> offered = new HashSet<>();
    // Seeds 0 to 299; across 300 draws each available kind must appear at least once and no other
    // kind may appear.
    for (int i = 0; i < 300; i++) offered.add(ResourceParcels.randomParcel(RandomSource.m_216335_(i)).m_41720_());
    assertEquals(available.stream().map(ResourceParcels.Kind::item).collect(java.util.stream.Collectors.toSet()), offered);
    for (ResourceParcels.Kind kind : available) {
      List<ItemStack> rewards = open(kind.item());
      // One to four non-empty stacks, each an id from that kind's materials.
      assertTrue(rewards.size() >= 1 && rewards.size() <= 4, kind.name());
      for (ItemStack reward : rewards) assertTrue(kind.materials.contains(net.minecraftforge.registries.ForgeRegistries.ITEMS.getKey(reward.m_41720_()).toString()), reward + " in " + kind);
    }
  }

  @Test
  void rollCountsFollowTheMaterial() {
    RandomSource random = RandomSource.m_216335_(3);
    for (int i = 0; i < 200; i++) {
      for (ResourceParcels.Kind kind : List.of(ResourceParcels.Kind.PROVISIONS, ResourceParcels.Kind.AE2, ResourceParcels.Kind.COMPRESSED))
        for (ItemStack stack : Game.four(ResourceParcels.roll(kind, random))) {
          String id = stack.m_41720_().toString();
          // Saplings, presses, water bottles and every COMPRESSED stack must count exactly 1;
          // anything else counts 2 to 4.
          boolean single = id.contains("sapling") || id.endsWith("_press") || id.contains("water_bottle") || kind == ResourceParcels.Kind.COMPRESSED;
          assertTrue(single ? stack.m_41613_() == 1 : stack.m_41613_() >= 2 && stack.m_41613_() <= 4, stack + " from " + kind);
        }
    }
  }

  @Test
  void cargoRollsInstalledConnectionsParcelsAndRareFinds() {
    assertTrue(open(Sailor.ENGINEERING_CARGO.get()).stream().anyMatch(s -> s.m_41720_().toString().equals("create:zinc_ingot")));
    // A chance of 1.0 forces the rare snorkel; 0.0 then removes rare finds so the counts below
    // come from parcels alone. The config is left at 0.0.
    SailorConfig.RARE_DISCOVERY_CHANCE.set(1.0);
    assertTrue(open(Sailor.EXPEDITION_CARGO.get()).stream().anyMatch(s -> s.m_41720_().toString().equals("artifacts:snorkel")));
    SailorConfig.RARE_DISCOVERY_CHANCE.set(0.0);
    int supplies = 0, expedition = 0;
    for (int i = 0; i < 200; i++) {
      supplies += open(Sailor.SUPPLY_CARGO.get()).stream().filter(s -> s.m_41720_() instanceof ParcelItem).mapToInt(ItemStack::m_41613_).sum();
      expedition += open(Sailor.EXPEDITION_CARGO.get()).stream().filter(s -> s.m_41720_() instanceof ParcelItem).mapToInt(ItemStack::m_41613_).sum();
    }
    // Over 200 opens, supplies must give 236 to 304 parcels, about 1.35 per open, and expedition
    // cargo 321 to 379, about 1.75.
    assertTrue(supplies > 235 && supplies < 305, "supplies " + supplies);
    assertTrue(expedition > 320 && expedition < 380, "expedition " + expedition);
  }
}
