// Stand-in for Minecraft's Direction.
package net.minecraft.core;

import java.util.stream.Stream;

public enum Direction {
    /**
     * Only four values, unlike Minecraft's six with UP and DOWN.
     */
    NORTH(0, -1), SOUTH(0, 1), WEST(-1, 0), EAST(1, 0);

    final int dx, dz;

    Direction(int dx, int dz) {
        this.dx = dx;
        this.dz = dz;
    }

    public enum Plane {
        HORIZONTAL;

        public Stream<Direction> stream() {
            return Stream.of(Direction.values());
        }
    }
}
