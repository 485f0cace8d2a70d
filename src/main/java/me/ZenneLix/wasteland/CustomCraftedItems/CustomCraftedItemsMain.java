/*
 * Holds the on/off flag for the custom crafted items feature, and registers the config defaults
 * for it and for each item type listed here before writing the item config file.
 */
package me.ZenneLix.wasteland.CustomCraftedItems;

import me.ZenneLix.wasteland.CustomCraftedItems.Items.CustomCraftedItemsConfig;
import me.ZenneLix.wasteland.CustomCraftedItems.Items.Edibles.HeartyBreakfast;
import me.ZenneLix.wasteland.CustomCraftedItems.Items.Edibles.LightlyEnchantedApple;
import me.ZenneLix.wasteland.CustomCraftedItems.Items.Explosives.AirStrike;
import me.ZenneLix.wasteland.CustomCraftedItems.Items.Explosives.Grenade;
import me.ZenneLix.wasteland.CustomCraftedItems.Items.Explosives.ImpactGrenade;
import me.ZenneLix.wasteland.MainConfig;

import org.bukkit.plugin.Plugin;

public class CustomCraftedItemsMain {
	/**
	 * Read by the menus as a master switch; it stays false until the constructor runs.
	 */
	public static boolean customCraftedItemsActive;
	
	public CustomCraftedItemsMain(Plugin p) {
		customCraftedItemsActive = MainConfig.get().getBoolean("customCraftedItems.active");
	}
	
	public static void setupConfig() {
		MainConfig.get().addDefault("customCraftedItems.active", true);
		CustomCraftedItemsConfig.setup();
		ImpactGrenade.setupConfig();
		Grenade.setupConfig();
		AirStrike.setupConfig();
		LightlyEnchantedApple.setupConfig();
		HeartyBreakfast.setupConfig();
		// Runs after every item has added its defaults, so that all of them are copied into the
		// file before it is saved.
		CustomCraftedItemsConfig.get().options().copyDefaults(true);
		CustomCraftedItemsConfig.save();
		
	}
}
