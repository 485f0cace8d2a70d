/*
 * Gives static access to armorEffects.yml in the Wasteland data folder; setup creates or loads it
 * and must precede get and save.
 */
package me.ZenneLix.wasteland.Effects.ArmorEffects;

import me.ZenneLix.wasteland.CustomConfig;

import org.bukkit.configuration.file.FileConfiguration;

public class ArmorEffectsConfig {

	private static CustomConfig config = new CustomConfig("armorEffects.yml");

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
