/*
 * Unless cooling down, gives the player three effects for 1200, 400 and 200 ticks at amplifier 0,
 * starts a 2400-tick cooldown and plays a sound at the player. The effects, cooldown and sound are
 * applied only when f_46443_ is false.
 */
package com.welrania.sailor;

import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public final class TideguardItem extends Item {
    public TideguardItem(Properties properties) { super(properties); }

    @Override public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        // An active cooldown returns m_19100_ with the stack untouched and applies nothing.
        if (player.m_36335_().m_41519_(this)) return InteractionResultHolder.m_19100_(player.m_21120_(hand));
        if (!level.f_46443_) {
            player.m_7292_(new MobEffectInstance(MobEffects.f_19608_, 1200, 0));
            player.m_7292_(new MobEffectInstance(MobEffects.f_19593_, 400, 0));
            player.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 200, 0));
            player.m_36335_().m_41524_(this, 2400);
            level.m_5594_(null, player.m_20183_(), SoundEvents.f_11767_, SoundSource.PLAYERS, 1.0f, 0.8f);
        }
        // No stack is consumed, so the item can be reused as often as its cooldown allows.
        return InteractionResultHolder.m_19092_(player.m_21120_(hand), level.f_46443_);
    }
}
