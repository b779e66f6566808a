// Stand-in for Minecraft 1.20.1's Level, not the real code: an in-memory map of changed blocks over the generator's base terrain, with entities.
package net.minecraft.world.level;

import java.util.*;
import java.util.function.*;
import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.server.*;
import net.minecraft.sounds.*;
import net.minecraft.util.*;
import net.minecraft.world.*;
import net.minecraft.world.damagesource.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.crafting.*;
import net.minecraft.world.level.biome.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.border.*;
import net.minecraft.world.level.chunk.*;
import net.minecraft.world.level.levelgen.*;
import net.minecraft.world.level.material.*;
import net.minecraft.world.phys.*;

public abstract class Level implements LevelAccessor {
  public static final ResourceKey<Level> f_46428_ = ResourceKey.m_135785_(Registries.f_256858_, new ResourceLocation("overworld"));
  public final boolean f_46443_;
  public final RandomSource f_46441_ = RandomSource.m_216327_();
  public boolean restoringBlockSnapshots;

  /** The state a client level shares with the server level it shows. */
  protected static class Data {
    final Map<Long, BlockState> blocks = new HashMap<>();
    final Map<Long, BlockEntity> blockEntities = new HashMap<>();
    final Map<Long, BlockEntityTicker<BlockEntity>> tickers = new HashMap<>();
    final Map<Long, LevelChunk> chunks = new HashMap<>();
    final List<Entity> entities = new ArrayList<>();
    final WorldBorder border = new WorldBorder();
    final GameRules rules = new GameRules();
    long gameTime;
    int topY = Integer.MIN_VALUE;
  }

  protected final Data data;
  protected final ResourceKey<Level> dimension;
  protected final ChunkGenerator generator;
  protected final int minY, height;
  /** Sounds played and particles sent, as "id x y z" lines, for tests to read. */
  public final List<String> sounds = new ArrayList<>(), particles = new ArrayList<>();
  private final DamageSources damageSources = new DamageSources();

  protected Level(ResourceKey<Level> dimension, ChunkGenerator generator, int minY, int height, boolean clientSide, Level shared) {
    this.dimension = dimension; this.generator = generator; this.minY = minY; this.height = height;
    f_46443_ = clientSide;
    data = shared == null ? new Data() : shared.data;
  }

  public ResourceKey<Level> m_46472_() { return dimension; }
  public long m_46467_() { return data.gameTime; }
  public GameRules m_46469_() { return data.rules; }
  public DamageSources m_269111_() { return damageSources; }
  public ChunkGenerator generator() { return generator; }
  @Override public WorldBorder m_6857_() { return data.border; }
  @Override public int m_141937_() { return minY; }
  @Override public int m_151558_() { return minY + height; }
  @Override public int m_5736_() { return generator.m_6337_(); }
  @Override public Holder<Biome> m_204166_(BlockPos pos) { return generator.biome(pos.m_123341_(), pos.m_123342_(), pos.m_123343_()); }
  public RecipeManager m_7465_() { return m_7654_().m_129894_(); }
  @Override public Difficulty m_46791_() { return m_7654_().difficulty; }
  public boolean m_7966_(Player player, BlockPos pos) { return m_6857_().m_61937_(pos); }

  @Override public BlockState m_8055_(BlockPos pos) {
    // Outside the build height this gives plain air, where Minecraft gives void air.
    if (pos.m_123342_() < minY || pos.m_123342_() >= m_151558_()) return net.minecraft.world.level.block.Blocks.f_50016_.m_49966_();
    BlockState state = data.blocks.get(pos.m_121878_());
    return state != null ? state : generator.baseState(pos.m_123342_());
  }

  @Override public BlockEntity m_7702_(BlockPos pos) { return data.blockEntities.get(pos.m_121878_()); }
  public void m_46747_(BlockPos pos) {
    BlockEntity entity = data.blockEntities.remove(pos.m_121878_());
    data.tickers.remove(pos.m_121878_());
    if (entity != null) entity.m_7651_();
  }

