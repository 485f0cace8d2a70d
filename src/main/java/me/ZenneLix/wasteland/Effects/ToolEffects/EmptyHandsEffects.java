package me.ZenneLix.wasteland.Effects.ToolEffects;

import me.ZenneLix.wasteland.Effects.EffectsMain;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.Plugin;

/**
 * Manage speed for when offhand or main hand is empty (hand proficiency) 
 */
public class EmptyHandsEffects {

	private static double emptyMainHandSpeedValue;
	private static double emptyOffHandSpeedValue;
	
	public EmptyHandsEffects(Plugin p) {
		emptyMainHandSpeedValue = ToolEffectsConfig.get().getDouble("emptyMainHand.speed");
		emptyOffHandSpeedValue = ToolEffectsConfig.get().getDouble("emptyOffHand.speed");
	}

	
	/**
	 * Calculate the total speed value if the player's offhand or main hand is empty 
	 */
	public static void calculateValues(Player plr) { 
		ItemStack mainHand = plr.getInventory().getItemInMainHand();
		ItemStack offHand = plr.getInventory().getItemInOffHand(); 
		
		if (mainHand.getType() == Material.AIR) { EffectsMain.speedValue += emptyMainHandSpeedValue; }
		if (offHand.getType() == Material.AIR) { EffectsMain.speedValue += emptyOffHandSpeedValue; }
	}
	
	
	/**
	 *  Register the default config values for bare hands 
	 */
	public static void setupConfig() {
		ToolEffectsConfig.get().addDefault("emptyMainHand.speed", 0.5);
		ToolEffectsConfig.get().addDefault("emptyOffHand.speed", 0.5);
	}
	
	
}
