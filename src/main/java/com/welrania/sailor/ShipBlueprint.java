/*
 * Builds and places a fixed small ship whose blocks are stored as offsets from a deck origin that
 * is derived from a water position. layout() assembles the pieces once into a static cache.
 * canPlace checks every piece and a wider box around them against the level. place writes the
 * pieces in stages, can let a Forge multi-block event cancel and roll them back, and then stocks
 * the barrel entity at (1,1,5) and moves the player. The layout needs two blocks from the
 * vs_eureka namespace, and when either is absent the layout is empty and nothing can be placed.
 */
package com.welrania.sailor;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.tags.FluidTags;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BedBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.LanternBlock;
import net.minecraft.world.level.block.RotatedPillarBlock;
import net.minecraft.world.level.block.entity.BarrelBlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BedPart;
import net.minecraftforge.common.util.BlockSnapshot;
import net.minecraftforge.event.ForgeEventFactory;
import net.minecraftforge.registries.ForgeRegistries;

public final class ShipBlueprint {
    /**
     * Filled on the first layout() call that finds both blocks, and returned as is afterwards. An
     * empty result is never stored here, so the helm and floater are looked up again on the next
     * call.
     */
    private static List<Piece> cached;

    /**
     * One block of the ship, where the offset is relative to the deck origin: y 0 is the deck
     * layer and y -1 is the layer below it.
     */
    public record Piece(BlockPos offset, BlockState state) {}

