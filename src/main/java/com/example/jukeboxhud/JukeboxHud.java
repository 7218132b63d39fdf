package com.example.jukeboxhud;

import net.fabricmc.api.ModInitializer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * JukeboxHud (Fabric) — common entrypoint.
 *
 * The common module intentionally does almost nothing; all HUD rendering and client
 * input handling lives in {@link com.example.jukeboxhud.client.JukeboxHudClient}.
 */
public class JukeboxHud implements ModInitializer {
    public static final String MOD_ID = "jukeboxhud";
    /**
     * Shared logger; the client tick and render handlers report caught failures through it under
     * the mod id.
     */
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    @Override
    public void onInitialize() {
        LOGGER.info("JukeboxHud initialized.");
    }
}
