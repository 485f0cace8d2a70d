// Stand-in for the Bukkit API and the Minecraft server (neither is served here): only what the Wasteland plugin calls.
package org.bukkit.inventory;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack {

	private final Material type;
	private int amount;
	private ItemMeta meta = new ItemMeta();
	private final Map<Enchantment, Integer> enchantments = new HashMap<>();

	public ItemStack(Material type) {
		this(type, 1);
	}

	public ItemStack(Material type, int amount) {
		this.type = type;
		this.amount = amount;
	}

	public ItemStack(ItemStack stack) {
		this(stack.type, stack.amount);
		meta = stack.getItemMeta();
		enchantments.putAll(stack.enchantments);
	}

	public Material getType() {
		return type;
	}

	public int getAmount() {
		return amount;
	}

	public void setAmount(int amount) {
		this.amount = amount;
	}

	// A copy: a change to it counts once it is set back
	public ItemMeta getItemMeta() {
		return new ItemMeta(meta);
	}

	public boolean setItemMeta(ItemMeta itemMeta) {
		meta = itemMeta == null ? new ItemMeta() : new ItemMeta(itemMeta);
		return true;
	}

	public boolean hasItemMeta() {
		return !meta.equals(new ItemMeta());
	}

	// Everything but the amount is the same
	public boolean isSimilar(ItemStack stack) {
		return stack != null && type == stack.type && meta.equals(stack.meta) && enchantments.equals(stack.enchantments);
	}

	// Bukkit checks that the enchantment fits the item and the level; nothing here does
	public void addEnchantment(Enchantment enchantment, int level) {
		addUnsafeEnchantment(enchantment, level);
	}

	public void addUnsafeEnchantment(Enchantment enchantment, int level) {
		enchantments.put(enchantment, level);
	}

	public int getEnchantmentLevel(Enchantment enchantment) {
		return enchantments.getOrDefault(enchantment, 0);
	}
}
