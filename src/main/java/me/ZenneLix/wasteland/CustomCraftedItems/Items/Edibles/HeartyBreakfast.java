/*
 * Adds a craftable food item that fully restores a player's health, hunger and saturation when
 * eaten. The constructor reads the on/off switch from the item config and, when both this item and
 * the custom item feature are enabled, builds the item and registers its shapeless recipe. The
 * consume handler recognises the item by comparing it with the stored stack, so the stack built
 * here is the reference for later checks.
 */
package me.ZenneLix.wasteland.CustomCraftedItems.Items.Edibles;

import java.util.ArrayList;
import java.util.List;

import me.ZenneLix.wasteland.CustomCraftedItems.CustomCraftedItemsMain;
import me.ZenneLix.wasteland.CustomCraftedItems.Items.CustomCraftedItemsConfig;
import me.ZenneLix.wasteland.Main;
import me.ZenneLix.wasteland.Wasteland;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.NamespacedKey;
import org.bukkit.attribute.Attribute;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerItemConsumeEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.ShapelessRecipe;
import org.bukkit.plugin.Plugin;

public class HeartyBreakfast implements Listener {

	public static boolean heartyBreakfastActive;
	/**
	 * Stays null unless the constructor ran with both switches on.
	 */
	public static ItemStack heartyBreakfast;
	
	public HeartyBreakfast(Plugin plugin) {
		heartyBreakfastActive = CustomCraftedItemsConfig.get().getBoolean("heartyBreakfast.active");
		if (heartyBreakfastActive&&CustomCraftedItemsMain.customCraftedItemsActive) {
			List<String> lore = new ArrayList<String>();
			lore.add(ChatColor.GREEN + "Eat this to get Max Health and Hunger");
			heartyBreakfast = Main.createItem(new ItemStack(Material.COOKED_BEEF), ChatColor.GOLD + "Hearty Breakfast", lore);
			heartyBreakfast.setAmount(1);
			// The enchantment becomes part of the item meta, which isSimilar compares, so plain
			// cooked beef does not match the stored stack.
			heartyBreakfast.addUnsafeEnchantment(Enchantment.PROTECTION_ENVIRONMENTAL, 1);
			// Nine ingredients, so the recipe needs every slot of a 3x3 crafting grid.
			ShapelessRecipe recipe = new ShapelessRecipe(new NamespacedKey(plugin, "hearty_breakfast"), heartyBreakfast).addIngredient(Material.COOKED_BEEF).addIngredient(Material.GOLDEN_APPLE).addIngredient(Material.GOLDEN_CARROT).addIngredient(Material.COOKED_PORKCHOP).addIngredient(Material.MUSHROOM_STEW).addIngredient(Material.BREAD).addIngredient(Material.BAKED_POTATO).addIngredient(Material.COOKIE).addIngredient(Material.SWEET_BERRIES);
			Bukkit.getServer().addRecipe(recipe);
		}
		// The listener is registered even when the item is disabled; onConsume checks the flags
		// itself on each event.
		Bukkit.getServer().getPluginManager().registerEvents(this, plugin);
	}
	
	/**
	 * Only adds a default, so a value already in the config wins; it must run before the
	 * constructor reads the key.
	 */
	public static void setupConfig() {
		CustomCraftedItemsConfig.get().addDefault("heartyBreakfast.active", true);
	}
	
	@EventHandler
	public void onConsume(PlayerItemConsumeEvent event) {
		// The global, feature and item switches must all be on; any one off skips the effect.
		if (!Wasteland.active||!CustomCraftedItemsMain.customCraftedItemsActive||!heartyBreakfastActive) {return;}
		if (event.isCancelled()) {return;}
		if (!event.getItem().isSimilar(heartyBreakfast)) {return;}
		final Player plr = event.getPlayer();
		// Heals to the player's current max health attribute rather than a fixed 20, so raised max
		// health is filled too.
		plr.setHealth(plr.getAttribute(Attribute.GENERIC_MAX_HEALTH).getValue());
		plr.setFoodLevel(20);
		plr.setSaturation(20);
	}
	
}
