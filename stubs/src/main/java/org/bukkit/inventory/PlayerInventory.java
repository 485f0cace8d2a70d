// Stand-in for the Bukkit API and the Minecraft server (neither is served here): only what the Wasteland plugin calls.
package org.bukkit.inventory;

import org.bukkit.Material;

// Two hands, AIR when empty, and four armour slots, null when empty; the stacks held are the live ones
public class PlayerInventory {

	private ItemStack mainHand = new ItemStack(Material.AIR);
	private ItemStack offHand = new ItemStack(Material.AIR);
	private ItemStack helmet, chestplate, leggings, boots;

	public ItemStack getItemInMainHand() {
		return mainHand;
	}

	public void setItemInMainHand(ItemStack item) {
		mainHand = item;
	}

	public ItemStack getItemInOffHand() {
		return offHand;
	}

	public void setItemInOffHand(ItemStack item) {
		offHand = item;
	}

	public ItemStack getHelmet() {
		return helmet;
	}

	public void setHelmet(ItemStack helmet) {
		this.helmet = helmet;
	}

	public ItemStack getChestplate() {
		return chestplate;
	}

	public void setChestplate(ItemStack chestplate) {
		this.chestplate = chestplate;
	}

	public ItemStack getLeggings() {
		return leggings;
	}

	public void setLeggings(ItemStack leggings) {
		this.leggings = leggings;
	}

	public ItemStack getBoots() {
		return boots;
	}

	public void setBoots(ItemStack boots) {
		this.boots = boots;
	}
}
