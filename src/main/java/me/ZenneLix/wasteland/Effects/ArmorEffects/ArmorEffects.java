/*
 * Turns the four worn armor pieces of a player into speed, haste and strength amounts and adds
 * them to the shared totals in EffectsMain. setupConfig registers default numbers under keys of
 * the form slot.material.effect, and the constructor reads the current numbers into static fields:
 * one value per slot for an empty slot, and one list per slot and effect holding a value for each
 * material. calculateValues then reads a player's helmet, chestplate, leggings and boots and adds
 * the matching numbers. Because every table is static, the constructor must run before
 * calculateValues, and each new instance reloads the tables for all callers.
 */
package me.ZenneLix.wasteland.Effects.ArmorEffects;

import java.util.ArrayList;
import java.util.List;

import me.ZenneLix.wasteland.Effects.EffectsMain;
import me.ZenneLix.wasteland.ItemLists;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.Plugin;

public class ArmorEffects {
	
	/**
	 * Amount added to the speed total when the helmet slot is empty; read from
	 * "helmet.naked.speed" by loadHelmetValues.
	 */
	private static double nakedHelmetSpeedValue;
	/**
	 * Speed amount per helmet material, read by the position the material has in
	 * ItemLists.allHelmets. After loading it holds five entries in the order leather, chainmail,
	 * gold, iron, diamond, so that list must name the matching materials at the same positions.
	 */
	private static List<Double> allHelmetsSpeedValues = new ArrayList<>();
	
	private static double nakedHelmetHasteValue;
	private static List<Double> allHelmetsHasteValues = new ArrayList<>();
	
	private static double nakedHelmetStrengthValue;
	private static List<Double> allHelmetsStrengthValues = new ArrayList<>();
	
	/**
	 * Chestplate fields follow the same pattern as the helmet fields: a single value for an empty
	 * slot and a list indexed like ItemLists.allChestplates.
	 */
	private static double nakedChestplateSpeedValue;
	private static List<Double> allChestplatesSpeedValues = new ArrayList<>();
	
	private static double nakedChestplateHasteValue;
	private static List<Double> allChestplatesHasteValues = new ArrayList<>();
	
	private static double nakedChestplateStrengthValue;
	private static List<Double> allChestplatesStrengthValues = new ArrayList<>();
	
	/**
	 * The leggings tables are filled from keys starting with "leggings" and are indexed like
	 * ItemLists.allLeggings.
	 */
	private static double nakedLeggingsSpeedValue;
	private static List<Double> allLeggingsSpeedValues = new ArrayList<>();
	
	private static double nakedLeggingsHasteValue;
	private static List<Double> allLeggingsHasteValues = new ArrayList<>();
	
	private static double nakedLeggingsStrengthValue;
	private static List<Double> allLeggingsStrengthValues = new ArrayList<>();
	
	/**
	 * The boots tables are filled from keys starting with "boots" and are indexed like
	 * ItemLists.allBoots.
	 */
	private static double nakedBootsSpeedValue;
	private static List<Double> allBootsSpeedValues = new ArrayList<>();
	
	private static double nakedBootsHasteValue;
	private static List<Double> allBootsHasteValues = new ArrayList<>();
	
	private static double nakedBootsStrengthValue;
	private static List<Double> allBootsStrengthValues = new ArrayList<>();
	
	/**
	 * Refills every static table from the configuration as it stands now. Each loader clears its
	 * lists before adding, so building a second instance (for example after the file is reloaded)
	 * replaces the values instead of appending a second set of five.
	 */
	public ArmorEffects(Plugin plugin){
		
		// Only the values present at this moment are used; later edits to the configuration have
		// no effect until another instance is constructed.
		FileConfiguration config = ArmorEffectsConfig.get();
		
		loadHelmetValues(config);
		loadChestplateValues(config);
		loadLeggingValues(config);
		loadBootValues(config);
		
	}
	
