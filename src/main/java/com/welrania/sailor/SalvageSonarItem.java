/*
 * Item that, on the server side, collects live debris with a non-empty item inside a 96-block box
 * around the player. It reports the count, the nearest debris item's name, its rounded distance
 * and a compass word, or a sonar_empty message if nothing was found. Either way it then starts a
 * 40-tick cooldown, which is 2 seconds.
 */
package com.welrania.sailor;

import java.util.Comparator;
import java.util.List;
import java.util.Optional;

import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public final class SalvageSonarItem extends Item {
    public SalvageSonarItem(Properties properties) { super(properties); }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        if (!level.f_46443_) {
            List<DebrisEntity> all = level.m_6443_(DebrisEntity.class,
                player.m_20191_().m_82400_(96), d -> d.m_6084_() && !d.m_32055_().m_41619_());
            Optional<DebrisEntity> nearest = all.stream().min(Comparator.comparingDouble(player::m_20280_));
            if (nearest.isEmpty()) {
                player.m_5661_(Component.m_237115_("message.sailor.sonar_empty"), true);
            } else {
                var d = nearest.get();
                var delta = d.m_20182_().m_82546_(player.m_20182_());
                // Only the larger horizontal component picks the word: a larger |x| gives east or
                // west, otherwise positive z gives south and negative z gives north. Ties fall to
                // z. For example, a delta of (−30, 5, 10) gives west.
                String axis = Math.abs(delta.f_82479_) > Math.abs(delta.f_82481_)
                    ? delta.f_82479_ > 0 ? "east" : "west" : delta.f_82481_ > 0 ? "south" : "north";
                // The count covers the whole box, including corners farther than 96 blocks. The
                // distance is the full length of delta, height included, even though the direction
                // ignores y.
                player.m_5661_(Component.m_237110_("message.sailor.sonar", all.size(), d.m_32055_().m_41786_(),
                    Math.round(delta.m_82553_()), Component.m_237115_("direction.sailor." + axis)), true);
            }
            player.m_36335_().m_41524_(this, 40);
        }
        return InteractionResultHolder.m_19092_(player.m_21120_(hand), level.f_46443_);
    }
}
