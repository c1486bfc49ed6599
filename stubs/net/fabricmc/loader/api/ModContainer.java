/** Stand-in for Fabric Loader's loaded mod. */
package net.fabricmc.loader.api;

import net.fabricmc.loader.api.metadata.ModMetadata;

public class ModContainer {
	private final ModMetadata metadata;

	ModContainer(ModMetadata metadata) {
		this.metadata = metadata;
	}

	public ModMetadata getMetadata() {
		return metadata;
	}
}
