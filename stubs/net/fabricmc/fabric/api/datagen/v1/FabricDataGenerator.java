/** Stand-in for Fabric API's data generator: it counts the packs created; with no providers, nothing is written. */
package net.fabricmc.fabric.api.datagen.v1;

public class FabricDataGenerator {
	private int packs;

	public void createPack() {
		packs++;
	}

	public int getPackCount() {
		return packs;
	}
}