    public static List<Piece> layout() {
        if (cached != null) return cached;
        // Keyed by position, so a later put for the same spot replaces the earlier state but keeps
        // the spot's first insertion order. Floaters, nets, cleats and the crossbar rely on this
        // to overwrite hull, deck, rail and mast blocks.
        Map<BlockPos, BlockState> blocks = new LinkedHashMap<>();

        Block helmBlock = ForgeRegistries.BLOCKS.getValue(new ResourceLocation("vs_eureka", "oak_ship_helm"));
        Block floaterBlock = ForgeRegistries.BLOCKS.getValue(new ResourceLocation("vs_eureka", "floater"));
        // When either block is missing the whole ship is unbuildable, and canPlace then returns
        // false at every position.
        if (helmBlock == null || helmBlock == Blocks.f_50016_ || floaterBlock == null || floaterBlock == Blocks.f_50016_) {
            return List.of();
        }

        // Rows run from z -7 to 7. For example, z 0 gives half 3, so x runs -3..3 across seven
        // columns, while z -7 gives a single column at x 0.
        for (int z = -7; z <= 7; z++) {
            // half-width of the hull for this row
            int half = z == -7 ? 0 : (z == -6 || z == 7 ? 1 : (z >= -3 && z <= 4 ? 3 : 2));
            for (int x = -half; x <= half; x++) {
                put(blocks, x, -1, z, Blocks.f_50741_.m_49966_());
                put(blocks, x, 0, z, Blocks.f_50705_.m_49966_());
                // Rails sit one block above the deck, only on the outermost columns of rows with z
                // below 3. They never appear on row z -7, because half is 0 there.
                if (Math.abs(x) == half && half > 0 && z < 3) {
                    put(blocks, x, 1, z, Blocks.f_50479_.m_49966_());
                }
            }
        }
        // Floaters take over hull positions at y -1, so the hull keeps its outline while these
        // spots change state.
        for (int z : new int[]{-5, -3, -1, 1, 3, 5}) {
            for (int x : new int[]{-1, 1}) put(blocks, x, -1, z, floaterBlock.m_49966_());
        }
        for (int z : new int[]{-4, 4}) {
            for (int x : new int[]{-2, 2}) put(blocks, x, -1, z, floaterBlock.m_49966_());
        }

        // Nets replace the outermost deck blocks at z -2 and 1, where half is 3, and each gets a
        // lantern state two blocks above it.
        for (int z : new int[]{-2, 1}) {
            for (int x : new int[]{-3, 3}) {
                put(blocks, x, 0, z, Sailor.NET.get().m_49966_());
                put(blocks, x, 2, z, Sailor.LANTERN.get().m_49966_());
            }
        }

        // Cabin over rows 3..6: walls on the x ±2 sides and on the z 6 back, two blocks high, with
        // the upper side block at z 4 and 5 using a different state. A roof at y 3 covers the full
        // 5 by 4 area, including the open front row z 3.
        for (int z = 3; z <= 6; z++) {
            for (int x = -2; x <= 2; x++) {
                if (Math.abs(x) == 2 || z == 6) {
                    for (int y = 1; y <= 2; y++) {
                        BlockState state = y == 2 && Math.abs(x) == 2 && (z == 4 || z == 5)
                                ? Blocks.f_50185_.m_49966_()
                                : Blocks.f_50741_.m_49966_();
                        put(blocks, x, y, z, state);
                    }
                }
                put(blocks, x, 3, z, Blocks.f_50399_.m_49966_());
            }
        }

        put(blocks, -1, 1, 4, Sailor.SHIPWRIGHT.get().m_49966_());
        put(blocks, 1, 1, 5, Blocks.f_50618_.m_49966_());
        // Both bed halves face NORTH, with the foot at z 6 against the back wall and the head at z
        // 5.
        put(blocks, 0, 1, 6, Blocks.f_50066_.m_49966_()
                .m_61124_(BedBlock.f_54117_, Direction.NORTH)
                .m_61124_(BedBlock.f_49440_, BedPart.FOOT));
        put(blocks, 0, 1, 5, Blocks.f_50066_.m_49966_()
                .m_61124_(BedBlock.f_54117_, Direction.NORTH)
                .m_61124_(BedBlock.f_49440_, BedPart.HEAD));
        put(blocks, 0, 2, 4, Sailor.LANTERN.get().m_49966_().m_61124_(LanternBlock.f_153459_, true));
        BlockState helm = helmBlock.m_49966_();
        // The facing is set only when the helm's state has that property, so a helm without it is
        // placed in its default state.
        if (helm.m_61138_(HorizontalDirectionalBlock.f_54117_)) {
            helm = helm.m_61124_(HorizontalDirectionalBlock.f_54117_, Direction.NORTH);
        }
        put(blocks, 0, 1, 1, helm);

        // Mast column at x 0, z -1, from y 1 to 8. The crossbar at y 7 then overwrites the mast
        // block there with an X-axis state.
        for (int y = 1; y <= 8; y++) put(blocks, 0, y, -1, Blocks.f_50000_.m_49966_());
        for (int x = -3; x <= 3; x++) put(blocks, x, 7, -1,
                Blocks.f_50000_.m_49966_().m_61124_(RotatedPillarBlock.f_55923_, Direction.Axis.X));
        for (int y = 4; y <= 6; y++) {
            for (int x = -2; x <= 2; x++) {
                // Sail panels fill y 4..6 on both sides of the mast, four per row, and only the
                // middle row y 5 is striped.
                if (x != 0) put(blocks, x, y, -1, Sailor.SAIL_PANEL.get().m_49966_()
                        .m_61124_(SailPanelBlock.STRIPED, y == 5));
            }
        }
        put(blocks, 0, 9, -1, Blocks.f_50425_.m_49966_());
        // Counts down from -7, so the four blocks extend past the single-column end of the hull at
        // y 1.
        for (int z = -7; z >= -10; z--) {
            put(blocks, 0, 1, z, Blocks.f_50000_.m_49966_()
                    .m_61124_(RotatedPillarBlock.f_55923_, Direction.Axis.Z));
        }
        // Cleats at x ±2, z -4 replace the rail blocks there, because half is 2 on that row.
        for (int x : new int[]{-2, 2}) put(blocks, x, 1, -4, Sailor.CLEAT.get().m_49966_());
        put(blocks, 1, 1, -3, Sailor.RIGGING.get().m_49966_());
        put(blocks, 1, 2, -3, Sailor.RIGGING.get().m_49966_());

        // Stream.toList gives an unmodifiable list, so every caller shares this one instance
        // without being able to change it.
        cached = blocks.entrySet().stream().map(entry -> new Piece(entry.getKey(), entry.getValue())).toList();
        return cached;
    }

    private static void put(Map<BlockPos, BlockState> blocks, int x, int y, int z, BlockState state) {
        blocks.put(new BlockPos(x, y, z), state);
    }

    /**
     * Returns false as soon as any piece position or any position in the clearance box fails. The
     * box spans x -5..5, z -12..9 and y -1..11 around the deck (11 by 22 by 13 positions), wider
     * than the ship's own x -3..3, z -10..7 and y -1..9.
     */
    public static boolean canPlace(Level level, BlockPos deck) {
        List<Piece> pieces = layout();
        if (pieces.isEmpty()) return false;
        for (Piece piece : pieces) {
            BlockPos pos = deck.m_121955_(piece.offset());
            if (!level.m_46805_(pos)) return false;
            if (!replaceableWater(level.m_8055_(pos))) return false;
        }
        // The whole surrounding box must be clear as well, not just the ship's own blocks
        for (int x = -5; x <= 5; x++) {
            for (int z = -12; z <= 9; z++) {
                BlockPos column = deck.m_7918_(x, 0, z);
                // Each column is checked once at deck height before its 13 positions are read.
                if (!level.m_46805_(column)) return false;
                for (int y = -1; y <= 11; y++) {
                    if (!replaceableWater(level.m_8055_(column.m_6630_(y)))) return false;
                }
            }
        }
        return true;
    }

