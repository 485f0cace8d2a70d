/*
 * Checks the recipes menu opened by the recipes command, and the six recipes registered under the
 * plugin's namespace. Menu slots 0 to 5 hold the crafted results in a fixed order. Clicking one
 * opens its recipe page, and slot 44 on that page goes back to the same menu instance. shaped
 * flattens each registered shape into a grid, row by row, and compares it with the expected
 * materials.
 */
package me.ZenneLix.wasteland;

import static org.bukkit.Material.*;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.NamespacedKey;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.ShapedRecipe;
import org.bukkit.inventory.ShapelessRecipe;
import org.junit.jupiter.api.Test;

class RecipeMenuTest extends ServerTest {

	@Test
	void eachItemOpensItsRecipePageAndItsLastSlotComesBack() {
		command(player, "wasteland start");
		command(player, "wasteland recipes");
		Inventory menu = player.getOpenInventory();
		assertEquals("Custom Crafting Recipes", menu.getTitle());
		List<String> keys = List.of("impactgrenade", "grenade", "air_strike", "lightly_enchanted_apple", "hearty_breakfast", "leg_support");
		List<String> pages = List.of(ChatColor.RED + "Impact Grenade Recipe", ChatColor.RED + "Grenade Recipe", ChatColor.RED + "Air Strike Recipe",
				ChatColor.GREEN + "Lightly Enchanted Apple Recipe", ChatColor.GOLD + "Hearty Breakfast Recipe", ChatColor.GREEN + "Leg Support Recipe");
		for (int slot = 0; slot < 6; slot++) {
			// isSimilar also compares name and lore, so each slot must hold the plugin's own
			// result item, not just the same material.
			assertTrue(menu.getItem(slot).isSimilar(crafted(keys.get(slot))), keys.get(slot));
			fire(new InventoryClickEvent(player, menu, slot));
			Inventory page = player.getOpenInventory();
			assertEquals(pages.get(slot), page.getTitle());
			fire(new InventoryClickEvent(player, page, 44));
			// assertSame checks that the back slot reopens the very menu object, not a rebuilt
			// copy.
			assertSame(menu, player.getOpenInventory());
		}
	}

	@Test
	void aTurnedOffItemIsABarrier() throws Exception {
		edit("customCraftedItems.yml", "grenade:\n  active: true", "grenade:\n  active: false");
		command(player, "wasteland start");
		command(player, "wasteland recipes");
		Inventory menu = player.getOpenInventory();
		// The disabled grenade shows as a BARRIER in slot 1. Clicking it sends a message and
		// leaves the menu open.
		assertEquals(BARRIER, menu.getItem(1).getType());
		fire(new InventoryClickEvent(player, menu, 1));
		assertEquals(ChatColor.RED + "This Item is Disabled!", lastMessage());
		assertSame(menu, player.getOpenInventory());
	}

	@Test
	void theSixRecipesAreRegistered() {
		// The impact grenade recipe makes 8 snowballs from eight snowballs around one TNT.
		shaped("impactgrenade", SNOWBALL, 8, ChatColor.RED + "Impact Grenade",
				SNOWBALL, SNOWBALL, SNOWBALL, SNOWBALL, TNT, SNOWBALL, SNOWBALL, SNOWBALL, SNOWBALL);
		shaped("grenade", TNT, 1, ChatColor.RED + "Grenade",
				COBBLESTONE, IRON_INGOT, COBBLESTONE, COBBLESTONE, TNT, COBBLESTONE, COBBLESTONE, COBBLESTONE, COBBLESTONE);
		shaped("air_strike", TNT, 1, ChatColor.RED + "Air Strike", TNT, TNT, TNT, TNT, FIREWORK_ROCKET, TNT, TNT, TNT, TNT);
		shaped("lightly_enchanted_apple", APPLE, 1, ChatColor.GREEN + "Lightly Enchanted Apple",
				GOLD_NUGGET, GOLD_NUGGET, GOLD_NUGGET, GOLD_NUGGET, APPLE, GOLD_NUGGET, GOLD_NUGGET, GOLD_NUGGET, GOLD_NUGGET);
		// AIR marks the blank cells, so the leg support is a plus of iron ingots around a stick.
		shaped("leg_support", STICK, 1, ChatColor.GREEN + "Leg Support", AIR, IRON_INGOT, AIR, IRON_INGOT, STICK, IRON_INGOT, AIR, IRON_INGOT, AIR);
		ShapelessRecipe breakfast = (ShapelessRecipe) server.getRecipe(new NamespacedKey(plugin, "hearty_breakfast"));
		result(breakfast.getResult(), COOKED_BEEF, 1, ChatColor.GOLD + "Hearty Breakfast");
		// The shapeless breakfast takes nine ingredients, and the set check shows they are nine
		// different foods.
		assertEquals(9, breakfast.getIngredientList().size());
		assertEquals(Set.of(COOKED_BEEF, GOLDEN_APPLE, GOLDEN_CARROT, COOKED_PORKCHOP, MUSHROOM_STEW, BREAD, BAKED_POTATO, COOKIE, SWEET_BERRIES),
				Set.copyOf(breakfast.getIngredientList()));
	}

	// The grid row by row, AIR where the shape has a blank
	private void shaped(String key, Material type, int amount, String name, Material... grid) {
		ShapedRecipe recipe = (ShapedRecipe) server.getRecipe(new NamespacedKey(plugin, key));
		result(recipe.getResult(), type, amount, name);
		List<Material> cells = new ArrayList<>();
		for (String row : recipe.getShape()) {
			// A shape character with no entry in the ingredient map becomes AIR. A shape with
			// fewer cells than the given grid fails the comparison below.
			row.chars().forEach(c -> cells.add(recipe.getIngredientMap().getOrDefault((char) c, AIR)));
		}
		assertEquals(List.of(grid), cells, key);
	}

	private static void result(ItemStack item, Material type, int amount, String name) {
		assertEquals(type, item.getType(), name);
		assertEquals(amount, item.getAmount(), name);
		// The display name is compared with its colour code included.
		assertEquals(name, item.getItemMeta().getDisplayName());
	}
}
