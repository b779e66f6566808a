/*
 * Block half of the collection net: a waterloggable container block five pixels high, whose
 * CollectionNetEntity holds the items. It installs a ticker only on the server. A right-click
 * either applies the one-time collector-module upgrade or opens the inventory. When it is replaced
 * by a different block it spills its contents and refunds the module. It also gives comparators a
 * signal from its fill level.
 */
package com.welrania.sailor;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.world.Containers;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.SimpleWaterloggedBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

public class CollectionNetBlock extends BaseEntityBlock implements SimpleWaterloggedBlock {
    public static final BooleanProperty WATERLOGGED = BlockStateProperties.f_61362_;
    private static final VoxelShape SHAPE = Block.m_49796_(0, 0, 0, 16, 5, 16);

    public CollectionNetBlock(BlockBehaviour.Properties properties) {
        super(properties);
        // Nets start dry; only placement into water sets the flag.
        m_49959_(f_49792_.m_61090_().m_61124_(WATERLOGGED, false));
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(WATERLOGGED);
    }

    @Override
    public BlockState m_5573_(BlockPlaceContext context) {
        // Waterlogged only when the fluid at the target position is of the water fluid type.
        return m_49966_().m_61124_(WATERLOGGED, context.m_43725_().m_6425_(context.m_8083_()).m_76152_() == Fluids.f_76193_);
    }

    @Override
    @SuppressWarnings("deprecation")
    public FluidState m_5888_(BlockState state) {
        // A waterlogged net reports still source water so it looks and behaves as if submerged.
        return state.m_61143_(WATERLOGGED) ? Fluids.f_76193_.m_76068_(false) : super.m_5888_(state);
    }

    @Override
    @SuppressWarnings("deprecation")
    public BlockState m_7417_(BlockState state, Direction direction, BlockState neighbor, LevelAccessor level, BlockPos pos, BlockPos neighborPos) {
        // Schedules a water tick after neighbour changes so nearby water keeps spreading around a
        // waterlogged net.
        if (state.m_61143_(WATERLOGGED)) level.m_186469_(pos, Fluids.f_76193_, Fluids.f_76193_.m_6718_(level));
        return super.m_7417_(state, direction, neighbor, level, pos, neighborPos);
    }

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return SHAPE;
    }

    @Override
    public RenderShape m_7514_(BlockState state) {
        // Needed because BaseEntityBlock otherwise renders nothing.
        return RenderShape.MODEL;
    }

    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        return new CollectionNetEntity(pos, state);
    }

    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level level, BlockState state, BlockEntityType<T> type) {
        // The client gets no ticker, so collection logic runs only on the server. The helper
        // returns a ticker only when the requested type is the net's own entity type.
        return level.f_46443_ ? null : m_152132_(type, Sailor.NET_ENTITY.get(), (l, p, s, entity) -> CollectionNetEntity.tick(l, p, s, entity));
    }

    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        // Holding a collector module takes priority over opening the inventory. The module branch
        // applies only when the block entity really is a net.
        if (player.m_21120_(hand).m_150930_(Sailor.COLLECTOR_MODULE.get()) && level.m_7702_(pos) instanceof CollectionNetEntity net) {
            if (!level.f_46443_) {
                // upgrade returns false if already upgraded, so a second module is not consumed
                // and the player gets the other message.
                if (net.upgrade()) {
                    if (!player.m_150110_().f_35937_) player.m_21120_(hand).m_41774_(1);
                    player.m_5661_(Component.m_237115_("message.sailor.net_upgraded"), true);
                } else {
                    player.m_5661_(Component.m_237115_("message.sailor.net_already_upgraded"), true);
                }
            }
            // Success is returned on both sides so the client plays the hand swing while the
            // server does the work.
            return InteractionResult.m_19078_(level.f_46443_);
        }
        // The menu opens only on the server; the client just returns the sided result.
        if (!level.f_46443_ && level.m_7702_(pos) instanceof CollectionNetEntity net) player.m_5893_(net);
        return InteractionResult.m_19078_(level.f_46443_);
    }

    @Override
    public void m_6810_(BlockState state, Level level, BlockPos pos, BlockState next, boolean moving) {
        // Only a change to a different block counts, so state-only changes such as the waterlogged
        // flag keep the contents. Items spill, a paid-for module is dropped back on the server,
        // and comparators are told.
        if (!state.m_60713_(next.m_60734_()) && level.m_7702_(pos) instanceof CollectionNetEntity net) {
            Containers.m_19002_(level, pos, net);
            if (net.upgraded() && !level.f_46443_) m_49840_(level, pos, new ItemStack(Sailor.COLLECTOR_MODULE.get()));
            level.m_46717_(pos, this);
        }
        super.m_6810_(state, level, pos, next, moving);
    }

    @Override
    public boolean m_7278_(BlockState state) {
        return true;
    }

    @Override
    public int m_6782_(BlockState state, Level level, BlockPos pos) {
        // The signal scales with how full the 27 slots are; an empty net gives 0.
        return AbstractContainerMenu.m_38918_(level.m_7702_(pos));
    }
}
