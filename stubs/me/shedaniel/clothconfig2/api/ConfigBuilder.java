/** Stand-in for Cloth Config's screen builder: the screen it builds shows the title and each category as text. */
package me.shedaniel.clothconfig2.api;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

public class ConfigBuilder {
	private final Map<String, ConfigCategory> categories = new LinkedHashMap<>();
	private Component title;

	public static ConfigBuilder create() {
		return new ConfigBuilder();
	}

	public ConfigBuilder setParentScreen(Screen parent) {
		return this;
	}

	public ConfigBuilder setTitle(Component title) {
		this.title = title;
		return this;
	}

	/**
	 * This stub drops the runnable, so it never runs, whereas Cloth Config runs it when the user
	 * saves.
	 */
	public ConfigBuilder setSavingRunnable(Runnable savingRunnable) {
		return this;
	}

	public ConfigCategory getOrCreateCategory(Component name) {
		return categories.computeIfAbsent(name.toString(), key -> new ConfigCategory(name));
	}

	public ConfigEntryBuilder entryBuilder() {
		return new ConfigEntryBuilder();
	}

	public Screen build() {
		return new Screen(title) {
			@Override
			public String toString() {
				StringBuilder text = new StringBuilder(title.toString());
				categories.values().forEach(text::append);
				return text.toString();
			}
		};
	}
}
