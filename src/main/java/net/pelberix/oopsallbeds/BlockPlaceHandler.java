/*
 * Replaces a block an entity places on the server with a two-cell bed chosen from the configured
 * replacements. The handler returns early on a client level, when beds are switched off, when the
 * config does not allow the block, or when the block is already a bed. Otherwise it picks a
 * facing, clears the foot and head cells, writes both halves of one bed with the same facing, and
 * then emits a placement game event for each cell.
 */
package net.pelberix.oopsallbeds;

import java.util.List;
import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.block.BedBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BedPart;
import net.minecraft.world.level.gameevent.GameEvent;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.neoforge.event.level.BlockEvent;

/**
 * Turns any allowed non-bed block an entity places into a random one of the configured beds,
 * replacing whatever occupies the foot and head cells.
 */
public class BlockPlaceHandler {
    private static final List<Block> COLORED_BEDS = List.of(
        Blocks.WHITE_BED, Blocks.ORANGE_BED, Blocks.MAGENTA_BED, Blocks.LIGHT_BLUE_BED,
        Blocks.YELLOW_BED, Blocks.LIME_BED, Blocks.PINK_BED, Blocks.GRAY_BED,
        Blocks.LIGHT_GRAY_BED, Blocks.CYAN_BED, Blocks.PURPLE_BED, Blocks.BLUE_BED,
        Blocks.BROWN_BED, Blocks.GREEN_BED, Blocks.RED_BED, Blocks.BLACK_BED
    );
    /**
     * Picks which bed comes from the replacement list. The random facing uses the level's own
     * random source instead.
     */
    private static final Random RANDOM = new Random();

    @SubscribeEvent
    public static void onBlockPlace(BlockEvent.EntityPlaceEvent event) {
        // Client-side copies of the event stop here, so only the server changes the world.
        if (!(event.getLevel() instanceof ServerLevel serverLevel)) {
            return;
        }

        BlockPos pos = event.getPos();
        BlockState state = event.getPlacedBlock();
        Block block = state.getBlock();
        ResourceLocation id = BuiltInRegistries.BLOCK.getKey(block);

        if (!ModConfig.get().useBeds() || !ModConfig.get().isAllowed(id)) {
            return;
        }

        // Returning here leaves a placed bed intact instead of rebuilding it.
        if (block instanceof BedBlock) {
            return;
        }

        Direction facing;
        if (ModConfig.get().placeBedFacingPlayer()) {
            // With no entity the bed faces north. The head sits one cell in this direction from
            // the placed position, so facing east at x=10 puts the head at x=11.
            facing = event.getEntity() != null ? event.getEntity().getDirection() : Direction.NORTH;
        } else {
            Direction[] horizontals = Direction.Plane.HORIZONTAL.stream().toArray(Direction[]::new);
            facing = horizontals[event.getLevel().getRandom().nextInt(horizontals.length)];
        }
        BlockPos headPos = pos.relative(facing);

        // Both cells are checked before anything is destroyed, so the foot is never cleared while
        // the head cell cannot be written.
        if (!serverLevel.isLoaded(pos) || !serverLevel.isLoaded(headPos)) {
            return;
        }

        // The placed block itself occupies pos, so this removes it. The false argument means no
        // items drop.
        if (!serverLevel.getBlockState(pos).isAir()) {
            serverLevel.destroyBlock(pos, false);
        }
        if (!serverLevel.getBlockState(headPos).isAir()) {
            serverLevel.destroyBlock(headPos, false);
        }

        List<Block> beds = ModConfig.get().getReplacementBlocks(serverLevel.registryAccess());
        // The list is never empty because getReplacementBlocks falls back to the red bed, so
        // nextInt always gets a positive bound.
        Block randomBed = beds.get(RANDOM.nextInt(beds.size()));
        BlockState footState = randomBed.defaultBlockState()
            .setValue(BedBlock.PART, BedPart.FOOT)
            .setValue(BedBlock.FACING, facing);
        BlockState headState = randomBed.defaultBlockState()
            .setValue(BedBlock.PART, BedPart.HEAD)
            .setValue(BedBlock.FACING, facing);

        // UPDATE_ALL notifies neighbours and clients; the foot goes first, then the matching head.
        serverLevel.setBlock(pos, footState, Block.UPDATE_ALL);
        serverLevel.setBlock(headPos, headState, Block.UPDATE_ALL);

        serverLevel.gameEvent(null, GameEvent.BLOCK_PLACE, pos);
        serverLevel.gameEvent(null, GameEvent.BLOCK_PLACE, headPos);
    }
}