  /** Sets a block: the old block's m_6810_ runs, a block entity is made for an entity block, and unless flag 16 the neighbours' shapes update. */
  @SuppressWarnings("unchecked")
  @Override public boolean m_7731_(BlockPos pos, BlockState state, int flags) {
    if (pos.m_123342_() < minY || pos.m_123342_() >= m_151558_()) return false;
    BlockState old = m_8055_(pos);
    if (old == state) return false;
    long key = pos.m_121878_();
    data.blocks.put(key, state);
    data.topY = Math.max(data.topY, pos.m_123342_());
    old.m_60734_().m_6810_(old, this, pos, state, false);
    if (state.m_60734_() instanceof EntityBlock block) {
      BlockEntity entity = m_7702_(pos);
      if (entity == null || !entity.m_58903_().m_155262_(state)) {
        entity = block.m_142194_(pos, state);
        entity.m_142339_(this);
        data.blockEntities.put(key, entity);
      } else entity.m_155250_(state);
      BlockEntityTicker<BlockEntity> ticker = block.m_142354_(this, state, (net.minecraft.world.level.block.entity.BlockEntityType<BlockEntity>) entity.m_58903_());
      if (ticker != null) data.tickers.put(key, ticker); else data.tickers.remove(key);
    }
    // Flag 1 and the new state's onPlace are ignored, so no neighbour-changed calls follow, unlike
    // Minecraft.
    if ((flags & 16) == 0) {
      for (Direction direction : Direction.values()) {
        BlockPos next = pos.m_121945_(direction);
        BlockState neighbour = m_8055_(next);
        BlockState updated = neighbour.m_60728_(direction.m_122424_(), state, this, next, pos);
        // Passing flag 16 stops the update one block out; Minecraft lets shape updates spread
        // onward.
        if (updated != neighbour) m_7731_(next, updated, flags | 16);
      }
    }
    return true;
  }
  public boolean m_46597_(BlockPos pos, BlockState state) { return m_7731_(pos, state, 3); }
  /**
   * drop is ignored and no break effects play; only water is put back, as a source, where
   * Minecraft restores any fluid there.
   */
  public boolean m_46961_(BlockPos pos, boolean drop) { return m_7731_(pos, m_6425_(pos).m_76152_() == net.minecraft.world.level.material.Fluids.f_76193_ ? net.minecraft.world.level.block.Blocks.f_49990_.m_49966_() : net.minecraft.world.level.block.Blocks.f_50016_.m_49966_(), 3); }
  /**
   * Does nothing here; Minecraft calls neighborChanged on each of the six neighbours.
   */
  public void m_46717_(BlockPos pos, Block block) {}
  public final List<String> scheduledTicks = new ArrayList<>();
  /**
   * Only records position and delay; the fluid is never ticked later, as it would be in Minecraft.
   */
  @Override public void m_186469_(BlockPos pos, Fluid fluid, int delay) { scheduledTicks.add(pos + " " + delay); }

  @Override public int m_6924_(Heightmap.Types type, int x, int z) {
    for (int y = Math.max(data.topY, generator.m_6337_()) + 1; y >= minY; y--)
      if (type.m_64299_().test(m_8055_(new BlockPos(x, y, z)))) return y + 1;
    return minY;
  }

  public LevelChunk m_6325_(int x, int z) {
    long key = ChunkPos.m_45589_(x, z);
    LevelChunk chunk = data.chunks.get(key);
    if (chunk == null) {
      data.chunks.put(key, chunk = new LevelChunk(this, new ChunkPos(x, z)));
      if (this instanceof WorldGenLevel level) generator.decorate(level, chunk.m_7697_());
      if (!f_46443_) net.minecraftforge.common.MinecraftForge.EVENT_BUS.post(new net.minecraftforge.event.level.ChunkEvent.Load(chunk, this));
    }
    return chunk;
  }
  @Override public boolean m_46805_(BlockPos pos) { return data.chunks.containsKey(ChunkPos.m_45589_(pos.m_123341_() >> 4, pos.m_123343_() >> 4)); }

  @Override public boolean m_7967_(Entity entity) {
    if (entity.m_213877_() || data.entities.stream().anyMatch(e -> e.m_20148_().equals(entity.m_20148_()))) return false;
    entity.m_284127_(this);
    data.entities.add(entity);
    return true;
  }
  public int changedBlocks() { return data.blocks.size(); }
  public void removeEntity(Entity entity) { data.entities.remove(entity); }
  public List<Entity> entities() { data.entities.removeIf(Entity::m_213877_); return List.copyOf(data.entities); }
  @Override public <T extends Entity> List<T> m_6443_(Class<T> type, AABB box, Predicate<? super T> filter) {
    List<T> found = new ArrayList<>();
    for (Entity entity : data.entities)
      if (type.isInstance(entity) && !entity.m_213877_() && entity.m_20191_().m_82381_(box) && filter.test(type.cast(entity))) found.add(type.cast(entity));
    return found;
  }

  @Override public void m_5594_(Player player, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) { sounds.add(sound.m_11660_() + " " + pos); }

  /** One server tick: block entity tickers, then every entity not riding, then its passengers. */
  public void tick() {
    data.gameTime++;
    // Block entities tick before entities here; Minecraft ticks them after.
    for (Map.Entry<Long, BlockEntityTicker<BlockEntity>> entry : List.copyOf(data.tickers.entrySet())) {
      BlockEntity entity = data.blockEntities.get(entry.getKey());
      if (entity != null) entry.getValue().m_155252_(this, entity.m_58899_(), entity.m_58900_(), entity);
    }
    for (Entity entity : entities()) {
      if (entity.m_213877_() || entity.m_20159_()) continue;
      entity.m_8119_();
      // Riders sit at half the vehicle's height and only one level of them ticks; Minecraft seats
      // them at three quarters by default and ticks nested riders through rideTick.
      for (Entity passenger : List.copyOf(entity.m_20197_())) {
        passenger.m_146884_(entity.m_20182_().m_82520_(0, entity.m_6095_().height * 0.5, 0));
        passenger.m_8119_();
      }
    }
    entities();
  }
}
