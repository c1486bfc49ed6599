/** Stand-in for Cloth Config's entry builder: a text description entry is its text. */
package me.shedaniel.clothconfig2.api;

import net.minecraft.network.chat.Component;

public class ConfigEntryBuilder {
	public TextDescriptionBuilder startTextDescription(Component text) {
		return () -> text;
	}

	public interface TextDescriptionBuilder {
		Component build();
	}
}
