// Stand-in for Minecraft 1.20.1's LootItemFunctions, not the real code: only set_count.
package net.minecraft.world.level.storage.loot.functions;

import com.google.gson.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.storage.loot.*;
import net.minecraftforge.registries.*;

public class LootItemFunctions {
  public static final LootItemFunctionType SET_COUNT = new LootItemFunctionType(new Serializer<LootItemFunction>() {
    @Override public void m_6170_(JsonObject json, LootItemFunction value, JsonSerializationContext context) {}
    @Override public LootItemFunction m_7561_(JsonObject json, JsonDeserializationContext context) {
      return new LootItemFunction() {
        @Override public LootItemFunctionType m_7162_() { return SET_COUNT; }
        // The add flag and any conditions are ignored, though Minecraft's set_count honors both.
        @Override public ItemStack apply(ItemStack stack, LootContext loot) { stack.m_41764_(LootTable.number(json.get("count"), loot.m_230907_())); return stack; }
      };
    }
  });
  static { ForgeRegistry.of(Registries.f_257015_).register(new ResourceLocation("set_count"), SET_COUNT); }
}
