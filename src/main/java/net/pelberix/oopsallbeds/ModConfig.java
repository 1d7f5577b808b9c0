/*
 * Holds the mod's settings, which Gson reads from a JSON file under the config directory and keeps
 * as one lazily loaded shared instance. get loads the file on first use. load writes a default
 * file when none exists and then reads it back, so those defaults also pass through Gson. Any read
 * error leaves an instance built from the field initializers. isAllowed decides which placed
 * blocks are changed, and getReplacementBlocks turns the replacement strings into the block list
 * the place handler picks from.
 */
package net.pelberix.oopsallbeds;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.FileReader;
import java.io.FileWriter;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;

public class ModConfig {
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    private static final Path CONFIG_PATH = Path.of("config", "oops_all_beds.json");
    /**
     * Only load sets this; it stays null until the first get or load call.
     */
    private static ModConfig INSTANCE;

    /**
     * These initializers supply the values for keys missing from the JSON, because Gson builds the
     * object through the no-argument constructor.
     */
    private boolean whitelist = false;
    private List<String> whitelistBlocks = new ArrayList<>();
    private List<String> blacklistBlocks = new ArrayList<>();
    private boolean useBeds = true;
    /**
     * Each entry is either a block id or "BlockTag:" followed by a tag id.
     */
    private List<String> bedReplacements = new ArrayList<>();
    private boolean placeBedFacingPlayer = false;

    public static ModConfig get() {
        if (INSTANCE == null) {
            load();
        }
        return INSTANCE;
    }

    public static void load() {
        try {
            // A new file gets whitelist mode off and a blacklist of the crafting table, end portal
            // frame and fire. The crafting table whitelist entry only takes effect if whitelist
            // mode is switched on.
            if (!Files.exists(CONFIG_PATH)) {
                ModConfig defaultConfig = new ModConfig();
                defaultConfig.whitelistBlocks.add("minecraft:crafting_table");
                defaultConfig.blacklistBlocks.add("minecraft:crafting_table");
                defaultConfig.blacklistBlocks.add("minecraft:end_portal_frame");
                defaultConfig.blacklistBlocks.add("minecraft:fire");
                defaultConfig.bedReplacements.add("minecraft:red_bed");
                save(defaultConfig);
                OopsAllBeds.LOGGER.info("Created default config file");
            }
            try (FileReader reader = new FileReader(CONFIG_PATH.toFile())) {
                // On an empty file fromJson returns null, so the log line below throws and the
                // catch falls back to defaults.
                INSTANCE = GSON.fromJson(reader, ModConfig.class);
                OopsAllBeds.LOGGER.info("Loaded config: whitelist={}, useBeds={}, replacements={}",
                    INSTANCE.whitelist, INSTANCE.useBeds, INSTANCE.bedReplacements);
            }
        } catch (Exception e) {
            OopsAllBeds.LOGGER.error("Failed to load config: ", e);
            // These fallback defaults have empty lists, so every non-bed block is allowed and the
            // replacements resolve to the red bed.
            INSTANCE = new ModConfig();
        }
    }

    public static void save(ModConfig config) {
        try {
            // The config directory is created first so the writer can open the file on a fresh
            // install. Errors are logged and not rethrown.
            Files.createDirectories(CONFIG_PATH.getParent());
            try (FileWriter writer = new FileWriter(CONFIG_PATH.toFile())) {
                GSON.toJson(config, writer);
            }
        } catch (Exception e) {
            OopsAllBeds.LOGGER.error("Failed to save config: ", e);
        }
    }

    public boolean isWhitelistMode() {
        return whitelist;
    }

    public boolean useBeds() {
        return useBeds;
    }

    public List<String> getBedReplacements() {
        return bedReplacements;
    }

    /**
     * Whitelist mode accepts only listed ids; otherwise every id passes except blacklisted ones.
     * With the default file, "minecraft:fire" fails and "minecraft:stone" passes. The match is on
     * the full "namespace:path" string, so an entry written as "stone" never matches.
     */
    public boolean isAllowed(ResourceLocation id) {
        if (whitelist) {
            return whitelistBlocks.contains(id.toString());
        }
        return !blacklistBlocks.contains(id.toString());
    }

    public List<Block> getReplacementBlocks(RegistryAccess registryAccess) {
        List<Block> blocks = new ArrayList<>();
        for (String entry : bedReplacements) {
            // Entries prefixed with "BlockTag:" expand to every block in that tag
            if (entry.startsWith("BlockTag:")) {
                // "BlockTag: minecraft:beds" yields the tag id "minecraft:beds"; trim allows a
                // space after the prefix.
                String tagId = entry.substring("BlockTag:".length()).trim();
                ResourceLocation tagKeyId = ResourceLocation.tryParse(tagId);
                if (tagKeyId != null) {
                    TagKey<Block> tag = TagKey.create(Registries.BLOCK, tagKeyId);
                    // A tag that is absent from the registry adds nothing and logs nothing.
                    registryAccess.registryOrThrow(Registries.BLOCK).getTag(tag).ifPresent(holders -> 
                        holders.forEach(holder -> blocks.add(holder.value()))
                    );
                } else {
                    OopsAllBeds.LOGGER.warn("Invalid block tag ID: {}", tagId);
                }
            } else {
                ResourceLocation blockId = ResourceLocation.tryParse(entry);
                if (blockId != null) {
                    // Unknown but well-formed ids are skipped silently. Duplicate entries are
                    // kept, which weights the random pick: listing red_bed twice and white_bed
                    // once gives red two chances in three.
                    registryAccess.registryOrThrow(Registries.BLOCK).getOptional(blockId).ifPresent(blocks::add);
                } else {
                    OopsAllBeds.LOGGER.warn("Invalid block ID: {}", entry);
                }
            }
        }
        // The red bed fallback means callers always receive at least one block.
        return blocks.isEmpty() ? List.of(Blocks.RED_BED) : blocks;
    }

    public boolean placeBedFacingPlayer() {
        return placeBedFacingPlayer;
    }
}
