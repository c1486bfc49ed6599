/*
 * Client entrypoint whose initializer does nothing, so it adds no client-side startup behavior.
 */
package com.bribenia.brewerylib.client;

import net.fabricmc.api.ClientModInitializer;

public class BrewerylibClient implements ClientModInitializer {
	@Override
	public void onInitializeClient() {
	}
}