	/**
	 * Adds this player's armor amounts onto EffectsMain.speedValue, hasteValue and strengthValue
	 * without zeroing them first, so the caller has to reset the totals before each calculation or
	 * the amounts pile up. With the defaults, an empty helmet slot, a leather chestplate, iron
	 * leggings and diamond boots give speed 0.5 + 2.0 - 0.25 - 1.0 = 1.25, haste 0.0 and strength
	 * 1.0.
	 */
	public static void calculateValues(Player plr){
		
		// Each slot is checked on its own, and the four contributions are summed into the same
		// totals.
		ItemStack helmet = plr.getInventory().getHelmet();
		ItemStack chestplate = plr.getInventory().getChestplate();
		ItemStack leggings = plr.getInventory().getLeggings();
		ItemStack boots = plr.getInventory().getBoots();
		
		// A null slot is treated as bare and uses the naked values. Under the defaults, four empty
		// slots give speed 4 × 0.5 = 2.0.
		if (helmet == null){
			
			EffectsMain.speedValue += nakedHelmetSpeedValue;
			EffectsMain.hasteValue += nakedHelmetHasteValue;
			EffectsMain.strengthValue += nakedHelmetStrengthValue;
			
		} else if (ItemLists.allHelmets.contains(helmet.getType())){
		
			// The contains check before this keeps indexOf from returning -1. An item whose type
			// is not in the helmet list adds nothing for this slot.
			int index = ItemLists.allHelmets.indexOf(helmet.getType());
			
			// get(index) needs the lists to be filled by the constructor and to be at least as
			// long as ItemLists.allHelmets. Otherwise it throws IndexOutOfBoundsException for that
			// material.
			EffectsMain.speedValue += allHelmetsSpeedValues.get(index);
			EffectsMain.hasteValue += allHelmetsHasteValues.get(index);
			EffectsMain.strengthValue += allHelmetsStrengthValues.get(index);
			
		}
		// This block uses the same logic as the helmet block, with the chestplate tables and
		// ItemLists.allChestplates.
		if (chestplate == null){
			
			EffectsMain.speedValue += nakedChestplateSpeedValue;
			EffectsMain.hasteValue += nakedChestplateHasteValue;
			EffectsMain.strengthValue += nakedChestplateStrengthValue;
			
		} else if (ItemLists.allChestplates.contains(chestplate.getType())){
			
			int index = ItemLists.allChestplates.indexOf(chestplate.getType());
			
			EffectsMain.speedValue += allChestplatesSpeedValues.get(index);
			EffectsMain.hasteValue += allChestplatesHasteValues.get(index);
			EffectsMain.strengthValue += allChestplatesStrengthValues.get(index);
			
		}
		// Uses the same logic with the leggings tables and ItemLists.allLeggings.
		if (leggings == null){
			
			EffectsMain.speedValue += nakedLeggingsSpeedValue;
			EffectsMain.hasteValue += nakedLeggingsHasteValue;
			EffectsMain.strengthValue += nakedLeggingsStrengthValue;
			
		} else if (ItemLists.allLeggings.contains(leggings.getType())){
			
			int index = ItemLists.allLeggings.indexOf(leggings.getType());
			
			EffectsMain.speedValue += allLeggingsSpeedValues.get(index);
			EffectsMain.hasteValue += allLeggingsHasteValues.get(index);
			EffectsMain.strengthValue += allLeggingsStrengthValues.get(index);
			
		}
		// Uses the same logic with the boots tables and ItemLists.allBoots, which completes the
		// sum over all four slots.
		if (boots == null){
			
			EffectsMain.speedValue += nakedBootsSpeedValue;
			EffectsMain.hasteValue += nakedBootsHasteValue;
			EffectsMain.strengthValue += nakedBootsStrengthValue;
			
		} else if (ItemLists.allBoots.contains(boots.getType())){
			
			int index = ItemLists.allBoots.indexOf(boots.getType());
			
			EffectsMain.speedValue += allBootsSpeedValues.get(index);
			EffectsMain.hasteValue += allBootsHasteValues.get(index);
			EffectsMain.strengthValue += allBootsStrengthValues.get(index);
			
		}
		
	}
	
