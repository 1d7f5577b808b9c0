// Stand-in for Minecraft's BedBlock.
package net.minecraft.world.level.block;

import net.minecraft.core.Direction;
import net.minecraft.world.level.block.state.BlockState.Property;
import net.minecraft.world.level.block.state.properties.BedPart;

/**
 * Default state has no part or facing, unlike Minecraft's.
 */
public class BedBlock extends Block {
    public static final Property<BedPart> PART = new Property<>("part");
    public static final Property<Direction> FACING = new Property<>("facing");

    public BedBlock(String colour) {
        super(colour + "_bed", "beds");
    }
}
