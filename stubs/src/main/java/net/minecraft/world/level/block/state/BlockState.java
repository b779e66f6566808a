// Stand-in for Minecraft 1.20.1's BlockState, not the real code.
package net.minecraft.world.level.block.state;

import java.util.*;
import java.util.stream.*;
import net.minecraft.core.*;
import net.minecraft.tags.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.properties.*;
import net.minecraft.world.level.material.*;
import net.minecraft.world.phys.*;
import net.minecraft.world.phys.shapes.*;

public class BlockState {
  private final Block owner;
  private final Map<Property<?>, Comparable<?>> values;

  public BlockState(Block owner, Map<Property<?>, Comparable<?>> values) { this.owner = owner; this.values = values; }

  public Block m_60734_() { return owner; }
  public boolean m_60713_(Block block) { return owner == block; }
  public boolean m_204336_(TagKey<Block> tag) { Holder.Reference<Block> holder = owner.m_204297_(); return holder != null && holder.m_203656_(tag); }
  public boolean m_60795_() { return owner instanceof AirBlock; }
  public FluidState m_60819_() { return owner.m_5888_(this); }
  public boolean m_155947_() { return owner instanceof EntityBlock; }
  public boolean m_247087_() { return owner.f_60439_.replaceable(); }
  public VoxelShape m_60808_(BlockGetter level, BlockPos pos) { return owner.m_5940_(this, level, pos, CollisionContext.m_82749_()); }
  public VoxelShape m_60812_(BlockGetter level, BlockPos pos) { return owner.m_5939_(this, level, pos, CollisionContext.m_82749_()); }
  /** A face is sturdy when the collision shape fills the whole block. */
  public boolean m_60783_(BlockGetter level, BlockPos pos, Direction face) { return m_60812_(level, pos).isFullBlock(); }
  public InteractionResult m_60664_(Level level, Player player, InteractionHand hand, BlockHitResult hit) { return owner.m_6227_(this, level, hit.m_82425_(), player, hand, hit); }
  public BlockState m_60728_(Direction direction, BlockState neighbor, LevelAccessor level, BlockPos pos, BlockPos neighborPos) { return owner.m_7417_(this, direction, neighbor, level, pos, neighborPos); }

  public boolean m_61138_(Property<?> property) { return values.containsKey(property); }
  @SuppressWarnings("unchecked")
  public <T extends Comparable<T>> T m_61143_(Property<T> property) {
    if (!values.containsKey(property)) throw new IllegalArgumentException("Cannot get property " + property + " as it does not exist in " + owner);
    return (T) values.get(property);
  }
  /**
   * Only the property is checked: a value outside its list matches no state and gives null,
   * whereas Minecraft throws IllegalArgumentException for such a value.
   */
  public <T extends Comparable<T>, V extends T> BlockState m_61124_(Property<T> property, V value) {
    if (!values.containsKey(property)) throw new IllegalArgumentException("Cannot set property " + property + " as it does not exist in " + owner);
    Map<Property<?>, Comparable<?>> next = new HashMap<>(values);
    next.put(property, value);
    return owner.m_49965_().lookup(Map.copyOf(next));
  }

  @SuppressWarnings({ "unchecked", "rawtypes" })
  @Override public String toString() {
    return owner + (values.isEmpty() ? "" : values.entrySet().stream().map(e -> e.getKey() + "=" + ((Property) e.getKey()).m_6940_((Comparable) e.getValue()))
      .sorted().collect(Collectors.joining(",", "[", "]")));
  }
}