	/**
	 * Registers a default for every slot, material and effect combination: 4 slots × 6 materials ×
	 * 3 effects = 72 keys. FileConfiguration.getDouble falls back to a registered default when a
	 * key is absent from the file, so this should run before the constructor reads values. Without
	 * it, missing keys read as 0.
	 */
	public static void setupConfig(){
		
		// NAKED VALUES
		ArmorEffectsConfig.get().addDefault("helmet.naked.speed", 0.5);
		// Each piece worn with an empty slot elsewhere adds its own naked share. The naked speed
		// therefore grows by 0.5 for every empty slot.
		ArmorEffectsConfig.get().addDefault("chestplate.naked.speed", 0.5);
		ArmorEffectsConfig.get().addDefault("leggings.naked.speed", 0.5);
		ArmorEffectsConfig.get().addDefault("boots.naked.speed", 0.5);
		
		ArmorEffectsConfig.get().addDefault("helmet.naked.haste", 0.0);
		ArmorEffectsConfig.get().addDefault("chestplate.naked.haste", 0.0);
		ArmorEffectsConfig.get().addDefault("leggings.naked.haste", 0.0);
		ArmorEffectsConfig.get().addDefault("boots.naked.haste", 0.0);
		
		ArmorEffectsConfig.get().addDefault("helmet.naked.strength", 0.0);
		ArmorEffectsConfig.get().addDefault("chestplate.naked.strength", 0.0);
		ArmorEffectsConfig.get().addDefault("leggings.naked.strength", 0.0);
		ArmorEffectsConfig.get().addDefault("boots.naked.strength", 0.0);
		
		// LEATHER VALUES
		ArmorEffectsConfig.get().addDefault("helmet.leather.speed", 2.0);
		// Leather pieces carry the largest default speed bonus, at 2.0 per piece, so full leather
		// gives 8.0 speed.
		ArmorEffectsConfig.get().addDefault("chestplate.leather.speed", 2.0);
		ArmorEffectsConfig.get().addDefault("leggings.leather.speed", 2.0);
		ArmorEffectsConfig.get().addDefault("boots.leather.speed", 2.0);
		
		ArmorEffectsConfig.get().addDefault("helmet.leather.haste", 0.0);
		ArmorEffectsConfig.get().addDefault("chestplate.leather.haste", 0.0);
		ArmorEffectsConfig.get().addDefault("leggings.leather.haste", 0.0);
		ArmorEffectsConfig.get().addDefault("boots.leather.haste", 0.0);
		
		ArmorEffectsConfig.get().addDefault("helmet.leather.strength", 0.0);
		ArmorEffectsConfig.get().addDefault("chestplate.leather.strength", 0.0);
		ArmorEffectsConfig.get().addDefault("leggings.leather.strength", 0.0);
		ArmorEffectsConfig.get().addDefault("boots.leather.strength", 0.0);

		// CHAINMAIL VALUES
		ArmorEffectsConfig.get().addDefault("helmet.chainmail.speed", 0.25);
		// Chainmail adds a small speed amount, 0.25 per piece and 1.0 for a full set.
		ArmorEffectsConfig.get().addDefault("chestplate.chainmail.speed", 0.25);
		ArmorEffectsConfig.get().addDefault("leggings.chainmail.speed", 0.25);
		ArmorEffectsConfig.get().addDefault("boots.chainmail.speed", 0.25);
		
		ArmorEffectsConfig.get().addDefault("helmet.chainmail.haste", 0.0);
		ArmorEffectsConfig.get().addDefault("chestplate.chainmail.haste", 0.0);
		ArmorEffectsConfig.get().addDefault("leggings.chainmail.haste", 0.0);
		ArmorEffectsConfig.get().addDefault("boots.chainmail.haste", 0.0);
		
		ArmorEffectsConfig.get().addDefault("helmet.chainmail.strength", 0.0);
		ArmorEffectsConfig.get().addDefault("chestplate.chainmail.strength", 0.0);
		ArmorEffectsConfig.get().addDefault("leggings.chainmail.strength", 0.0);
		ArmorEffectsConfig.get().addDefault("boots.chainmail.strength", 0.0);
		
		// GOLD VALUES
		ArmorEffectsConfig.get().addDefault("helmet.gold.speed", 0.0);
		// Gold adds no speed. Its only default bonus is haste, at 1.0 per piece.
		ArmorEffectsConfig.get().addDefault("chestplate.gold.speed", 0.0);
		ArmorEffectsConfig.get().addDefault("leggings.gold.speed", 0.0);
		ArmorEffectsConfig.get().addDefault("boots.gold.speed", 0.0);
		
		ArmorEffectsConfig.get().addDefault("helmet.gold.haste", 1.0);
		ArmorEffectsConfig.get().addDefault("chestplate.gold.haste", 1.0);
		ArmorEffectsConfig.get().addDefault("leggings.gold.haste", 1.0);
		ArmorEffectsConfig.get().addDefault("boots.gold.haste", 1.0);
		
		ArmorEffectsConfig.get().addDefault("helmet.gold.strength", 0.0);
		ArmorEffectsConfig.get().addDefault("chestplate.gold.strength", 0.0);
		ArmorEffectsConfig.get().addDefault("leggings.gold.strength", 0.0);
		ArmorEffectsConfig.get().addDefault("boots.gold.strength", 0.0);
		
		// IRON VALUES
		ArmorEffectsConfig.get().addDefault("helmet.iron.speed", -0.25);
		// Negative defaults subtract from the speed total, so these pieces offset bonuses from
		// other slots. Full iron gives 4 × -0.25 = -1.0 speed.
		ArmorEffectsConfig.get().addDefault("chestplate.iron.speed", -0.25);
		ArmorEffectsConfig.get().addDefault("leggings.iron.speed", -0.25);
		ArmorEffectsConfig.get().addDefault("boots.iron.speed", -0.25);
		
		ArmorEffectsConfig.get().addDefault("helmet.iron.haste", 0.0);
		ArmorEffectsConfig.get().addDefault("chestplate.iron.haste", 0.0);
		ArmorEffectsConfig.get().addDefault("leggings.iron.haste", 0.0);
		ArmorEffectsConfig.get().addDefault("boots.iron.haste", 0.0);
		
		ArmorEffectsConfig.get().addDefault("helmet.iron.strength", 0.0);
		ArmorEffectsConfig.get().addDefault("chestplate.iron.strength", 0.0);
		ArmorEffectsConfig.get().addDefault("leggings.iron.strength", 0.0);
		ArmorEffectsConfig.get().addDefault("boots.iron.strength", 0.0);
		
		// DIAMOND VALUES
		ArmorEffectsConfig.get().addDefault("helmet.diamond.speed", -1.0);
		// Full diamond lowers speed by 4 × -1.0 = -4.0. In return it adds 4 × 1.0 = 4.0 strength
		// through the keys below.
		ArmorEffectsConfig.get().addDefault("chestplate.diamond.speed", -1.0);
		ArmorEffectsConfig.get().addDefault("leggings.diamond.speed", -1.0);
		ArmorEffectsConfig.get().addDefault("boots.diamond.speed", -1.0);
		
		ArmorEffectsConfig.get().addDefault("helmet.diamond.haste", 0.0);
		ArmorEffectsConfig.get().addDefault("chestplate.diamond.haste", 0.0);
		ArmorEffectsConfig.get().addDefault("leggings.diamond.haste", 0.0);
		ArmorEffectsConfig.get().addDefault("boots.diamond.haste", 0.0);
		
		ArmorEffectsConfig.get().addDefault("helmet.diamond.strength", 1.0);
		ArmorEffectsConfig.get().addDefault("chestplate.diamond.strength", 1.0);
		ArmorEffectsConfig.get().addDefault("leggings.diamond.strength", 1.0);
		ArmorEffectsConfig.get().addDefault("boots.diamond.strength", 1.0);
		
		
	}
	
