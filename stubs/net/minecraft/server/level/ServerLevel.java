// Stand-in for Minecraft's ServerLevel: only x and z 0 to 15 are loaded.
package net.minecraft.server.level;

import java.util.*;
import net.minecraft.core.*;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.gameevent.GameEvent;

public class ServerLevel implements LevelAccessor {
    private final Random random = new Random();
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    public final Map<BlockPos, GameEvent> gameEvents = new HashMap<>();

    public Random getRandom() {
        return random;
    }

    public RegistryAccess registryAccess() {
        return new RegistryAccess();
    }

    public boolean isLoaded(BlockPos pos) {
        return pos.x() >> 4 == 0 && pos.z() >> 4 == 0;
    }

    public BlockState getBlockState(BlockPos pos) {
        return blocks.getOrDefault(pos, Blocks.AIR.defaultBlockState());
    }

    /**
     * dropItems is ignored; nothing drops, unlike Minecraft.
     */
    public void destroyBlock(BlockPos pos, boolean dropItems) {
        blocks.remove(pos);
    }

    /**
     * flags are ignored: no neighbour updates as in Minecraft.
     */
    public void setBlock(BlockPos pos, BlockState state, int flags) {
        blocks.put(pos, state);
    }

    public void gameEvent(Entity entity, GameEvent event, BlockPos pos) {
        gameEvents.put(pos, event);
    }
}
