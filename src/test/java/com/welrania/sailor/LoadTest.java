/*
 * Checks that loading fills each static RegistryObject in five holder classes and places the
 * ervanium tool tier directly after netherite. It also checks that the ray gets unrestricted spawn
 * placement and that the sailor:registry_present recipe condition can be parsed. A second test
 * checks that the server config is the registered SERVER spec, starts at its defaults, and on
 * reload puts refused values back to their defaults while keeping accepted ones.
 */
package com.welrania.sailor;

import static org.junit.jupiter.api.Assertions.*;
import com.google.gson.*;
import java.lang.reflect.*;
import java.util.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;
import net.minecraftforge.common.*;
import net.minecraftforge.common.crafting.*;
import net.minecraftforge.fml.*;
import net.minecraftforge.fml.config.*;
import net.minecraftforge.registries.*;
import org.junit.jupiter.api.*;
import standin.*;





class LoadTest {
  /**
   * Built once when the class initialises and shared by both tests, so config values set in the
   * second test stay set afterwards.
   */
  static final Host HOST = Host.start();

  @Test
  void loadingFillsEveryRegisterAndRunsSetup() throws ReflectiveOperationException {
    // Reflection reaches private fields too, so a new RegistryObject field in these five classes
    // is checked without editing the test. A holder class left out of this list, or a field
    // declared with a type other than exactly RegistryObject, is skipped.
    for (Class<?> owner : List.of(Sailor.class, SeabedCacheFeature.class, ReachGardenFeature.class, ParcelLootFunction.class, com.welrania.sailor.compat.OceanOreModifier.class))
      for (Field field : owner.getDeclaredFields())
        if (Modifier.isStatic(field.getModifiers()) && field.getType() == RegistryObject.class) {
          field.setAccessible(true);
          // The field name is the failure message, so a failed run names the register entry that
          // stayed empty.
          assertNotNull(((RegistryObject<?>) field.get(null)).get(), field.getName());
        }
    List<?> tiers = TierSortingRegistry.getSortedTiers();
    // Immediately after means netherite's index plus one. For example, netherite at index 4
    // requires TOOLS at 5. If netherite were missing, -1 + 1 would demand TOOLS at index 0.
    assertEquals(tiers.indexOf(Tiers.NETHERITE) + 1, tiers.indexOf(ErvaniumEquipment.TOOLS));
    assertEquals(SpawnPlacements.Type.NO_RESTRICTIONS, SpawnPlacements.DATA.get(Sailor.RAY.get()).type());
    // getCondition looks the serializer up by the "type" field, so this fails unless
    // sailor:registry_present is registered.
    assertNotNull(CraftingHelper.getCondition(JsonParser.parseString("{\"type\":\"sailor:registry_present\",\"registry\":\"minecraft:item\",\"id\":\"sailor:raft\"}").getAsJsonObject()));
  }

  @Test
  void serverConfigHoldsDefaultsAndRanges() {
    assertSame(SailorConfig.SPEC, ModLoadingContext.get().configs.get(ModConfig.Type.SERVER));
    assertEquals(100, SailorConfig.SPAWN_INTERVAL.get());
    assertEquals(0.03, SailorConfig.RARE_DISCOVERY_CHANCE.get());
    assertEquals(List.of("create:zinc_ingot", "ae2:certus_quartz_crystal"), SailorConfig.BONUS_LOOT.get());
    // 19 is not accepted and reverts to 100, 8.0 is kept, and "Not An Id" makes the whole list
    // revert to its two default ids.
    SailorConfig.SPAWN_INTERVAL.set(19);
    SailorConfig.NET_RADIUS.set(8.0);
    SailorConfig.BONUS_LOOT.set(List.of("Not An Id"));
    // The values are only checked here; before afterReload, get() would return whatever was set.
    SailorConfig.SPEC.afterReload();
    assertEquals(100, SailorConfig.SPAWN_INTERVAL.get());
    assertEquals(8.0, SailorConfig.NET_RADIUS.get());
    assertEquals(List.of("create:zinc_ingot", "ae2:certus_quartz_crystal"), SailorConfig.BONUS_LOOT.get());
  }
}
