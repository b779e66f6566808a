/*
 * Crafting-table block whose crafting menu stays valid only while the block at its position is
 * still SHIPWRIGHT and the player stays within range of the point ShipCompat.worldPosition gives
 * for that position.
 */
package com.welrania.sailor;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.SimpleMenuProvider;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.ContainerLevelAccess;
import net.minecraft.world.inventory.CraftingMenu;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.CraftingTableBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

public final class ShipwrightBlock extends CraftingTableBlock {

    public ShipwrightBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Override
    public MenuProvider m_7246_(BlockState state, Level level, BlockPos pos) {
        ContainerLevelAccess access = ContainerLevelAccess.m_39289_(level, pos);
        return new SimpleMenuProvider((id, inventory, player) -> new CraftingMenu(id, inventory, access) {
            @Override
            public boolean m_6875_(Player player) {
                // player.m_20238_ of that point must be at most 64.0. Without the bridge, the
                // point is Vec3.m_82512_ of the block position.
                return access.m_39299_((found, position) -> found.m_8055_(position).m_60713_(Sailor.SHIPWRIGHT.get())
                        && player.m_20238_(ShipCompat.worldPosition(found, position)) <= 64.0D, true);
            }
        }, Component.m_237115_("container.sailor.shipwright"));
    }
}
