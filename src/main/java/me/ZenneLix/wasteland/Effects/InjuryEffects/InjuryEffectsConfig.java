/*
 * Gives static access to injuryEffects.yml in the Wasteland data folder; setup creates or loads it
 * and must come before get and save.
 */
package me.ZenneLix.wasteland.Effects.InjuryEffects;

import me.ZenneLix.wasteland.CustomConfig;

import org.bukkit.configuration.file.FileConfiguration;

public class InjuryEffectsConfig {

	private static CustomConfig config = new CustomConfig("injuryEffects.yml");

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
