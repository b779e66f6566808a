/*
 * Consumable item that, on the server, rolls the sailor:gameplay/salvage loot table with the
 * player's position and the player as context, and hands every result to the player. Two
 * independent extra rolls follow: a 15% chance of a ResourceParcels parcel and a 10% chance of one
 * random item from the configured bonus list. One item of the stack is spent unless the m_150110_
 * flag f_35937_ is set. Every reward goes through give.
 */
package com.welrania.sailor;

import java.util.ArrayList;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.loot.LootParams;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSets;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;
import net.minecraftforge.registries.ForgeRegistries;

public class SalvageItem extends Item {

    public SalvageItem(Properties properties) { super(properties); }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);
        if (level instanceof ServerLevel server) {
            LootParams params = new LootParams.Builder(server)
                .m_287286_(LootContextParams.f_81460_, player.m_20182_())
                .m_287286_(LootContextParams.f_81455_, player)
                .m_287235_(LootContextParamSets.f_81411_);
            LootTable table = server.m_7654_().m_278653_().m_278676_(new ResourceLocation("sailor", "gameplay/salvage"));
            for (ItemStack reward : table.m_287195_(params)) give(player, reward);
            if (level.f_46441_.m_188501_() < .15F) give(player, ResourceParcels.randomParcel(level.f_46441_));
            // Each roll draws separately from level.f_46441_, so one use can yield the parcel, the
            // bonus item, both or neither.
            if (level.f_46441_.m_188501_() < .10F) {
                var possible = new ArrayList<Item>();
                // Ids that name no registered item, or that resolve to Items.f_41852_, are
                // skipped. If none remain, a successful 10% roll gives nothing. For example, with
                // two ids where only one item is installed, that one item is given every time the
                // roll succeeds.
                for (String id : SailorConfig.BONUS_LOOT.get()) {
                    Item item = ForgeRegistries.ITEMS.getValue(new ResourceLocation(id));
                    if (item != null && item != Items.f_41852_) possible.add(item);
                }
                // Each surviving entry has an equal share, so an id listed twice in the config has
                // double the odds of an id listed once.
                if (!possible.isEmpty()) give(player, new ItemStack(possible.get(level.f_46441_.m_188503_(possible.size()))));
            }
            if (!player.m_150110_().f_35937_) stack.m_41774_(1);
            level.m_5594_(null, player.m_20183_(), SoundEvents.f_11725_, SoundSource.PLAYERS, .7F, 1.1F);
        }
        return InteractionResultHolder.m_19092_(stack, level.f_46443_);
    }

    /**
     * The inventory is tried first. Only when m_36054_ reports false is the stack passed to
     * m_36176_ instead of being left unplaced.
     */
    private static void give(Player player, ItemStack stack) {
        if (!player.m_150109_().m_36054_(stack)) player.m_36176_(stack, false);
    }
}
