// Stand-in for Minecraft 1.20.1's Entity, not the real code: position, velocity, riding and save data.
package net.minecraft.world.entity;

import java.util.*;
import java.util.concurrent.atomic.*;
import net.minecraft.core.*;
import net.minecraft.nbt.*;
import net.minecraft.network.chat.*;
import net.minecraft.network.protocol.*;
import net.minecraft.network.protocol.game.*;
import net.minecraft.network.syncher.*;
import net.minecraft.server.level.*;
import net.minecraft.tags.*;
import net.minecraft.world.*;
import net.minecraft.world.damagesource.*;
import net.minecraft.world.entity.item.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.minecraft.world.phys.*;
import net.minecraftforge.common.*;
import net.minecraftforge.event.entity.*;

public abstract class Entity {
  private static final AtomicInteger NEXT_ID = new AtomicInteger();
  protected final SynchedEntityData f_19804_ = new SynchedEntityData();
  public int f_19797_;
  public boolean f_19812_, f_19864_;
  public float f_19789_;
  private final EntityType<?> type;
  private final int id = NEXT_ID.incrementAndGet();
  private UUID uuid;
  private Level level;
  private Vec3 position = Vec3.f_82478_, motion = Vec3.f_82478_;
  private float yRot, xRot;
  private AABB box;
  private RemovalReason removed;
  private CompoundTag persistentData;
  private Entity vehicle;
  private final List<Entity> passengers = new ArrayList<>();
  private boolean noGravity, glowing, shift;
  private int air = 300;
  public final List<ServerPlayer> seenBy = new ArrayList<>();

  public Entity(EntityType<?> type, Level level) {
    this.type = type;
    this.level = level;
    uuid = new UUID(level.f_46441_.m_188505_(), level.f_46441_.m_188505_());
    m_8097_();
    m_6034_(0, 0, 0);
  }

  protected abstract void m_8097_();
  protected abstract void m_7378_(CompoundTag tag);
  protected abstract void m_7380_(CompoundTag tag);

  public void m_8119_() { f_19797_++; }
  /**
   * Returns an empty packet, unlike the game, where this method is abstract and each entity builds
   * its own spawn packet.
   */
  public Packet<ClientGamePacketListener> m_5654_() { return new Packet<>() {}; }
  public InteractionResult m_6096_(Player player, InteractionHand hand) { return InteractionResult.PASS; }
  public boolean m_6469_(DamageSource source, float amount) { return false; }
  public boolean m_142535_(float distance, float multiplier, DamageSource source) { return false; }
  public void m_6457_(ServerPlayer player) {}
  public void m_6452_(ServerPlayer player) {}

  public void m_142687_(RemovalReason reason) {
    if (removed != null) return;
    removed = reason;
    List.copyOf(seenBy).forEach(this::m_6452_);
    seenBy.clear();
    m_8127_();
    new ArrayList<>(passengers).forEach(Entity::m_8127_);
  }
  public void m_146870_() { m_142687_(RemovalReason.DISCARDED); }
  public boolean m_213877_() { return removed != null; }
  public boolean m_6084_() { return removed == null; }

  public Level m_9236_() { return level; }
  public void m_284127_(Level level) { this.level = level; }
  public EntityType<?> m_6095_() { return type; }
  public UUID m_20148_() { return uuid; }
  public int m_19879_() { return id; }
  public CompoundTag getPersistentData() { return persistentData == null ? persistentData = new CompoundTag() : persistentData; }
  public DamageSources m_269291_() { return level.m_269111_(); }

  public Vec3 m_20182_() { return position; }
  public BlockPos m_20183_() { return BlockPos.m_274446_(position); }
  public double m_20185_() { return position.f_82479_; }
  public double m_20186_() { return position.f_82480_; }
  public double m_20189_() { return position.f_82481_; }
  public float m_146908_() { return yRot; }
  public float m_146909_() { return xRot; }
  public void m_146922_(float yaw) { yRot = yaw; }
  public void m_146926_(float pitch) { xRot = pitch; }
  public float m_20192_() { return type.height * 0.85F; }
  public Vec3 m_146892_() { return position.m_82520_(0, m_20192_(), 0); }
  public Vec3 m_20154_() {
    double yaw = Math.toRadians(yRot), pitch = Math.toRadians(xRot);
    return new Vec3(-Math.sin(yaw) * Math.cos(pitch), -Math.sin(pitch), Math.cos(yaw) * Math.cos(pitch));
  }
  public AABB m_20191_() { return box; }
  public Vec3 m_20184_() { return motion; }
  public void m_20256_(Vec3 motion) { this.motion = motion; }
  public void m_20334_(double x, double y, double z) { m_20256_(new Vec3(x, y, z)); }
  public void m_5997_(double x, double y, double z) { m_20256_(motion.m_82520_(x, y, z)); f_19812_ = true; }
  public void m_6034_(double x, double y, double z) {
    position = new Vec3(x, y, z);
    float w = type.width / 2;
    box = new AABB(x - w, y, z - w, x + w, y + type.height, z + w);
  }
  public void m_146884_(Vec3 pos) { m_6034_(pos.f_82479_, pos.f_82480_, pos.f_82481_); }
  public void m_7678_(double x, double y, double z, float yaw, float pitch) { m_6034_(x, y, z); yRot = yaw; xRot = pitch; }
  public void m_6021_(double x, double y, double z) { m_6034_(x, y, z); }

