package com.bribenia.brewerylib;

import com.bribenia.brewerylib.util.BreweryLogger;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.loader.api.FabricLoader;
import net.fabricmc.loader.api.ModContainer;
import net.fabricmc.loader.api.metadata.ModMetadata;

/**
 * The main entrypoint for the BreweryLib shared utilities mod.
 * It provides the shared logger and lists the Bribenia ecosystem mods on startup.
 */
public class BreweryLib implements ModInitializer {
	/**
	 * Logger instance creation does not depend on onInitialize, so other classes can log before
	 * initialization runs.
	 */
	public static final String MOD_ID = "brewerylib";

	// A shared logger instance for the entire mod.
	public static final BreweryLogger LOGGER = new BreweryLogger();

	@Override
	public void onInitialize() {
		LOGGER.info("BreweryLib is brewing up some utilities!");

		// Find all mods that are part of the Bribenia ecosystem and log them.
		List<String> bribeniaMods = new ArrayList<>();
		for (ModContainer modContainer : FabricLoader.getInstance().getAllMods()) {
			ModMetadata metadata = modContainer.getMetadata();
			// A mod counts if either its id starts with "bribenia_" or it declares the
			// "bribenia:ecosystem" custom value; it is added at most once.
			if (metadata.getId().startsWith("bribenia_") || metadata.getCustomValue("bribenia:ecosystem") != null) {
				bribeniaMods.add(metadata.getName() + " (" + metadata.getId() + ")");
			}
		}

		// Nothing is logged when no matching mods are found.
		if (!bribeniaMods.isEmpty()) {
			LOGGER.info("Found " + bribeniaMods.size() + " mods from the Bribenia Utilities ecosystem:");
			for (String modInfo : bribeniaMods) {
				LOGGER.info("- " + modInfo);
			}
		}
	}
}
