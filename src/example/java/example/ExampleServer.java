package example;

import net.minecraft.core.*;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.level.BlockEvent;
import net.pelberix.oopsallbeds.OopsAllBeds;

/**
 * Does the host's part: loads the mod, places each block id given as the server would, and prints
 * what then stands there and beside it.
 */
public class ExampleServer {
    public static void main(String[] args) {
        new OopsAllBeds();
        ServerLevel level = new ServerLevel();
        // Five ids per row, three apart: the seventh (i = 6) goes to x 4, z 4.
        for (int i = 0; i < args.length; i++) {
            // Apart, so no bed reaches another's cell.
            BlockPos pos = new BlockPos(1 + 3 * (i % 5), 64, 1 + 3 * (i / 5));
            // An id naming no registered block throws here and ends the run.
            BlockState placed = BuiltInRegistries.BLOCK.getOptional(ResourceLocation.tryParse(args[i]))
                .orElseThrow().defaultBlockState();
            // Set first, then the event, as the server does, so the handler finds the block in
            // place.
            level.setBlock(pos, placed, 3);
            NeoForge.EVENT_BUS.post(new BlockEvent.EntityPlaceEvent(level, pos, placed, new Entity(Direction.EAST)));
            System.out.println(args[i] + " at " + pos + ": " + level.getBlockState(pos));
            for (Direction side : Direction.values()) {
                BlockState beside = level.getBlockState(pos.relative(side));
                if (!beside.isAir()) {
                    System.out.println("    " + side + ": " + beside);
                }
            }
        }
    }
}
