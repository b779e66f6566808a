/*
 * The select_parcel loot function ignores the incoming stack and returns one random parcel item,
 * chosen among the available ResourceParcels kinds that a named pool allows. The pool comes from
 * JSON through Codec, which defaults to all and rejects unknown names. register must attach the
 * deferred register to a bus before SELECT can be read.
 */
package com.welrania.sailor;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSerializationContext;

import java.util.Arrays;
import java.util.List;
import java.util.Set;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.Serializer;
import net.minecraft.world.level.storage.loot.functions.LootItemFunction;
import net.minecraft.world.level.storage.loot.functions.LootItemFunctionType;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

/** Replaces the stack with a random available parcel from the configured pool. */
public final class ParcelLootFunction implements LootItemFunction {
    private static final DeferredRegister<LootItemFunctionType> FUNCTIONS =
        DeferredRegister.create(Registries.f_257015_, "sailor");
    /**
     * SELECT.get() works only after the register passed to register(bus) has fired, and m_7162_
     * relies on it.
     */
    public static final RegistryObject<LootItemFunctionType> SELECT =
        FUNCTIONS.register("select_parcel", () -> new LootItemFunctionType(new Codec()));

    public static void register(IEventBus bus) {
        FUNCTIONS.register(bus);
    }

    /**
     * When built by Codec this is one of all, supplies, engineering or expedition; the switch
     * treats any other value like all.
     */
    private final String pool;

    public ParcelLootFunction(String pool) {
        this.pool = pool;
    }

    @Override
    public LootItemFunctionType m_7162_() {
        return SELECT.get();
    }

    @Override
    public ItemStack apply(ItemStack stack, LootContext context) {
        // Only kinds that report available are candidates, and the pool narrows them further.
        List<ResourceParcels.Kind> candidates = Arrays.stream(ResourceParcels.Kind.values())
            .filter(ResourceParcels.Kind::available)
            .filter(kind -> switch (pool) {
                // supplies keeps three kinds, while engineering and expedition each exclude two,
                // so with every kind available those two pools share all the rest.
                case "supplies" -> kind == ResourceParcels.Kind.MATERIALS
                    || kind == ResourceParcels.Kind.PROVISIONS || kind == ResourceParcels.Kind.COMPRESSED;
                case "engineering" -> kind != ResourceParcels.Kind.ARCANE
                    && kind != ResourceParcels.Kind.PROVISIONS;
                case "expedition" -> kind != ResourceParcels.Kind.CREATE
                    && kind != ResourceParcels.Kind.PROVISIONS;
                // all, and any unrecognized string, accepts every available kind.
                default -> true;
            }).toList();
        // The pick uses the loot context's random source, with an index below candidates.size().
        ResourceParcels.Kind selected = candidates.get(context.m_230907_().m_188503_(candidates.size()));
        // The input stack is discarded, and the result is a single new parcel of the chosen kind.
        return new ItemStack(selected.item());
    }

    public static final class Codec implements Serializer<ParcelLootFunction> {
        @Override
        public void m_6170_(JsonObject json, ParcelLootFunction function, JsonSerializationContext context) {
            json.addProperty("pool", function.pool);
        }

        @Override
        public ParcelLootFunction m_7561_(JsonObject json, JsonDeserializationContext context) {
            // A missing pool field means all.
            String pool = json.has("pool") ? json.get("pool").getAsString() : "all";
            // Unknown names fail loading with a JsonParseException instead of falling back to all.
            if (!Set.of("all", "supplies", "engineering", "expedition").contains(pool)) {
                throw new JsonParseException("Unknown parcel pool: " + pool);
            }
            return new ParcelLootFunction(pool);
        }
    }
}
