/*
 * Gives static access to customEnchants.yml through one shared CustomConfig; call setup before get
 * or save, which depend on its load.
 */
package me.ZenneLix.wasteland.CustomEnchants;

import me.ZenneLix.wasteland.CustomConfig;

import org.bukkit.configuration.file.FileConfiguration;

public class CustomEnchantConfig {

	private static CustomConfig config = new CustomConfig("customEnchants.yml");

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
