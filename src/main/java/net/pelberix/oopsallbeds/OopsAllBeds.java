package net.pelberix.oopsallbeds;

import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.common.NeoForge;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The mod's entry point: the loader constructs it once, which loads the config and hooks the
 * block-place handler into the game's event bus.
 */
@Mod(OopsAllBeds.MOD_ID)
public class OopsAllBeds {
    public static final String MOD_ID = "oops_all_beds";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    public OopsAllBeds() {
        // Read before the handler is registered, so the first place event already has a config.
        ModConfig.load();
        NeoForge.EVENT_BUS.register(BlockPlaceHandler.class);
    }
}
