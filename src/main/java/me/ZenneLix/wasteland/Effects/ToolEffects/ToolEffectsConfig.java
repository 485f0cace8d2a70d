/*
 * Gives static access to toolEffects.yml in the Wasteland data folder; setup creates or loads it,
 * and get and save need it first.
 */
package me.ZenneLix.wasteland.Effects.ToolEffects;

import me.ZenneLix.wasteland.CustomConfig;

import org.bukkit.configuration.file.FileConfiguration;

public class ToolEffectsConfig {

	private static CustomConfig config = new CustomConfig("toolEffects.yml");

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