  public double m_20280_(Entity other) { return position.m_82557_(other.position); }
  public double m_20275_(double x, double y, double z) { return position.m_82557_(new Vec3(x, y, z)); }
  public double m_20238_(Vec3 pos) { return position.m_82557_(pos); }

  /** True when the box overlaps a block holding water. */
  public boolean m_20069_() {
    // Scans every block the slightly inflated box touches on each call, ignoring fluid height,
    // whereas the game returns a flag updated during the entity's tick.
    AABB b = box.m_82406_(0.001);
    for (int x = (int) Math.floor(b.f_82288_); x <= Math.floor(b.f_82291_); x++)
      for (int y = (int) Math.floor(b.f_82289_); y <= Math.floor(b.f_82292_); y++)
        for (int z = (int) Math.floor(b.f_82290_); z <= Math.floor(b.f_82293_); z++)
          if (level.m_6425_(new BlockPos(x, y, z)).m_205070_(FluidTags.f_13131_)) return true;
    return false;
  }

  /** Moves by the given offset one axis at a time, stopping an axis where blocks collide. */
  public void m_6478_(Vec3 delta) {
    double[] d = { delta.f_82480_, delta.f_82479_, delta.f_82481_ };
    for (int axis = 0; axis < 3; axis++) {
      if (d[axis] == 0) continue;
      Vec3 step = axis == 0 ? new Vec3(0, d[0], 0) : axis == 1 ? new Vec3(d[1], 0, 0) : new Vec3(0, 0, d[2]);
      // A step that would collide is skipped whole, unlike the game, which moves the entity up to
      // the obstacle.
      if (level.m_45756_(this, box.m_82383_(step))) m_146884_(position.m_82549_(step));
      else {
        m_20256_(axis == 0 ? motion.m_82542_(1, 0, 1) : axis == 1 ? motion.m_82542_(0, 1, 1) : motion.m_82542_(1, 1, 0));
      }
    }
  }

  public boolean m_20159_() { return vehicle != null; }
  public Entity m_20202_() { return vehicle; }
  public List<Entity> m_20197_() { return passengers; }
  public LivingEntity m_6688_() { return null; }
  public boolean m_7998_(Entity vehicle, boolean force) {
    // The force flag is ignored and no can-ride or can-add-passenger checks run, unlike the game.
    if (vehicle == this || vehicle == this.vehicle) return false;
    if (MinecraftForge.EVENT_BUS.post(new EntityMountEvent(this, vehicle, level, true))) return false;
    m_8127_();
    this.vehicle = vehicle;
    vehicle.passengers.add(this);
    m_146884_(vehicle.position.m_82520_(0, vehicle.type.height * 0.5, 0));
    return true;
  }
  public void m_8127_() {
    if (vehicle == null || MinecraftForge.EVENT_BUS.post(new EntityMountEvent(this, vehicle, level, false))) return;
    vehicle.passengers.remove(this);
    vehicle = null;
  }

  public boolean m_6144_() { return shift; }
  public boolean m_5833_() { return false; }
  public boolean m_20068_() { return noGravity; }
  public void m_20242_(boolean noGravity) { this.noGravity = noGravity; }
  public boolean m_142038_() { return glowing; }
  public void m_146915_(boolean glowing) { this.glowing = glowing; }
  public int m_20146_() { return air; }
  public void m_20301_(int air) { this.air = air; }
  public int m_6062_() { return 300; }
  public void m_213846_(Component message) {}

  public ItemEntity m_19998_(ItemLike item) {
    // Spawns the drop on the client too and with no pickup delay, whereas the game returns null on
    // the client.
    ItemEntity drop = new ItemEntity(level, m_20185_(), m_20186_(), m_20189_(), new ItemStack(item));
    level.m_7967_(drop);
    return drop;
  }

  public CompoundTag m_20240_(CompoundTag tag) {
    // Position and yaw go under separate X, Y, Z and Yaw keys, unlike the game's Pos and Rotation
    // lists, and motion is not saved.
    tag.m_128347_("X", m_20185_()); tag.m_128347_("Y", m_20186_()); tag.m_128347_("Z", m_20189_());
    tag.m_128350_("Yaw", yRot);
    tag.m_128362_("UUID", uuid);
    if (persistentData != null) tag.m_128365_("ForgeData", persistentData.m_6426_());
    m_7380_(tag);
    return tag;
  }

  public void m_20258_(CompoundTag tag) {
    m_6034_(tag.m_128459_("X"), tag.m_128459_("Y"), tag.m_128459_("Z"));
    yRot = tag.m_128457_("Yaw");
    if (tag.m_128403_("UUID")) uuid = tag.m_128342_("UUID");
    if (tag.m_128441_("ForgeData")) persistentData = tag.m_128469_("ForgeData");
    m_7378_(tag);
  }

  public enum RemovalReason { KILLED, DISCARDED }
}
