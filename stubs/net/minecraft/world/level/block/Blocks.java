// Stand-in for Minecraft's Blocks.
package net.minecraft.world.level.block;

/**
 * Holds only these blocks, so any other vanilla id is unregistered here.
 */
public class Blocks {
    public static final Block AIR = new Block("air"), STONE = new Block("stone"),
        CRAFTING_TABLE = new Block("crafting_table");
    public static final Block WHITE_BED = new BedBlock("white"), ORANGE_BED = new BedBlock("orange"),
        MAGENTA_BED = new BedBlock("magenta"), LIGHT_BLUE_BED = new BedBlock("light_blue"),
        YELLOW_BED = new BedBlock("yellow"), LIME_BED = new BedBlock("lime"), PINK_BED = new BedBlock("pink"),
        GRAY_BED = new BedBlock("gray"), LIGHT_GRAY_BED = new BedBlock("light_gray"),
        CYAN_BED = new BedBlock("cyan"), PURPLE_BED = new BedBlock("purple"), BLUE_BED = new BedBlock("blue"),
        BROWN_BED = new BedBlock("brown"), GREEN_BED = new BedBlock("green"), RED_BED = new BedBlock("red"),
        BLACK_BED = new BedBlock("black");
}
