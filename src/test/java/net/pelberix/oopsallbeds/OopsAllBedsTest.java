/*
 * Drives the mod as the loader and server would: the mod is built once so its handler sits on the
 * bus, then each test writes a JSON config, reloads ModConfig, sets a block in a stub ServerLevel
 * and posts an EntityPlaceEvent for it. The config file and loaded config are shared by all tests,
 * so each writes its own before placing.
 */
package net.pelberix.oopsallbeds;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.*;
import java.util.*;
import net.minecraft.core.*;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BedPart;
import net.minecraft.world.level.gameevent.GameEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.level.BlockEvent;
import org.junit.jupiter.api.*;

/** The mod's jobs, through the event bus that the loader hooks it into. */
class OopsAllBedsTest {
    static final Path CONFIG = Path.of("config", "oops_all_beds.json");
    static final BlockState STONE = Blocks.STONE.defaultBlockState();
    final ServerLevel level = new ServerLevel();
    /**
     * Inside the stub's loaded x and z of 0 to 15, so a head one step away is loaded too.
     */
    final BlockPos pos = new BlockPos(8, 64, 8);

    /**
     * Once only: the stub bus appends listeners on each register, so a second construction would
     * run the handler twice per event.
     */
    @BeforeAll
    static void constructMod() {
        new OopsAllBeds();
    }

    /**
     * Sets the config for the placements that follow; the directory is made first because
     * Files.writeString fails without it.
     */
    static void config(String json) throws Exception {
        Files.createDirectories(CONFIG.getParent());
        Files.writeString(CONFIG, json);
        ModConfig.load();
    }

    /**
     * Sets the block, then posts the event with that state, and returns what stands there after
     * the handler ran; a null placer means no entity.
     */
    BlockState place(Block block, BlockPos at, Entity placer) {
        level.setBlock(at, block.defaultBlockState(), 3);
        NeoForge.EVENT_BUS.post(new BlockEvent.EntityPlaceEvent(level, at, block.defaultBlockState(), placer));
        return level.getBlockState(at);
    }

    @Test
    void placedBlockBecomesBed() throws Exception {
        config("{\"bedReplacements\": [\"blue_bed\"]}");
        BlockState foot = place(Blocks.STONE, pos, null);
        assertEquals(Blocks.BLUE_BED, foot.getBlock());
        BlockPos head = pos.relative(foot.getValue(BedBlock.FACING));
        assertEquals(BedPart.FOOT, foot.getValue(BedBlock.PART));
        assertEquals(foot.setValue(BedBlock.PART, BedPart.HEAD), level.getBlockState(head));
        // The map is keyed by position, so both bed cells, and only they, got BLOCK_PLACE.
        assertEquals(Map.of(pos, GameEvent.BLOCK_PLACE, head, GameEvent.BLOCK_PLACE), level.gameEvents);
    }

    @Test
    void bedFacesPlacerOrNorthWhereLoaded() throws Exception {
        config("{\"placeBedFacingPlayer\": true}");
        assertEquals(Direction.WEST, place(Blocks.STONE, pos, new Entity(Direction.WEST)).getValue(BedBlock.FACING));
        assertEquals(Direction.NORTH, place(Blocks.STONE, pos, null).getValue(BedBlock.FACING));
        // The head would land at x 16, and 16 >> 4 is 1, outside the stub's loaded area.
        assertEquals(STONE, place(Blocks.STONE, new BlockPos(15, 64, 8), new Entity(Direction.EAST))); // head unloaded
    }

    @Test
    void onlyAllowedNonBedBlocksOnTheServerTurn() throws Exception {
        config("{\"blacklistBlocks\": [\"minecraft:crafting_table\"]}");
        assertEquals(Blocks.CRAFTING_TABLE, place(Blocks.CRAFTING_TABLE, pos, null).getBlock());
        assertEquals(Blocks.RED_BED.defaultBlockState(), place(Blocks.RED_BED, pos, null));
        // This level's only method fails the test, so the post passes only if the handler never
        // asks a non-server level for its random.
        NeoForge.EVENT_BUS.post(new BlockEvent.EntityPlaceEvent(() -> fail("client level"), pos, STONE, null));
        config("{\"whitelist\": true, \"whitelistBlocks\": [\"minecraft:crafting_table\"]}");
        assertEquals(STONE, place(Blocks.STONE, pos, null));
        assertInstanceOf(BedBlock.class, place(Blocks.CRAFTING_TABLE, pos, null).getBlock());
        config("{\"useBeds\": false}");
        assertEquals(STONE, place(Blocks.STONE, pos, null));
    }

    @Test
    void configFileDefaultsAndFallback() throws Exception {
        // With no file, minecraft:fire is disallowed; a JSON array instead of an object loads a
        // config that allows it.
        Files.deleteIfExists(CONFIG);
        ModConfig.load();
        assertFalse(ModConfig.get().isAllowed(ResourceLocation.tryParse("fire")));
        config("[]");
        assertTrue(ModConfig.get().isAllowed(ResourceLocation.tryParse("fire")));
    }

    @Test
    void replacementBlocks() throws Exception {
        config("{\"bedReplacements\": [\"BlockTag: minecraft:beds\", \"BlockTag: X\", \"X\"]}");
        // The set counts each block once; the stub's minecraft:beds tag holds 16 beds.
        assertEquals(16, new HashSet<>(ModConfig.get().getReplacementBlocks(level.registryAccess())).size());
        config("{\"bedReplacements\": [\"nope\"]}");
        // nope is well formed but names no block, and the list is red bed alone.
        assertEquals(List.of(Blocks.RED_BED), ModConfig.get().getReplacementBlocks(level.registryAccess()));
    }
}
