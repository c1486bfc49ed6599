/** Stand-in for Minecraft's screen: nothing is drawn, a screen is shown as its text. */
package net.minecraft.client.gui.screens;

import net.minecraft.network.chat.Component;

public class Screen {
	protected final Component title;

	public Screen(Component title) {
		this.title = title;
	}

	@Override
	public String toString() {
		return title.toString();
	}
}
