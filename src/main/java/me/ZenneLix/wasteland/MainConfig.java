/*
 * Gives static access to config.yml through one CustomConfig; setup must precede get and save,
 * which use what it loads.
 */
package me.ZenneLix.wasteland;

import org.bukkit.configuration.file.FileConfiguration;

public class MainConfig {

	private static CustomConfig config = new CustomConfig("config.yml");

	public static void setup() {
		config.setup();
	}

	public static FileConfiguration get() {
		return config.get();
	}

	public static void save() {
		config.save();
	}
}
