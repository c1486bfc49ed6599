/*
 * Registers a sample config under a fresh FabricLoader.load, which must run first so the config
 * folder sits in the temporary game directory. It checks that defaults are written, that file
 * edits are read back, and that lookups behave as expected.
 */
package com.bribenia.brewerylib.config;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.loader.api.FabricLoader;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Registers configs as an ecosystem mod does, under a temporary game directory.
 */
class BreweryConfigTest {
	public static class TapsConfig extends ModConfig {
		public int maxTaps = 4;

		public TapsConfig() {
			super("bribenia_taps");
		}

		@Override
		protected void copyFrom(ModConfig other) {
			// The cast fails for any ModConfig that is not a TapsConfig.
			maxTaps = ((TapsConfig) other).maxTaps;
		}
	}

	@Test
	void registerWritesDefaultsAndLoadsEditedValues(@TempDir Path gameDir) throws IOException {
		FabricLoader.load(gameDir);
		assertEquals(4, BreweryConfig.register("bribenia_taps", TapsConfig.class).maxTaps);
		Path file = gameDir.resolve("config/bribenia_taps.json");
		assertTrue(Files.readString(file).contains("\"maxTaps\": 4"));

		// replace changes every "4" in the file, so this edit relies on maxTaps being the only 4
		// in it.
		Files.writeString(file, Files.readString(file).replace("4", "9"));
		TapsConfig config = BreweryConfig.register("bribenia_taps", TapsConfig.class);
		assertEquals(9, config.maxTaps);
		// getConfig must return the very object from the latest register call.
		assertSame(config, BreweryConfig.getConfig("bribenia_taps").orElseThrow());
	}

	@Test
	void unknownIdsAndConfigsWithoutNoArgConstructorFail(@TempDir Path gameDir) throws IOException {
		FabricLoader.load(gameDir);
		assertTrue(BreweryConfig.getConfig("bribenia_unknown").isEmpty());
		// The bare ModConfig class is expected to fail to register, and the failure must surface
		// as an unchecked exception.
		assertThrows(RuntimeException.class, () -> BreweryConfig.register("bribenia_cellar", ModConfig.class));
	}
}
