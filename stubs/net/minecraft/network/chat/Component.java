/** Stand-in for Minecraft's text: a translatable key shows its text from the loaded mods' en_us.json, else the key. */
package net.minecraft.network.chat;

import net.fabricmc.loader.api.FabricLoader;

public class Component {
	private final String text;

	private Component(String text) {
		this.text = text;
	}

	public static Component literal(String text) {
		return new Component(text);
	}

	public static Component translatable(String key) {
		return new Component(FabricLoader.getInstance().translate(key));
	}

	@Override
	public String toString() {
		return text;
	}
}
