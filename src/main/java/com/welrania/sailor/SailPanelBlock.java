/*
 * Gives one block type a boolean STRIPED state so plain and striped cloth share it; the builder
 * declares the property and the constructor fixes its starting value.
 */
package com.welrania.sailor;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BooleanProperty;

/** Decorative sail cloth. STRIPED marks the striped panel; it is plain by default. */
public final class SailPanelBlock extends Block {
    public static final BooleanProperty STRIPED = BooleanProperty.m_61465_("striped");

    public SailPanelBlock(BlockBehaviour.Properties properties) {
        super(properties);
        m_49959_(f_49792_.m_61090_().m_61124_(STRIPED, false));
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        // This runs inside super(properties), before the constructor body, so STRIPED is already
        // part of the state definition when the constructor sets its value.
        builder.m_61104_(STRIPED);
    }
}
