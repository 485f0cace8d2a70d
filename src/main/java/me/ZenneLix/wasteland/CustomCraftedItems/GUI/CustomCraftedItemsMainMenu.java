/*
 * Builds one shared 54-slot menu listing the custom crafted items, and opens the matching recipe
 * view when a player clicks one. The constructor creates the shared icon stacks, fills slots 0 to
 * 5 from each item's active flag, and registers the click listener. The recipe views read the
 * public icon fields when they are built, so this menu has to be constructed before them. Slot
 * contents are decided once, at construction, so later flag changes do not show until the menu is
 * built again.
 */
package me.ZenneLix.wasteland.CustomCraftedItems.GUI;

import me.ZenneLix.wasteland.CustomCraftedItems.CustomCraftedItemsMain;
import me.ZenneLix.wasteland.CustomCraftedItems.GUI.ItemSpecfic.Edibles.HeartyBreakfastGUI;
import me.ZenneLix.wasteland.CustomCraftedItems.GUI.ItemSpecfic.Edibles.LightlyEnchantedAppleGUI;
import me.ZenneLix.wasteland.CustomCraftedItems.GUI.ItemSpecfic.Explosives.AirStrikeGUI;
import me.ZenneLix.wasteland.CustomCraftedItems.GUI.ItemSpecfic.Explosives.GrenadeGUI;
import me.ZenneLix.wasteland.CustomCraftedItems.GUI.ItemSpecfic.Explosives.ImpactGrenadeGUI;
import me.ZenneLix.wasteland.CustomCraftedItems.GUI.ItemSpecfic.Medical.LegSupportGUI;
import me.ZenneLix.wasteland.CustomCraftedItems.Items.Edibles.HeartyBreakfast;
import me.ZenneLix.wasteland.CustomCraftedItems.Items.Edibles.LightlyEnchantedApple;
import me.ZenneLix.wasteland.CustomCraftedItems.Items.Explosives.AirStrike;
import me.ZenneLix.wasteland.CustomCraftedItems.Items.Explosives.Grenade;
import me.ZenneLix.wasteland.CustomCraftedItems.Items.Explosives.ImpactGrenade;
import me.ZenneLix.wasteland.CustomCraftedItems.Items.Medical.LegSupport;
import me.ZenneLix.wasteland.Effects.InjuryEffects.BrokenLeg;
import me.ZenneLix.wasteland.Main;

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

public class CustomCraftedItemsMainMenu implements Listener {
	/**
	 * Placeholder for a slot whose item is off; clicks are matched with isSimilar, so it has to
	 * stay distinct from every item icon.
	 */
	private static ItemStack disabled;
	/**
	 * Shared with the recipe views, which place these same stacks and compare clicks against
	 * returnMainMenuButton.
	 */
	public static ItemStack shapedRecipe, shapelessRecipe, craftingTable, furnace, 
										returnMainMenuButton;
	
	private static Inventory craftingMainMenu;

	public CustomCraftedItemsMainMenu(Plugin p) {
        // A null holder and 54 slots give a six-row chest view that belongs to no block.
        craftingMainMenu = Bukkit.getServer().createInventory(null, 54, "Custom Crafting Recipes");
		createItems();
		setItems();
		Bukkit.getServer().getPluginManager().registerEvents(this, p);
	}
	
	public static void show(Player plr) {
    	plr.openInventory(craftingMainMenu);
    }
	
	private void createItems() {
		disabled = Main.createItem(new ItemStack(Material.BARRIER), ChatColor.RED + "This Item is Disabled!", null);
		
		shapedRecipe = Main.createItem(new ItemStack(Material.PAPER), ChatColor.GREEN + "Shaped Recipe", null);
		shapelessRecipe = Main.createItem(new ItemStack(Material.PAPER), ChatColor.GREEN + "Shapeless Recipe", null);
		craftingTable = Main.createItem(new ItemStack(Material.CRAFTING_TABLE), ChatColor.GOLD + "Crafting Table Recipe", null);
		furnace = Main.createItem(new ItemStack(Material.FURNACE), ChatColor.GOLD + "Furnace Recipe", null);
		
		returnMainMenuButton = Main.createItem(new ItemStack(Material.RED_WOOL), ChatColor.RED + "Return to Main Menu", null);
	}
	