	/**
	 * The order of the add calls defines the index mapping that calculateValues relies on. Index 0
	 * is leather and index 4 is diamond, for each of the three effects.
	 */
	private void loadHelmetValues(FileConfiguration config){
		
		// Clearing keeps a reload from appending a second set, which would leave the old values at
		// indexes 0 to 4.
		allHelmetsSpeedValues.clear();
		allHelmetsHasteValues.clear();
		allHelmetsStrengthValues.clear();
		
		
		// getDouble returns the registered default when the key is missing, or 0 if no default
		// exists.
		nakedHelmetSpeedValue = config.getDouble("helmet.naked.speed");
		allHelmetsSpeedValues.add(config.getDouble("helmet.leather.speed"));
		allHelmetsSpeedValues.add(config.getDouble("helmet.chainmail.speed"));
		allHelmetsSpeedValues.add(config.getDouble("helmet.gold.speed"));
		allHelmetsSpeedValues.add(config.getDouble("helmet.iron.speed"));
		allHelmetsSpeedValues.add(config.getDouble("helmet.diamond.speed"));
						
		nakedHelmetHasteValue = config.getDouble("helmet.naked.haste");
		allHelmetsHasteValues.add(config.getDouble("helmet.leather.haste"));
		allHelmetsHasteValues.add(config.getDouble("helmet.chainmail.haste"));
		allHelmetsHasteValues.add(config.getDouble("helmet.gold.haste"));
		allHelmetsHasteValues.add(config.getDouble("helmet.iron.haste"));
		allHelmetsHasteValues.add(config.getDouble("helmet.diamond.haste"));
						
		nakedHelmetStrengthValue = config.getDouble("helmet.naked.strength");
		allHelmetsStrengthValues.add(config.getDouble("helmet.leather.strength"));
		allHelmetsStrengthValues.add(config.getDouble("helmet.chainmail.strength"));
		allHelmetsStrengthValues.add(config.getDouble("helmet.gold.strength"));
		allHelmetsStrengthValues.add(config.getDouble("helmet.iron.strength"));
		allHelmetsStrengthValues.add(config.getDouble("helmet.diamond.strength"));
		
	}
	
