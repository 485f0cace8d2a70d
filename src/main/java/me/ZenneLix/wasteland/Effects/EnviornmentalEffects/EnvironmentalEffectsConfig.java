/*
 * Gives static access to environmentalEffects.yml through one shared CustomConfig; setup must run
 * before get or save, since both use the loaded configuration.
 */
package me.ZenneLix.wasteland.Effects.EnviornmentalEffects;

import me.ZenneLix.wasteland.CustomConfig;

import org.bukkit.configuration.file.FileConfiguration;

public class EnvironmentalEffectsConfig {

	private static CustomConfig config = new CustomConfig("environmentalEffects.yml");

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
