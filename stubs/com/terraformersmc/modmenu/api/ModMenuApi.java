/** Stand-in for Mod Menu's "modmenu" entrypoint type. */
package com.terraformersmc.modmenu.api;

import java.util.Map;

public interface ModMenuApi {
	Map<String, ConfigScreenFactory<?>> getProvidedConfigScreenFactories();
}
