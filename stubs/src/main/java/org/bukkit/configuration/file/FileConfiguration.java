// Stand-in for the Bukkit API and the Minecraft server (neither is served here): only what the Wasteland plugin calls.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

// Values and defaults under dotted paths ("a.b.c"), kept as nested sections; a value that is not set reads its default
public abstract class FileConfiguration {

	private final Map<String, Object> values = new LinkedHashMap<>();
	private final Map<String, Object> defaults = new LinkedHashMap<>();
	private final FileConfigurationOptions options = new FileConfigurationOptions();

	public FileConfigurationOptions options() {
		return options;
	}

	public void addDefault(String path, Object value) {
		Map<String, Object> section = defaults;
		String[] keys = path.split("\\.");
		for (int i = 0; i < keys.length - 1; i++) {
			section = section(section.computeIfAbsent(keys[i], key -> new LinkedHashMap<String, Object>()));
		}
		section.put(keys[keys.length - 1], value);
	}

	public Object get(String path) {
		Object value = get(values, path);
		return value != null ? value : get(defaults, path);
	}

	public boolean getBoolean(String path) {
		return get(path) instanceof Boolean value && value;
	}

	public int getInt(String path) {
		return get(path) instanceof Number value ? value.intValue() : 0;
	}

	public double getDouble(String path) {
		return get(path) instanceof Number value ? value.doubleValue() : 0;
	}

	public void save(File file) throws IOException {
		Files.writeString(file.toPath(), saveToString());
	}

	public abstract String saveToString();

	protected void setValues(Map<String, Object> loaded) {
		values.clear();
		values.putAll(loaded);
	}

	// What is saved: the values, over the defaults when they are copied
	protected Map<String, Object> getValues() {
		return options.copyDefaults() ? merge(defaults, values) : values;
	}

	private static Object get(Map<String, Object> section, String path) {
		Object value = section;
		for (String key : path.split("\\.")) {
			if (!(value instanceof Map)) {
				return null;
			}
			value = section(value).get(key);
		}
		return value;
	}

	private static Map<String, Object> merge(Map<String, Object> under, Map<String, Object> over) {
		Map<String, Object> merged = new LinkedHashMap<>(under);
		over.forEach((key, value) -> merged.merge(key, value, (old, now) -> old instanceof Map && now instanceof Map ? merge(section(old), section(now)) : now));
		return merged;
	}

	@SuppressWarnings("unchecked")
	private static Map<String, Object> section(Object value) {
		return (Map<String, Object>) value;
	}
}
