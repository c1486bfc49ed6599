/*
 * Runs the mod's four entrypoints against stubbed Fabric Loader, Mod Menu and Cloth Config
 * classes. Tests that need other mods write small jars into the temporary mods/ folder and then
 * call FabricLoader.load. That call must come before the code under test, because the stub's
 * getInstance returns whichever loader was loaded last. Startup output is captured by swapping
 * System.err, and screens are checked through their toString text.
 */
package com.bribenia.brewerylib;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.bribenia.brewerylib.client.BrewerylibClient;
import com.bribenia.brewerylib.client.BrewerylibDataGenerator;
import com.bribenia.brewerylib.config.BreweryModMenu;
import com.terraformersmc.modmenu.api.ConfigScreenFactory;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.file.FileSystem;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;
import java.util.Set;

import net.fabricmc.fabric.api.datagen.v1.FabricDataGenerator;
import net.fabricmc.loader.api.FabricLoader;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Runs the mod's jobs with mod jars in mods/ of a temporary game directory.
 */
class BreweryLibTest {
	@TempDir
	Path gameDir;

	/**
	 * Creates mods/<name> as a new zip whose only entry is fabric.mod.json. Closing the zip file
	 * system writes the archive, so it must close before FabricLoader.load reads it.
	 */
	private void jar(String name, String modJson) throws IOException {
		Path mods = Files.createDirectories(gameDir.resolve("mods"));
		try (FileSystem jar = FileSystems.newFileSystem(mods.resolve(name), Map.of("create", "true"))) {
			Files.writeString(jar.getPath("fabric.mod.json"), modJson);
		}
	}

	private void loadEcosystem() throws IOException {
		jar("taps.jar", "{\"id\": \"bribenia_taps\", \"name\": \"Taps\"}");
		// Cellar has no bribenia_ prefix but sets the bribenia:ecosystem custom key, while
		// othermod has neither. Only taps and cellar are expected in the ecosystem list.
		jar("cellar.jar", "{\"id\": \"cellar\", \"name\": \"Cellar\", \"custom\": {\"bribenia:ecosystem\": true}}");
		jar("other.jar", "{\"id\": \"othermod\"}");
		FabricLoader.load(gameDir);
	}

	private static String logOfStartup() {
		PrintStream err = System.err;
		ByteArrayOutputStream log = new ByteArrayOutputStream();
		// Autoflush sends each printed line to the buffer before the buffer is read.
		System.setErr(new PrintStream(log, true));
		try {
			new BreweryLib().onInitialize();
		} finally {
			System.setErr(err);
		}
		return log.toString();
	}

	@Test
	void startupListsTheEcosystemMods() throws IOException {
		loadEcosystem();
		String log = logOfStartup();
		assertTrue(log.contains("BribeniaUtilities - [Bribenia] BreweryLib is brewing up some utilities!"), log);
		assertTrue(log.contains("[Bribenia] Found 2 mods from the Bribenia Utilities ecosystem:"), log);
		assertTrue(log.contains("[Bribenia] - Taps (bribenia_taps)"), log);
		assertTrue(log.contains("[Bribenia] - Cellar (cellar)"), log);
		assertFalse(log.contains("othermod"), log);
	}

	@Test
	void startupWithoutEcosystemModsListsNone() throws IOException {
		// There is no mods folder here, so only the fabric.mod.json on the test classpath is read,
		// and no "Found" line is expected.
		FabricLoader.load(gameDir);
		String log = logOfStartup();
		assertFalse(log.contains("Found"), log);
	}

	@Test
	void modJsonNamesTheFourEntrypoints() throws IOException {
		// The entrypoint names come from the project's own fabric.mod.json on the test classpath,
		// which the stub's class loader finds through its parent. get(0) takes the first class
		// listed for each key.
		FabricLoader loader = FabricLoader.load(gameDir);
		assertInstanceOf(BreweryLib.class, loader.getEntrypoints("main", Object.class).get(0));
		assertInstanceOf(BrewerylibClient.class, loader.getEntrypoints("client", Object.class).get(0));
		assertInstanceOf(BrewerylibDataGenerator.class, loader.getEntrypoints("fabric-datagen", Object.class).get(0));
		assertInstanceOf(BreweryModMenu.class, loader.getEntrypoints("modmenu", Object.class).get(0));
	}

	@Test
	void dataGenerationCreatesOnePack() {
		// The stub generator only counts createPack calls, so this checks that exactly one pack is
		// created.
		FabricDataGenerator generator = new FabricDataGenerator();
		new BrewerylibDataGenerator().onInitializeDataGenerator(generator);
		assertEquals(1, generator.getPackCount());
	}

	@Test
	void modMenuGivesAReadOnlyScreenForEachBribeniaPrefixedMod() throws IOException {
		loadEcosystem();
		// Only bribenia_taps is expected, so cellar gets no factory even though it is an ecosystem
		// mod.
		Map<String, ConfigScreenFactory<?>> factories = new BreweryModMenu().getProvidedConfigScreenFactories();
		assertEquals(Set.of("bribenia_taps"), factories.keySet());
		// The expected text follows the stub screen's layout: the title, then the category on a
		// line indented two spaces, then its entry indented four.
		assertEquals("title.bribenia_taps.config\n  General\n    This mod's configuration is managed by its respective mod. "
				+ "Please find it in the Mod Menu list.", factories.get("bribenia_taps").create(null).toString());
	}
}
