/*
 * Shows the hearty breakfast recipe as a read-only 45-slot view, and sends the clicking player
 * back to the custom crafting menu from its return button. The constructor lays out the recipe
 * once and registers the listener; show only opens that shared inventory, so every player sees the
 * same instance.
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

public class HeartyBreakfastGUI implements Listener {
	
	private static Inventory heartyBreakfastRecipe;
	
	public HeartyBreakfastGUI(Plugin p) {
        heartyBreakfastRecipe = Bukkit.getServer().createInventory(null, 45, ChatColor.GOLD + "Hearty Breakfast Recipe");
        
        // With nine slots per row, 19 is row 2 column 1 and 25 is row 2 column 7, on either side
        // of the ingredient grid.
        heartyBreakfastRecipe.setItem(19, CustomCraftedItemsMainMenu.shapelessRecipe);
        
        heartyBreakfastRecipe.setItem(25, CustomCraftedItemsMainMenu.craftingTable);
        
        // Slots 12 to 14, 21 to 23 and 30 to 32 form a 3 by 3 block in columns 3 to 5; for
        // example, 21 is 2 times 9 plus 3.
        heartyBreakfastRecipe.setItem(12, new ItemStack(Material.COOKED_BEEF));
        heartyBreakfastRecipe.setItem(13, new ItemStack(Material.COOKED_PORKCHOP));
        heartyBreakfastRecipe.setItem(14, new ItemStack(Material.COOKIE));
        heartyBreakfastRecipe.setItem(21, new ItemStack(Material.SWEET_BERRIES));
        heartyBreakfastRecipe.setItem(22, new ItemStack(Material.BREAD));
        heartyBreakfastRecipe.setItem(23, new ItemStack(Material.BAKED_POTATO));
        heartyBreakfastRecipe.setItem(30, new ItemStack(Material.MUSHROOM_STEW));
        heartyBreakfastRecipe.setItem(31, new ItemStack(Material.GOLDEN_APPLE));
        heartyBreakfastRecipe.setItem(32, new ItemStack(Material.GOLDEN_CARROT));
        
        // 44 is the last slot of five rows of nine, the bottom-right corner.
        heartyBreakfastRecipe.setItem(44, CustomCraftedItemsMainMenu.returnMainMenuButton);
        
        Bukkit.getServer().getPluginManager().registerEvents(this, p);
	}
	
	public static void show(Player plr) {
    	plr.openInventory(heartyBreakfastRecipe);
    }

	@EventHandler
	public void onInventoryClick(InventoryClickEvent event) {
		if (!event.getInventory().equals(heartyBreakfastRecipe))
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
