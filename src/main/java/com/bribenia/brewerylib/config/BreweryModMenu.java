/*
 * Supplies Mod Menu config screens for each loaded mod whose id starts with "bribenia_". The
 * factory map is rebuilt from Fabric's mod list on every call. Each factory builds a Cloth Config
 * screen on demand that only shows a notice pointing elsewhere, with no editable entries.
 */
package com.bribenia.brewerylib.config;

import com.terraformersmc.modmenu.api.ConfigScreenFactory;
import com.terraformersmc.modmenu.api.ModMenuApi;

import java.util.HashMap;
import java.util.Map;

import me.shedaniel.clothconfig2.api.ConfigBuilder;
import me.shedaniel.clothconfig2.api.ConfigCategory;
import me.shedaniel.clothconfig2.api.ConfigEntryBuilder;

import net.fabricmc.loader.api.FabricLoader;
import net.fabricmc.loader.api.ModContainer;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

public class BreweryModMenu implements ModMenuApi {

	@Override
	public Map<String, ConfigScreenFactory<?>> getProvidedConfigScreenFactories() {
		Map<String, ConfigScreenFactory<?>> factories = new HashMap<>();

		for (ModContainer modContainer : FabricLoader.getInstance().getAllMods()) {
			String modId = modContainer.getMetadata().getId();
			// Only the id prefix is checked here. Mods marked only by the "bribenia:ecosystem"
			// custom value get no screen.
			if (modId.startsWith("bribenia_")) {
				// The lambda captures modId, so each screen gets its own title key, e.g.
				// "title.bribenia_taps.config".
				factories.put(modId, parent -> createConfigScreen(parent, modId));
			}
		}

		return factories;
	}

	private Screen createConfigScreen(Screen parent, String modId) {
		ConfigBuilder builder = ConfigBuilder.create()
				.setParentScreen(parent)
				.setTitle(Component.translatable("title." + modId + ".config"));

		// Saving does nothing because the screen holds no editable entries to persist.
		builder.setSavingRunnable(() -> {});

		ConfigCategory general = builder.getOrCreateCategory(Component.translatable("category.general"));

		ConfigEntryBuilder entryBuilder = builder.entryBuilder();

		general.addEntry(entryBuilder.startTextDescription(
				Component.literal("This mod's configuration is managed by its respective mod. Please find it in the Mod Menu list.")
		).build());


		return builder.build();
	}
}
