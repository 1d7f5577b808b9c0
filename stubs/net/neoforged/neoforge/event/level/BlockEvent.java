// Stand-in for NeoForge's BlockEvent.
package net.neoforged.neoforge.event.level;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.state.BlockState;

public class BlockEvent {
    /**
     * Not a BlockEvent subtype and not cancellable, unlike NeoForge's.
     */
    public record EntityPlaceEvent(LevelAccessor getLevel, BlockPos getPos, BlockState getPlacedBlock,
            Entity getEntity) {
    }
}
