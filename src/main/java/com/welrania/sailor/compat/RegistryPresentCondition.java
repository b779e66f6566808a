package com.welrania.sailor.compat;

import com.google.gson.JsonObject;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.common.crafting.conditions.ICondition;
import net.minecraftforge.common.crafting.conditions.IConditionSerializer;
import net.minecraftforge.registries.ForgeRegistry;
import net.minecraftforge.registries.RegistryManager;

/**
 * Recipe condition sailor:registry_present. It holds only when the named registry has the named
 * entry, so a recipe for an optional mod's item loads only when that item exists.
 */
public final class RegistryPresentCondition implements ICondition {
    private static final ResourceLocation ID = new ResourceLocation("sailor", "registry_present");
    private final ResourceLocation registry;
    private final ResourceLocation entry;

    public RegistryPresentCondition(ResourceLocation registry, ResourceLocation entry) {
        this.registry = registry;
        this.entry = entry;
    }

    @Override public ResourceLocation getID() { return ID; }

    @Override
    public boolean test(IContext context) {
        // An unknown registry holds nothing, so the condition fails rather than throwing.
        ForgeRegistry<?> entries = RegistryManager.ACTIVE.getRegistry(registry);
        return entries != null && entries.containsKey(entry);
    }

    public static final class Serializer implements IConditionSerializer<RegistryPresentCondition> {
        @Override
        public void write(JsonObject json, RegistryPresentCondition value) {
            json.addProperty("registry", value.registry.toString());
            json.addProperty("id", value.entry.toString());
        }

        @Override
        public RegistryPresentCondition read(JsonObject json) {
            return new RegistryPresentCondition(new ResourceLocation(json.get("registry").getAsString()),
                new ResourceLocation(json.get("id").getAsString()));
        }

        @Override public ResourceLocation getID() { return ID; }
    }
}
