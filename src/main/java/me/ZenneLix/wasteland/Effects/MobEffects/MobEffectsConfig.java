/*
 * Gives static access to mobEffects.yml through one shared CustomConfig; call setup first, because
 * get and save use the configuration it loads.
 */
package me.ZenneLix.wasteland.Effects.MobEffects;

import me.ZenneLix.wasteland.CustomConfig;

import org.bukkit.configuration.file.FileConfiguration;

public class MobEffectsConfig {

	private static CustomConfig config = new CustomConfig("mobEffects.yml");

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
