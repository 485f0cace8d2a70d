/*
 * Builds a fixed 5-row chest view that shows the leg support crafting layout, and handles clicks
 * in it. The constructor fills one shared static inventory and registers this listener, so show
 * only works after the constructor has run. Every click inside the view is cancelled so items
 * cannot be taken out, and only the return button reacts, by opening the main menu.
 */
package me.ZenneLix.wasteland.CustomCraftedItems.GUI.ItemSpecfic.Medical;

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

public class LegSupportGUI implements Listener {

	/**
	 * One inventory is shared by every viewer and is replaced each time the constructor runs.
	 */
	private static Inventory legSupportRecipe;
	
	public LegSupportGUI(Plugin plugin) {
		// Slot index is row*9+column, so 9*5 gives 45 slots, numbered 0 to 44.
		legSupportRecipe = Bukkit.getServer().createInventory(null, 9*5, ChatColor.GREEN + "Leg Support Recipe");
		legSupportRecipe.setItem(9*2+1, CustomCraftedItemsMainMenu.shapedRecipe);
		legSupportRecipe.setItem(9*2+7, CustomCraftedItemsMainMenu.craftingTable);
		// The four iron ingots sit at slots 13, 21, 23 and 31, directly above, left of, right of
		// and below the stick at slot 22.
		legSupportRecipe.setItem(9*1+4, new ItemStack(Material.IRON_INGOT));
		legSupportRecipe.setItem(9*2+3, new ItemStack(Material.IRON_INGOT));
		legSupportRecipe.setItem(9*2+4, new ItemStack(Material.STICK));
		legSupportRecipe.setItem(9*2+5, new ItemStack(Material.IRON_INGOT));
		legSupportRecipe.setItem(9*3+4, new ItemStack(Material.IRON_INGOT));
		// 9*5-1 is 44, the bottom-right slot.
		legSupportRecipe.setItem(9*5-1, CustomCraftedItemsMainMenu.returnMainMenuButton);
		Bukkit.getServer().getPluginManager().registerEvents(this, plugin);
	}

	public static void show(Player plr) {
		plr.openInventory(legSupportRecipe);
	}
	
	@EventHandler
	public void onInventoryClick(InventoryClickEvent event) {
		// Compared with equals against the shared inventory, so clicks in other menus are ignored.
		if (!event.getInventory().equals(legSupportRecipe)) {return;}
		// Cancelled before the null check so even clicks on empty slots cannot place items into
		// the view.
		event.setCancelled(true);
		if (event.getCurrentItem() == null) {return;}
		if (!(event.getWhoClicked() instanceof Player)) {return;}
		Player plr = (Player) event.getWhoClicked();
		if (event.getCurrentItem().isSimilar(CustomCraftedItemsMainMenu.returnMainMenuButton)) {
			CustomCraftedItemsMainMenu.show(plr);
			return;
		}
	}
	
}
