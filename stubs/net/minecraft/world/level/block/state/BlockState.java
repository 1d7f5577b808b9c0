// Stand-in for Minecraft's BlockState.
package net.minecraft.world.level.block.state;

import java.util.*;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;

public record BlockState(Block getBlock, Map<Property<?>, Object> values) {
    public boolean isAir() {
        return getBlock == Blocks.AIR;
    }

    /**
     * Accepts any property; Minecraft throws for one the block lacks.
     */
    public <T> BlockState setValue(Property<T> property, T value) {
        Map<Property<?>, Object> changed = new LinkedHashMap<>(values);
        changed.put(property, value);
        return new BlockState(getBlock, changed);
    }

    @SuppressWarnings("unchecked")
    public <T> T getValue(Property<T> property) {
        // Null for an unset property, where Minecraft throws.
        return (T) values.get(property);
    }

    @Override
    public String toString() {
        return getBlock + (values.isEmpty() ? "" : values.toString());
    }

    public record Property<T>(String name) {
        @Override
        public String toString() {
            return name;
        }
    }
}
