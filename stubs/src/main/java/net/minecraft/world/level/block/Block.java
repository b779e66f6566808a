// Stand-in for Minecraft 1.20.1's Block, not the real code.
package net.minecraft.world.level.block;

import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.world.entity.item.*;
import net.minecraft.world.item.*;
import net.minecraft.world.item.context.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.phys.shapes.*;
import net.minecraftforge.registries.*;

public class Block extends BlockBehaviour implements ItemLike {
  protected final StateDefinition<Block, BlockState> f_49792_;
  private BlockState defaultState;

  public Block(BlockBehaviour.Properties properties) {
    super(properties);
    StateDefinition.Builder<Block, BlockState> builder = new StateDefinition.Builder<>(this);
    m_7926_(builder);
    f_49792_ = builder.m_61101_(BlockState::new);
    m_49959_(f_49792_.m_61090_());
  }

  protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {}
  protected final void m_49959_(BlockState state) { defaultState = state; }
  public final BlockState m_49966_() { return defaultState; }
  public StateDefinition<Block, BlockState> m_49965_() { return f_49792_; }
  public BlockState m_5573_(BlockPlaceContext context) { return m_49966_(); }

  public static VoxelShape m_49796_(double x1, double y1, double z1, double x2, double y2, double z2) { return Shapes.m_83048_(x1 / 16, y1 / 16, z1 / 16, x2 / 16, y2 / 16, z2 / 16); }

  public static BlockState m_49931_(BlockState state, LevelAccessor level, BlockPos pos) {
    // Visits directions in enum order; the game uses west, east, north, south, down, up.
    for (Direction direction : Direction.values()) {
      BlockPos neighbor = pos.m_121945_(direction);
      state = state.m_60728_(direction, level.m_8055_(neighbor), level, pos, neighbor);
    }
    return state;
  }

  public static void m_49840_(Level level, BlockPos pos, ItemStack stack) {
    // Drops at the exact block centre; the game adds a random offset and checks the block-drop
    // game rule first.
    if (!level.f_46443_ && !stack.m_41619_()) level.m_7967_(new ItemEntity(level, pos.m_123341_() + .5, pos.m_123342_() + .5, pos.m_123343_() + .5, stack));
  }

  @Override public Item m_5456_() { return Item.f_41373_.getOrDefault(this, Items.f_41852_); }
  public Holder.Reference<Block> m_204297_() { return ForgeRegistry.of(Registries.f_256747_).holder(this); }
  public String m_7705_() { ResourceLocation id = ForgeRegistries.BLOCKS.getKey(this); return "block." + id.m_135827_() + "." + id.m_135815_(); }
  @Override public String toString() { return "Block{" + ForgeRegistries.BLOCKS.getKey(this) + "}"; }
}
