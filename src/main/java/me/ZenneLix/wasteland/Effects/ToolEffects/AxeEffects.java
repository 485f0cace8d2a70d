package me.ZenneLix.wasteland.Effects.ToolEffects;

import java.util.ArrayList;
import java.util.List;

import me.ZenneLix.wasteland.Effects.EffectsMain;
import me.ZenneLix.wasteland.ItemLists;

import org.bukkit.Material;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.Plugin;

/**
 * Manage axe effects 
 */
public class AxeEffects {
	
	private static List<Double> allOneHandedAxesStrengthValues = new ArrayList<Double>();
	private static List<Double> allTwoHandedAxesStrengthValues = new ArrayList<Double>();
	private static List<Double> allAxesSpeedValues = new ArrayList<Double>();

	public AxeEffects(Plugin p) {
		FileConfiguration config = ToolEffectsConfig.get();
		loadAxeValues(config);
	}
	
	
	/**
	 *  Calculate the sum of all strength and speed values specified by the player's axes 
	 */
	public static void calculateValues(Player plr) { 
		ItemStack mainHand = plr.getInventory().getItemInMainHand();
		ItemStack offHand = plr.getInventory().getItemInOffHand(); 
		/* Note that if the player is using a two-handed axe:
		 *  - Item must be in the main hand (still counts for bonuses if it is on other side)
		 *  - Off-hand will be air
		 */
		// Check the player's main hand:
		if (ItemLists.allAxes.contains(mainHand.getType())) {
			int index = ItemLists.allAxes.indexOf(mainHand.getType());
			EffectsMain.speedValue += allAxesSpeedValues.get(index);

			/* Bonus strength will depend on if the player is using a two-handed axe or dual-wielding axes */
			if(offHand.getType() == Material.AIR) { EffectsMain.strengthValue += allTwoHandedAxesStrengthValues.get(index); }
			else { EffectsMain.strengthValue += allOneHandedAxesStrengthValues.get(index); }
		}
		// Check the player's off hand: 
		if (ItemLists.allAxes.contains(offHand.getType())) {
			int index = ItemLists.allAxes.indexOf(offHand.getType());
			EffectsMain.speedValue += allAxesSpeedValues.get(index);

			/* Bonus strength will depend on if the player is using a two-handed axe or dual-wielding axes */
			if(mainHand.getType() == Material.AIR) { EffectsMain.strengthValue += allTwoHandedAxesStrengthValues.get(index); }
			else { EffectsMain.strengthValue += allOneHandedAxesStrengthValues.get(index); }
		}
	}
	
	
	/** 
	 * Register the default config values for axes 
	 */ 
	public static void setupConfig() {	
		ToolEffectsConfig.get().addDefault("axes.wood.strength.oneHanded", 0.0);
		ToolEffectsConfig.get().addDefault("axes.stone.strength.oneHanded", 0.0);
		ToolEffectsConfig.get().addDefault("axes.gold.strength.oneHanded", 0.0);
		ToolEffectsConfig.get().addDefault("axes.iron.strength.oneHanded", 0.0);
		ToolEffectsConfig.get().addDefault("axes.diamond.strength.oneHanded", 0.0);
		
		ToolEffectsConfig.get().addDefault("axes.wood.strength.twoHanded", 0.0);
		ToolEffectsConfig.get().addDefault("axes.stone.strength.twoHanded", 0.0);
		ToolEffectsConfig.get().addDefault("axes.gold.strength.twoHanded", 0.0);
		ToolEffectsConfig.get().addDefault("axes.iron.strength.twoHanded", 1.0);
		ToolEffectsConfig.get().addDefault("axes.diamond.strength.twoHanded", 2.0);
		
		ToolEffectsConfig.get().addDefault("axes.wood.speed", -1.0);
		ToolEffectsConfig.get().addDefault("axes.stone.speed", -1.0);
		ToolEffectsConfig.get().addDefault("axes.gold.speed", -1.0);
		ToolEffectsConfig.get().addDefault("axes.iron.speed", -1.0);
		ToolEffectsConfig.get().addDefault("axes.diamond.speed", -1.0);
	}
	
	
	/**
	 *  Get all the values specified in the config
	 */
	private void loadAxeValues(FileConfiguration config) {
		allOneHandedAxesStrengthValues.clear();
		allTwoHandedAxesStrengthValues.clear();
		allAxesSpeedValues.clear();
		
		allOneHandedAxesStrengthValues.add(config.getDouble("axes.wood.strength.oneHanded"));
		allOneHandedAxesStrengthValues.add(config.getDouble("axes.stone.strength.oneHanded"));
		allOneHandedAxesStrengthValues.add(config.getDouble("axes.gold.strength.oneHanded"));
		allOneHandedAxesStrengthValues.add(config.getDouble("axes.iron.strength.oneHanded"));
		allOneHandedAxesStrengthValues.add(config.getDouble("axes.diamond.strength.oneHanded"));
				
		allTwoHandedAxesStrengthValues.add(config.getDouble("axes.wood.strength.twoHanded"));
		allTwoHandedAxesStrengthValues.add(config.getDouble("axes.stone.strength.twoHanded"));
		allTwoHandedAxesStrengthValues.add(config.getDouble("axes.gold.strength.twoHanded"));
		allTwoHandedAxesStrengthValues.add(config.getDouble("axes.iron.strength.twoHanded"));
		allTwoHandedAxesStrengthValues.add(config.getDouble("axes.diamond.strength.twoHanded"));
		
		allAxesSpeedValues.add(config.getDouble("axes.wood.speed"));
		allAxesSpeedValues.add(config.getDouble("axes.stone.speed"));
		allAxesSpeedValues.add(config.getDouble("axes.gold.speed"));
		allAxesSpeedValues.add(config.getDouble("axes.iron.speed"));
		allAxesSpeedValues.add(config.getDouble("axes.diamond.speed"));
	}	
}
