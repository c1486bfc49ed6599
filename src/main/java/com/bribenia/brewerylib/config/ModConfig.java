package com.bribenia.brewerylib.config;

import com.bribenia.brewerylib.BreweryLib;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.nio.file.Path;

import net.fabricmc.loader.api.FabricLoader;

/**
 * A base class for all mod configurations in the Bribenia Utilities ecosystem.
 * It provides common functionality for saving and loading from JSON files.
 */
public abstract class ModConfig {
	/**
	 * Pretty printing keeps the files readable for hand editing.
	 */
	private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
	/**
	 * This field is not transient, so Gson writes it into the JSON along with the subclass fields.
	 */
	protected final String modId;

	public ModConfig(String modId) {
		this.modId = modId;
	}

	/**
	 * Saves the current state of the config to its JSON file.
	 */
	public void save() {
		Path path = getConfigPath();
		// A write failure is only logged; the in-memory values stay as they are.
		try (FileWriter writer = new FileWriter(path.toFile())) {
			GSON.toJson(this, writer);
		} catch (IOException e) {
			BreweryLib.LOGGER.error("Could not save config file for " + modId, e);
		}
	}

	/**
	 * Loads the config from its JSON file. If the file doesn't exist, it creates it
	 * with the current default values.
	 */
	public void load() {
		Path path = getConfigPath();
		if (path.toFile().exists()) {
			try (FileReader reader = new FileReader(path.toFile())) {
				// We read the data into a temporary instance of this class
				ModConfig loadedConfig = GSON.fromJson(reader, this.getClass());
				if (loadedConfig != null) {
					// Copy the loaded values into our current instance
					copyFrom(loadedConfig);
				}
			} catch (IOException e) {
				BreweryLib.LOGGER.error("Could not read config file for " + modId, e);
			}
		} else {
			// If the file doesn't exist, create it with the current default values.
			save();
		}
	}

	/**
	 * A crucial method that subclasses must implement to copy their fields
	 * from a loaded instance to the current instance.
	 * @param other The config instance loaded from JSON.
	 */
	protected abstract void copyFrom(ModConfig other);

	private Path getConfigPath() {
		// For example, modId "bribenia_taps" resolves to "bribenia_taps.json" in the Fabric config
		// directory.
		return FabricLoader.getInstance().getConfigDir().resolve(modId + ".json");
	}
}
