/** Stand-in for Cloth Config's category: its name, then its entries, a line each. */
package me.shedaniel.clothconfig2.api;

import net.minecraft.network.chat.Component;

public class ConfigCategory {
	private final StringBuilder text;

	ConfigCategory(Component name) {
		text = new StringBuilder("\n  " + name);
	}

	public ConfigCategory addEntry(Component entry) {
		text.append("\n    ").append(entry);
		return this;
	}

	@Override
	public String toString() {
		return text.toString();
	}
}