	/**
	 * Fills the chestplate tables from the "chestplate" keys in the same material order, and
	 * clears them first for the same reason.
	 */
	private void loadChestplateValues(FileConfiguration config){
		
		allChestplatesSpeedValues.clear();
		allChestplatesHasteValues.clear();
		allChestplatesStrengthValues.clear();
		
		nakedChestplateSpeedValue = config.getDouble("chestplate.naked.speed");
		allChestplatesSpeedValues.add(config.getDouble("chestplate.leather.speed"));
		allChestplatesSpeedValues.add(config.getDouble("chestplate.chainmail.speed"));
		allChestplatesSpeedValues.add(config.getDouble("chestplate.gold.speed"));
		allChestplatesSpeedValues.add(config.getDouble("chestplate.iron.speed"));
		allChestplatesSpeedValues.add(config.getDouble("chestplate.diamond.speed"));
						
		nakedChestplateHasteValue = config.getDouble("chestplate.naked.haste");
		allChestplatesHasteValues.add(config.getDouble("chestplate.leather.haste"));
		allChestplatesHasteValues.add(config.getDouble("chestplate.chainmail.haste"));
		allChestplatesHasteValues.add(config.getDouble("chestplate.gold.haste"));
		allChestplatesHasteValues.add(config.getDouble("chestplate.iron.haste"));
		allChestplatesHasteValues.add(config.getDouble("chestplate.diamond.haste"));
						
		nakedChestplateStrengthValue = config.getDouble("chestplate.naked.strength");
		allChestplatesStrengthValues.add(config.getDouble("chestplate.leather.strength"));
		allChestplatesStrengthValues.add(config.getDouble("chestplate.chainmail.strength"));
		allChestplatesStrengthValues.add(config.getDouble("chestplate.gold.strength"));
		allChestplatesStrengthValues.add(config.getDouble("chestplate.iron.strength"));
		allChestplatesStrengthValues.add(config.getDouble("chestplate.diamond.strength"));
		
	}
	
