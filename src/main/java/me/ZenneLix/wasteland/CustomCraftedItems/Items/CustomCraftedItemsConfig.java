/*
 * Gives static access to customCraftedItems.yml in the Wasteland data folder; setup must run
 * first, since get and save use what it loads.
 */
package me.ZenneLix.wasteland.CustomCraftedItems.Items;

import me.ZenneLix.wasteland.CustomConfig;

import org.bukkit.configuration.file.FileConfiguration;

public class CustomCraftedItemsConfig {

	private static CustomConfig config = new CustomConfig("customCraftedItems.yml");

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
