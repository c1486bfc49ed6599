/** Stand-in for Fabric Loader's mod metadata, read from the mod's fabric.mod.json. */
package net.fabricmc.loader.api.metadata;

import com.google.gson.JsonObject;

public class ModMetadata {
	private final JsonObject json;

	public ModMetadata(JsonObject json) {
		this.json = json;
	}

	public String getId() {
		return json.get("id").getAsString();
	}

	public String getName() {
		return json.has("name") ? json.get("name").getAsString() : getId();
	}

	public CustomValue getCustomValue(String key) {
		JsonObject custom = json.getAsJsonObject("custom");
		// Only the key's presence counts here, whereas Fabric Loader's CustomValue holds the
		// entry's JSON value.
		return custom != null && custom.has(key) ? new CustomValue() : null;
	}
}
