package com.welrania.sailor;

import net.minecraft.tags.FluidTags;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;

/** Places a raft on the water the player looks at, turned to the player's facing. Only the server places it. */
public final class RaftItem extends Item {
    public RaftItem(Properties properties) { super(properties); }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);
        BlockHitResult hit = m_41435_(level, player, ClipContext.Fluid.ANY);
        // A view that hits no block passes, as a boat item does. A hit that is not water fails.
        if (hit.m_6662_() != HitResult.Type.BLOCK) return InteractionResultHolder.m_19098_(stack);
        if (!level.m_6425_(hit.m_82425_()).m_205070_(FluidTags.f_13131_)) return InteractionResultHolder.m_19100_(stack);
        RaftEntity raft = new RaftEntity(Sailor.RAFT.get(), level);
        raft.m_6034_(hit.m_82450_().f_82479_, hit.m_82450_().f_82480_, hit.m_82450_().f_82481_);
        raft.m_146922_(player.m_146908_());
        // The raft needs free space where it lands; nothing is used when it does not fit.
        if (!level.m_45756_(raft, raft.m_20191_())) return InteractionResultHolder.m_19100_(stack);
        if (!level.f_46443_) {
            level.m_7967_(raft);
            if (!player.m_150110_().f_35937_) stack.m_41774_(1);
        }
        return InteractionResultHolder.m_19092_(stack, level.f_46443_);
    }
}
