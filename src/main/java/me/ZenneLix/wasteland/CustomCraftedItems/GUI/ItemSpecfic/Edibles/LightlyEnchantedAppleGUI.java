/*
 * Shows the lightly enchanted apple recipe, an apple ringed by eight gold nuggets, as a read-only
 * 45-slot view, and returns the clicking player to the custom crafting menu from its button. The
 * shared icons come from the main menu's static fields, so that menu has to be constructed first.
 */
package me.ZenneLix.wasteland.CustomCraftedItems.GUI.ItemSpecfic.Edibles;

import me.ZenneLix.wasteland.CustomCraftedItems.GUI.CustomCraftedItemsMainMenu;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.Plugin;

public class LightlyEnchantedAppleGUI implements Listener {
	
	private static Inventory lightlyEnchantedAppleRecipe;
	
	public LightlyEnchantedAppleGUI(Plugin p) {
        lightlyEnchantedAppleRecipe = Bukkit.getServer().createInventory(null, 45, ChatColor.GREEN + "Lightly Enchanted Apple Recipe");

        // Uses the shaped icon where the breakfast view uses the shapeless one; both views put it
        // in slot 19 and the crafting table in slot 25.
        lightlyEnchantedAppleRecipe.setItem(19, CustomCraftedItemsMainMenu.shapedRecipe);
        
        lightlyEnchantedAppleRecipe.setItem(25, CustomCraftedItemsMainMenu.craftingTable);

        lightlyEnchantedAppleRecipe.setItem(12, new ItemStack(Material.GOLD_NUGGET));
        lightlyEnchantedAppleRecipe.setItem(13, new ItemStack(Material.GOLD_NUGGET));
        lightlyEnchantedAppleRecipe.setItem(14, new ItemStack(Material.GOLD_NUGGET));
        lightlyEnchantedAppleRecipe.setItem(21, new ItemStack(Material.GOLD_NUGGET));
        // Slot 22 is the centre of the 3 by 3 grid, row 2 column 4, so the apple sits in the
        // middle with a nugget in each of the other eight cells.
        lightlyEnchantedAppleRecipe.setItem(22, new ItemStack(Material.APPLE));
        lightlyEnchantedAppleRecipe.setItem(23, new ItemStack(Material.GOLD_NUGGET));
        lightlyEnchantedAppleRecipe.setItem(30, new ItemStack(Material.GOLD_NUGGET));
        lightlyEnchantedAppleRecipe.setItem(31, new ItemStack(Material.GOLD_NUGGET));
        lightlyEnchantedAppleRecipe.setItem(32, new ItemStack(Material.GOLD_NUGGET));
        
        lightlyEnchantedAppleRecipe.setItem(44, CustomCraftedItemsMainMenu.returnMainMenuButton);
        
        Bukkit.getServer().getPluginManager().registerEvents(this, p);
	}
	
	public static void show(Player plr) {
    	plr.openInventory(lightlyEnchantedAppleRecipe);
    }

	@EventHandler
	public void onInventoryClick(InventoryClickEvent event) {
		// Clicks in any other inventory are left alone. Every click in this view, including in the
		// player's own lower inventory, is cancelled so that nothing can be moved.
		if (!event.getInventory().equals(lightlyEnchantedAppleRecipe))
			return;
		
		event.setCancelled(true);
		
		if (event.getCurrentItem() == null)
			return;
		
		if (!(event.getWhoClicked() instanceof Player))
			return;
		
		final Player plr = (Player) event.getWhoClicked();
		
		if (event.getCurrentItem().isSimilar(CustomCraftedItemsMainMenu.returnMainMenuButton)) {
			CustomCraftedItemsMainMenu.show(plr);
			return;
		}
	}
}
