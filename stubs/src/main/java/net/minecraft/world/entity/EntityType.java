// Stand-in for Minecraft 1.20.1's EntityType, not the real code.
package net.minecraft.world.entity;

import net.minecraft.resources.*;
import net.minecraft.world.entity.item.*;
import net.minecraft.world.entity.monster.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.level.*;
import net.minecraftforge.registries.*;

public class EntityType<T extends Entity> {
  public static final EntityType<Drowned> f_20562_ = vanilla("drowned", Builder.m_20704_(Drowned::new, MobCategory.MONSTER).m_20699_(0.6F, 1.95F));
  public static final EntityType<?> f_147036_ = vanilla("marker", Builder.m_20704_(null, MobCategory.MISC).m_20699_(0, 0));
  public static final EntityType<ItemEntity> f_20461_ = vanilla("item", Builder.<ItemEntity>m_20704_(ItemEntity::new, MobCategory.MISC).m_20699_(0.25F, 0.25F));
  public static final EntityType<Player> f_20532_ = vanilla("player", Builder.<Player>m_20704_(null, MobCategory.MISC).m_20699_(0.6F, 1.8F));

  private final EntityFactory<T> factory;
  public final MobCategory category;
  public final float width, height;
  public final boolean fireImmune;

  EntityType(EntityFactory<T> factory, MobCategory category, float width, float height, boolean fireImmune) {
    this.factory = factory; this.category = category; this.width = width; this.height = height; this.fireImmune = fireImmune;
  }

  private static <T extends Entity> EntityType<T> vanilla(String id, Builder<T> builder) {
    EntityType<T> type = builder.m_20712_(id);
    ForgeRegistry.of(ForgeRegistries.Keys.ENTITY_TYPES).register(new ResourceLocation(id), type);
    return type;
  }

  public T m_20615_(Level level) { return factory == null ? null : factory.m_20721_(this, level); }
  public ResourceLocation m_20677_() { ResourceLocation id = ForgeRegistries.ENTITY_TYPES.getKey(this); return new ResourceLocation(id.m_135827_(), "entities/" + id.m_135815_()); }
  public String m_20675_() { ResourceLocation id = ForgeRegistries.ENTITY_TYPES.getKey(this); return "entity." + id.m_135827_() + "." + id.m_135815_(); }
  @Override public String toString() { return m_20675_(); }

  public static class Builder<T extends Entity> {
    private final EntityFactory<T> factory;
    private final MobCategory category;
    private float width = 0.6F, height = 1.8F;
    private boolean fireImmune;

    private Builder(EntityFactory<T> factory, MobCategory category) { this.factory = factory; this.category = category; }
    public static <T extends Entity> Builder<T> m_20704_(EntityFactory<T> factory, MobCategory category) { return new Builder<>(factory, category); }
    public Builder<T> m_20699_(float width, float height) { this.width = width; this.height = height; return this; }
    /**
     * Tracking range and update interval are accepted and dropped, unlike the game, which stores
     * both on the type.
     */
    public Builder<T> m_20702_(int range) { return this; }
    public Builder<T> m_20717_(int interval) { return this; }
    public Builder<T> m_20719_() { fireImmune = true; return this; }
    public EntityType<T> m_20712_(String id) { return new EntityType<>(factory, category, width, height, fireImmune); }
  }

  public interface EntityFactory<T extends Entity> {
    T m_20721_(EntityType<T> type, Level level);
  }
}
