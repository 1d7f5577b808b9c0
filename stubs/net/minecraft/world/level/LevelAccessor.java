// Stand-in for Minecraft's LevelAccessor.
package net.minecraft.world.level;

import java.util.Random;

public interface LevelAccessor {
    Random getRandom();
}
