// Stand-in for Minecraft's Block, registered when made.
package net.minecraft.world.level.block;

import java.util.Map;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.level.block.state.BlockState;

public class Block {
    public static final int UPDATE_ALL = 3;

    /**
     * Registers itself, which Minecraft's Block constructor does not.
     */
    public Block(String id, String... tags) {
        BuiltInRegistries.BLOCK.register(id, this, tags);
    }

    public BlockState defaultBlockState() {
        return new BlockState(this, Map.of());
    }

    @Override
    public String toString() {
        return BuiltInRegistries.BLOCK.getKey(this).toString();
    }
}
