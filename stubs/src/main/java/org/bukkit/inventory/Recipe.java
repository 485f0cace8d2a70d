// Stand-in for the Bukkit API and the Minecraft server (neither is served here): only what the Wasteland plugin calls.
package org.bukkit.inventory;

import org.bukkit.NamespacedKey;

public abstract class Recipe {

	private final NamespacedKey key;
	private final ItemStack result;

	protected Recipe(NamespacedKey key, ItemStack result) {
		this.key = key;
		this.result = new ItemStack(result);
	}

	public NamespacedKey getKey() {
		return key;
	}

	public ItemStack getResult() {
		return new ItemStack(result);
	}
}
