/*
 * Builds the fixed lists of vanilla armor materials, one overall list plus one per slot, and a
 * list of axes, all held in static fields so any class can read them without an instance. The
 * lists start empty and are filled only when the constructor runs, which Main does once during
 * onEnable before it builds the other components. Each construction appends again, so a second
 * instance would repeat every entry.
 */
package me.ZenneLix.wasteland;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Material;
import org.bukkit.plugin.Plugin;

public class ItemLists {
	
	/**
	 * Holds all 20 armor pieces, grouped by tier (leather, chainmail, golden, iron, diamond) and
	 * within each tier ordered helmet, chestplate, leggings, boots.
	 */
	public static List<Material> armorPieces = new ArrayList<Material>();
	/**
	 * Holds one helmet per tier, in the same tier order as armorPieces; the chestplate, leggings
	 * and boots lists below follow that order too.
	 */
	public static List<Material> allHelmets = new ArrayList<Material>();
	public static List<Material> allChestplates = new ArrayList<Material>();
	public static List<Material> allLeggings = new ArrayList<Material>();
	public static List<Material> allBoots = new ArrayList<Material>();
	/**
	 * Holds the axes from wooden through diamond, with stone in place of chainmail.
	 */
	public static List<Material> allAxes = new ArrayList<Material>();
	
	public ItemLists(Plugin plugin) {
		armorPieces.add(Material.LEATHER_HELMET);
		armorPieces.add(Material.LEATHER_CHESTPLATE);
		armorPieces.add(Material.LEATHER_LEGGINGS);
		armorPieces.add(Material.LEATHER_BOOTS);
		
		armorPieces.add(Material.CHAINMAIL_HELMET);
		armorPieces.add(Material.CHAINMAIL_CHESTPLATE);
		armorPieces.add(Material.CHAINMAIL_LEGGINGS);
		armorPieces.add(Material.CHAINMAIL_BOOTS);
		
		armorPieces.add(Material.GOLDEN_HELMET);
		armorPieces.add(Material.GOLDEN_CHESTPLATE);
		armorPieces.add(Material.GOLDEN_LEGGINGS);
		armorPieces.add(Material.GOLDEN_BOOTS);

		armorPieces.add(Material.IRON_HELMET);
		armorPieces.add(Material.IRON_CHESTPLATE);
		armorPieces.add(Material.IRON_LEGGINGS);
		armorPieces.add(Material.IRON_BOOTS);

		armorPieces.add(Material.DIAMOND_HELMET);
		armorPieces.add(Material.DIAMOND_CHESTPLATE);
		armorPieces.add(Material.DIAMOND_LEGGINGS);
		armorPieces.add(Material.DIAMOND_BOOTS);
		
		allHelmets.add(Material.LEATHER_HELMET);
		allHelmets.add(Material.CHAINMAIL_HELMET);
		allHelmets.add(Material.GOLDEN_HELMET);
		allHelmets.add(Material.IRON_HELMET);
		allHelmets.add(Material.DIAMOND_HELMET);
		
		allChestplates.add(Material.LEATHER_CHESTPLATE);
		allChestplates.add(Material.CHAINMAIL_CHESTPLATE);
		allChestplates.add(Material.GOLDEN_CHESTPLATE);
		allChestplates.add(Material.IRON_CHESTPLATE);
		allChestplates.add(Material.DIAMOND_CHESTPLATE);
		
		allLeggings.add(Material.LEATHER_LEGGINGS);
		allLeggings.add(Material.CHAINMAIL_LEGGINGS);
		allLeggings.add(Material.GOLDEN_LEGGINGS);
		allLeggings.add(Material.IRON_LEGGINGS);
		allLeggings.add(Material.DIAMOND_LEGGINGS);
		
		allBoots.add(Material.LEATHER_BOOTS);
		allBoots.add(Material.CHAINMAIL_BOOTS);
		allBoots.add(Material.GOLDEN_BOOTS);
		allBoots.add(Material.IRON_BOOTS);
		allBoots.add(Material.DIAMOND_BOOTS);
		
		allAxes.add(Material.WOODEN_AXE);
		allAxes.add(Material.STONE_AXE);
		allAxes.add(Material.GOLDEN_AXE);
		allAxes.add(Material.IRON_AXE);
		allAxes.add(Material.DIAMOND_AXE);
		
	}
}
