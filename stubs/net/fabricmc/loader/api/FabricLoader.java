/** Stand-in for Fabric Loader and the game: main loads the mods on the classpath and in mods/, then calls their entrypoints. */
package net.fabricmc.loader.api;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.terraformersmc.modmenu.api.ModMenuApi;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.datagen.v1.DataGeneratorEntrypoint;
import net.fabricmc.fabric.api.datagen.v1.FabricDataGenerator;
import net.fabricmc.loader.api.metadata.ModMetadata;

public class FabricLoader {
	private static FabricLoader instance;
	private final List<ModContainer> mods = new ArrayList<>();
	private final Map<String, List<String>> entrypoints = new HashMap<>();
	private final Map<String, String> translations = new HashMap<>();
	private final Path gameDir;
	private final ClassLoader classLoader;

	private FabricLoader(Path gameDir, ClassLoader classLoader) {
		this.gameDir = gameDir;
		this.classLoader = classLoader;
	}

	public static void main(String[] args) throws IOException {
		FabricLoader loader = load(Path.of(""));
		if (System.getProperty("fabric-api.datagen") != null) {
			FabricDataGenerator generator = new FabricDataGenerator();
			loader.getEntrypoints("fabric-datagen", DataGeneratorEntrypoint.class)
					.forEach(entrypoint -> entrypoint.onInitializeDataGenerator(generator));
			System.out.println("Data generation created " + generator.getPackCount() + " pack(s)");
			return;
		}
		loader.getEntrypoints("main", ModInitializer.class).forEach(ModInitializer::onInitialize);
		loader.getEntrypoints("client", ClientModInitializer.class).forEach(ClientModInitializer::onInitializeClient);
		for (ModMenuApi modMenu : loader.getEntrypoints("modmenu", ModMenuApi.class)) {
			modMenu.getProvidedConfigScreenFactories()
					.forEach((modId, factory) -> System.out.println(modId + ": " + factory.create(null)));
		}
	}

	/**
	 * Returns null until load has run, unlike Fabric Loader, whose instance exists once the game
	 * starts.
	 */
	public static FabricLoader getInstance() {
		return instance;
	}

	/**
	 * Each call replaces the static instance with a fresh loader, which resets mods and
	 * translations between tests.
	 */
	public static FabricLoader load(Path gameDir) throws IOException {
		List<URL> jars = new ArrayList<>();
		if (Files.isDirectory(gameDir.resolve("mods"))) {
			try (Stream<Path> files = Files.list(gameDir.resolve("mods"))) {
				for (Path jar : files.filter(file -> file.toString().endsWith(".jar")).sorted().toList()) {
					jars.add(jar.toUri().toURL());
				}
			}
		}
		FabricLoader loader = new FabricLoader(gameDir, new URLClassLoader(jars.toArray(URL[]::new), FabricLoader.class.getClassLoader()));
		instance = loader;
		for (URL url : Collections.list(loader.classLoader.getResources("fabric.mod.json"))) {
			JsonObject json = read(url).getAsJsonObject();
			ModMetadata metadata = new ModMetadata(json);
			loader.mods.add(new ModContainer(metadata));
			JsonObject keys = json.has("entrypoints") ? json.getAsJsonObject("entrypoints") : new JsonObject();
			for (String key : keys.keySet()) {
				keys.getAsJsonArray(key).forEach(name -> loader.entrypoints.computeIfAbsent(key, k -> new ArrayList<>()).add(name.getAsString()));
			}
			URL lang = loader.classLoader.getResource("assets/" + metadata.getId() + "/lang/en_us.json");
			if (lang != null) {
				read(lang).getAsJsonObject().entrySet().forEach(entry -> loader.translations.put(entry.getKey(), entry.getValue().getAsString()));
			}
		}
		return loader;
	}

	private static JsonElement read(URL url) throws IOException {
		try (Reader reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
			return JsonParser.parseReader(reader);
		}
	}

	public List<ModContainer> getAllMods() {
		return mods;
	}

	/**
	 * Each call builds new instances by reflection, while Fabric Loader creates each entrypoint
	 * object once and reuses it. A failure here throws IllegalStateException rather than Fabric
	 * Loader's EntrypointException.
	 */
	public <T> List<T> getEntrypoints(String key, Class<T> type) {
		List<T> created = new ArrayList<>();
		for (String name : entrypoints.getOrDefault(key, List.of())) {
			try {
				created.add(type.cast(Class.forName(name, true, classLoader).getDeclaredConstructor().newInstance()));
			} catch (ReflectiveOperationException e) {
				throw new IllegalStateException("Could not create entrypoint " + name, e);
			}
		}
		return created;
	}

	public Path getConfigDir() {
		try {
			return Files.createDirectories(gameDir.resolve("config"));
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public String translate(String key) {
		return translations.getOrDefault(key, key);
	}
}