	/**
	 * Fills the leggings tables from keys with the "leggings" prefix. The material order must
	 * match ItemLists.allLeggings.
	 */
	private void loadLeggingValues(FileConfiguration config){
		
		allLeggingsSpeedValues.clear();
		allLeggingsHasteValues.clear();
		allLeggingsStrengthValues.clear();
		
		nakedLeggingsSpeedValue = config.getDouble("leggings.naked.speed");
		allLeggingsSpeedValues.add(config.getDouble("leggings.leather.speed"));
		allLeggingsSpeedValues.add(config.getDouble("leggings.chainmail.speed"));
		allLeggingsSpeedValues.add(config.getDouble("leggings.gold.speed"));
		allLeggingsSpeedValues.add(config.getDouble("leggings.iron.speed"));
		allLeggingsSpeedValues.add(config.getDouble("leggings.diamond.speed"));
						
		nakedLeggingsHasteValue = config.getDouble("leggings.naked.haste");
		allLeggingsHasteValues.add(config.getDouble("leggings.leather.haste"));
		allLeggingsHasteValues.add(config.getDouble("leggings.chainmail.haste"));
		allLeggingsHasteValues.add(config.getDouble("leggings.gold.haste"));
		allLeggingsHasteValues.add(config.getDouble("leggings.iron.haste"));
		allLeggingsHasteValues.add(config.getDouble("leggings.diamond.haste"));
						
		nakedLeggingsStrengthValue = config.getDouble("leggings.naked.strength");
		allLeggingsStrengthValues.add(config.getDouble("leggings.leather.strength"));
		allLeggingsStrengthValues.add(config.getDouble("leggings.chainmail.strength"));
		allLeggingsStrengthValues.add(config.getDouble("leggings.gold.strength"));
		allLeggingsStrengthValues.add(config.getDouble("leggings.iron.strength"));
		allLeggingsStrengthValues.add(config.getDouble("leggings.diamond.strength"));
		
	}
	
/**
 * Fills the boots tables from the "boots" keys in leather, chainmail, gold, iron, diamond order,
 * clearing them first so that repeated construction keeps exactly five entries per list.
 */
private void loadBootValues(FileConfiguration config){
		
		allBootsSpeedValues.clear();
		allBootsHasteValues.clear();
		allBootsStrengthValues.clear();
		
		nakedBootsSpeedValue = config.getDouble("boots.naked.speed");
		allBootsSpeedValues.add(config.getDouble("boots.leather.speed"));
		allBootsSpeedValues.add(config.getDouble("boots.chainmail.speed"));
		allBootsSpeedValues.add(config.getDouble("boots.gold.speed"));
		allBootsSpeedValues.add(config.getDouble("boots.iron.speed"));
		allBootsSpeedValues.add(config.getDouble("boots.diamond.speed"));
						
		nakedBootsHasteValue = config.getDouble("boots.naked.haste");
		allBootsHasteValues.add(config.getDouble("boots.leather.haste"));
		allBootsHasteValues.add(config.getDouble("boots.chainmail.haste"));
		allBootsHasteValues.add(config.getDouble("boots.gold.haste"));
		allBootsHasteValues.add(config.getDouble("boots.iron.haste"));
		allBootsHasteValues.add(config.getDouble("boots.diamond.haste"));
						
		nakedBootsStrengthValue = config.getDouble("boots.naked.strength");
		allBootsStrengthValues.add(config.getDouble("boots.leather.strength"));
		allBootsStrengthValues.add(config.getDouble("boots.chainmail.strength"));
		allBootsStrengthValues.add(config.getDouble("boots.gold.strength"));
		allBootsStrengthValues.add(config.getDouble("boots.iron.strength"));
		allBootsStrengthValues.add(config.getDouble("boots.diamond.strength"));
		
	}

}