	/**
	 * Each of slots 0 to 4 needs both the item's own flag and the master flag, while slot 5
	 * depends only on the broken leg injury flag.
	 */
	private void setItems() {
		
		if (ImpactGrenade.impactGrenadeActive && CustomCraftedItemsMain.customCraftedItemsActive) {
			craftingMainMenu.setItem(0, ImpactGrenade.impactGrenade);
		} else {
			craftingMainMenu.setItem(0, disabled);
		}
		
		
		if (Grenade.grenadeActive && CustomCraftedItemsMain.customCraftedItemsActive) {
			craftingMainMenu.setItem(1, Grenade.grenade);
		} else {
			craftingMainMenu.setItem(1, disabled);
		}
		
		
		if (AirStrike.airStrikeActive && CustomCraftedItemsMain.customCraftedItemsActive) {
			craftingMainMenu.setItem(2, AirStrike.airStrike);
		} else {
			craftingMainMenu.setItem(2, disabled);
		}
		
		
		if (LightlyEnchantedApple.lightlyEnchantedAppleActive && CustomCraftedItemsMain.customCraftedItemsActive) {
			craftingMainMenu.setItem(3, LightlyEnchantedApple.lightlyEnchantedApple);
		 } else {
			 craftingMainMenu.setItem(3, disabled);
		 }
		
		
		if (HeartyBreakfast.heartyBreakfastActive && CustomCraftedItemsMain.customCraftedItemsActive) {
			craftingMainMenu.setItem(4, HeartyBreakfast.heartyBreakfast);
		 } else {
			 craftingMainMenu.setItem(4, disabled);
		 }
		
		
		if (BrokenLeg.brokenLegActive) {
			craftingMainMenu.setItem(5, LegSupport.legSupport);
		 } else {
			 craftingMainMenu.setItem(5, disabled);
		 }
		
	}
	
	
	@EventHandler
	public void inventoryClick(InventoryClickEvent event) {
		// getInventory returns the top inventory of the view, so clicks in the player's own
		// inventory while this menu is open also pass this check and are cancelled below.
		if (!event.getInventory().equals(craftingMainMenu))
			return;
		
		// Cancelling before any other check keeps every icon from being taken out, even on clicks
		// that do nothing further.
		event.setCancelled(true);
		
		if (event.getCurrentItem() == null)
			return;
		
		if (!(event.getWhoClicked() instanceof Player))
			return;
		
		final Player plr = (Player) event.getWhoClicked();
		
		// Checked first so that a disabled slot shows the message; isSimilar ignores stack size,
		// so an icon matches whatever its amount.
		if (event.getCurrentItem().isSimilar(disabled)) {
			plr.sendMessage(ChatColor.RED + "This Item is Disabled!");
			return;
		}
		
		
		// Explosives
		
		else if (event.getCurrentItem().isSimilar(ImpactGrenade.impactGrenade)) {
			ImpactGrenadeGUI.show(plr);
			return;
		}
		
		else if (event.getCurrentItem().isSimilar(Grenade.grenade)) {
			GrenadeGUI.show(plr);
			return;
		}
		
		else if (event.getCurrentItem().isSimilar(AirStrike.airStrike)) {
			AirStrikeGUI.show(plr);
			return;
		} 
		
		// Edibles
		
		else if (event.getCurrentItem().isSimilar(LightlyEnchantedApple.lightlyEnchantedApple)) {
			LightlyEnchantedAppleGUI.show(plr);
			return;
		}
		
		else if (event.getCurrentItem().isSimilar(HeartyBreakfast.heartyBreakfast)) {
			HeartyBreakfastGUI.show(plr);
			return;
		}
		
		// Injuries
		
		else if (event.getCurrentItem().isSimilar(LegSupport.legSupport)) {
			LegSupportGUI.show(plr);
			return;
		}
	}
}