    /**
     * Accepts a state that passes m_60795_, is Blocks.f_49990_, or passes m_247087_ while holding
     * fluid tagged FluidTags.f_13131_. Anything else, anywhere in the box, blocks the ship.
     */
    private static boolean replaceableWater(BlockState state) {
        return state.m_60795_() || state.m_60713_(Blocks.f_49990_)
                || (state.m_247087_() && state.m_60819_().m_205070_(FluidTags.f_13131_));
    }

    /**
     * Starter placement takes no snapshots and posts no Forge multi-block event.
     */
    public static boolean place(ServerLevel level, ServerPlayer player, BlockPos water) {
        return place(level, player, water, true);
    }

    /**
     * Returns false without touching the level when canPlace fails. It also returns false, after
     * rolling back, when a non-starter placement is cancelled. A true result means the blocks
     * stay, the barrel is stocked and the player has been moved.
     */
    public static boolean place(ServerLevel level, ServerPlayer player, BlockPos water, boolean starter) {
        BlockPos deck = water.m_7494_();
        if (!canPlace(level, deck)) return false;
        // Snapshots are captured before any write, so a cancelled event can restore the blocks
        // that were there before.
        List<BlockSnapshot> snapshots = starter ? List.of() : layout().stream()
                .map(piece -> BlockSnapshot.create(level.m_46472_(), level, deck.m_121955_(piece.offset()))).toList();
        // Hull first, then the fixtures above deck, lanterns last, then refresh all shapes
        for (Piece piece : layout()) {
            // Pieces at or below the deck go in through m_46597_ before anything is set above
            // them.
            if (piece.offset().m_123342_() <= 0) level.m_46597_(deck.m_121955_(piece.offset()), piece.state());
        }
        for (Piece piece : layout()) {
            // Lantern pieces are left out here and set in the next pass, after the blocks around
            // them exist.
            if (piece.offset().m_123342_() > 0 && !piece.state().m_60713_(Sailor.LANTERN.get())) {
                level.m_7731_(deck.m_121955_(piece.offset()), piece.state(), 2);
            }
        }
        for (Piece piece : layout()) {
            if (piece.state().m_60713_(Sailor.LANTERN.get())) {
                level.m_7731_(deck.m_121955_(piece.offset()), piece.state(), 3);
            }
        }
        for (Piece piece : layout()) {
            BlockPos pos = deck.m_121955_(piece.offset());
            level.m_7731_(pos, Block.m_49931_(level.m_8055_(pos), level, pos), 2);
        }
        // onMultiBlockPlace returns true when the event is cancelled. Snapshots are then restored
        // in reverse capture order with restoringBlockSnapshots set, and the finally block resets
        // the flag even if a restore throws.
        if (!starter && ForgeEventFactory.onMultiBlockPlace(player, snapshots, Direction.UP)) {
            level.restoringBlockSnapshots = true;
            try {
                for (int i = snapshots.size() - 1; i >= 0; i--) snapshots.get(i).restore(true, false);
            } finally {
                level.restoringBlockSnapshots = false;
            }
            return false;
        }
        // Stocked only when a BarrelBlockEntity sits at offset (1,1,5). Slots 0..3 get eight rope,
        // four sailcloth, one Items.f_42446_ and eight Items.f_42000_.
        if (level.m_7702_(deck.m_7918_(1, 1, 5)) instanceof BarrelBlockEntity locker) {
            locker.m_58638_(Component.m_237115_("container.sailor.ship_locker"));
            locker.m_6836_(0, new ItemStack(Sailor.ROPE.get(), 8));
            locker.m_6836_(1, new ItemStack(Sailor.SAILCLOTH.get(), 4));
            locker.m_6836_(2, new ItemStack(Items.f_42446_));
            locker.m_6836_(3, new ItemStack(Items.f_42000_, 8));
        }
        // Coordinates are deck x + 0.5, deck y + 1.05 and deck z - 3.5, and 0 and 15 are passed as
        // the two float arguments.
        player.m_8999_(level, deck.m_123341_() + 0.5, deck.m_123342_() + 1.05, deck.m_123343_() - 3.5, 0.0F, 15.0F);
        player.m_213846_(Component.m_237115_("message.sailor.eureka_starter"));
        return true;
    }
}
