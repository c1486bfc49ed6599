package com.bribenia.brewerylib.config;

import com.bribenia.brewerylib.BreweryLib;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;

/**
 * The main API for the BreweryLib configuration framework.
 * <p>
 * Other mods in the Bribenia ecosystem should use this class to register
 * their config classes.
 */
public class BreweryConfig {
	private static final Map<String, ModConfig> CONFIGS = new HashMap<>();

	/**
	 * Registers a new config for a mod.
	 * This method loads the config from disk, or creates a new one if it doesn't exist.
	 *
	 * @param modId The unique ID of the mod.
	 * @param configClass The .class of the ModConfig implementation.
	 * @param <T> A type extending ModConfig.
	 * @return The loaded config instance.
	 */
	public static <T extends ModConfig> T register(String modId, Class<T> configClass) {
		try {
			// configClass must have a no-argument constructor, even though ModConfig itself only
			// takes a modId.
			T configInstance = configClass.getDeclaredConstructor().newInstance();
			configInstance.load();
			// Registering the same modId again replaces the earlier instance.
			CONFIGS.put(modId, configInstance);
			BreweryLib.LOGGER.info("Registered config for: " + modId);
			return configInstance;
		} catch (Exception e) {
			// Any failure here is logged and then rethrown unchecked, so the calling mod's startup
			// fails.
			BreweryLib.LOGGER.error("Failed to register config for " + modId, e);
			throw new RuntimeException(e);
		}
	}

	/**
	 * Retrieves a registered config instance for a mod.
	 * Returns an empty Optional if no config with that ID has been registered.
	 *
	 * @param modId The unique ID of the mod.
	 * @param <T> The expected type of the ModConfig subclass.
	 * @return An Optional containing the config instance.
	 */
	public static <T extends ModConfig> Optional<T> getConfig(String modId) {
		// The cast is unchecked. Asking for the wrong type throws ClassCastException at the
		// caller's assignment, not here.
		return Optional.ofNullable((T) CONFIGS.get(modId));
	}
}
