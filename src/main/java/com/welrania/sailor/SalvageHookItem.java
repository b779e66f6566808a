/*
 * Item that, on the server, chooses the nearest live debris entity in a narrow cone in front of
 * the player within 14 blocks and calls reelTo on it with a point just above the player. It then
 * draws a particle line from the eye to the target, wears the stack by 1, sets a 12-tick cooldown
 * and plays a sound. If nothing qualifies, a hook_empty message is shown and none of those steps
 * run.
 */
package com.welrania.sailor;

import java.util.Comparator;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public final class SalvageHookItem extends Item {
    public SalvageHookItem(Properties properties) { super(properties); }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);
        if (level instanceof ServerLevel server) {
            var direction = player.m_20154_();
            // The limit of 196 is 14 × 14, which matches the 14-block box inflation. The .92 bound
            // on the dot of the normalized offset with direction keeps only debris near the look
            // line. Of those, the closest by the same m_20280_ measure wins.
            DebrisEntity target = level.m_6443_(DebrisEntity.class,
                player.m_20191_().m_82400_(14),
                d -> d.m_6084_() && player.m_20280_(d) <= 196 && player.m_142582_(d) &&
                     d.m_20182_().m_82546_(player.m_146892_()).m_82541_().m_82526_(direction) > .92)
                .stream().min(Comparator.comparingDouble(player::m_20280_)).orElse(null);
            if (target == null) {
                player.m_5661_(Component.m_237115_("message.sailor.hook_empty"), true);
                return InteractionResultHolder.m_19100_(stack);
            }
            target.reelTo(player.m_20182_().m_82520_(0, 0.4, 0));
            var from = player.m_146892_();
            var to = target.m_20182_();
            // There are twelve points at fractions 0/12 to 11/12 from the eye toward the target.
            // The line starts at the eye and stops one step short of the debris, and each point
            // spawns one particle with zero spread and speed.
            for (int i = 0; i < 12; i++) {
                var p = from.m_165921_(to, i / 12.0);
                server.m_8767_(ParticleTypes.f_123797_, p.f_82479_, p.f_82480_, p.f_82481_, 1, 0, 0, 0, 0);
            }
            stack.m_41622_(1, player, p -> p.m_21190_(hand));
            // 12 ticks is 0.6 seconds at 20 ticks per second.
            player.m_36335_().m_41524_(this, 12);
            level.m_5594_(null, player.m_20183_(), SoundEvents.f_11939_, SoundSource.PLAYERS, .7F, .8F);
        }
        return InteractionResultHolder.m_19092_(stack, level.f_46443_);
    }
}
