/*
 * Fires Bukkit events straight at the plugin's listeners and checks that they change the events
 * only while Wasteland is active. Before start, the same death keeps its drop and the crafted
 * sword stays plain.
 */
package me.ZenneLix.wasteland;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.inventory.CraftItemEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.Test;

class WastelandEventsTest extends ServerTest {

	@Test
	void aDeathWhileActiveDropsNothingAndNoExperience() {
		// Before start the one bread drop is left alone.
		assertEquals(1, die().getDrops().size());
		command(player, "wasteland start");
		PlayerDeathEvent death = die();
		assertTrue(death.getDrops().isEmpty());
		assertEquals(0, death.getDroppedExp());
	}

	@Test
	void aWoodenSwordCraftedWhileActiveGetsKnockback() {
		assertEquals(0, craft(Material.WOODEN_SWORD).getEnchantmentLevel(Enchantment.KNOCKBACK));
		command(player, "wasteland start");
		assertEquals(1, craft(Material.WOODEN_SWORD).getEnchantmentLevel(Enchantment.KNOCKBACK));
		// Only the wooden sword is enchanted; other results keep no knockback.
		assertEquals(0, craft(Material.STONE_AXE).getEnchantmentLevel(Enchantment.KNOCKBACK));
	}

	private PlayerDeathEvent die() {
		// The drops list is a mutable ArrayList so a listener can empty it; 7 is the dropped
		// experience.
		return fire(new PlayerDeathEvent(player, new ArrayList<>(List.of(new ItemStack(Material.BREAD))), 7));
	}

	private ItemStack craft(Material result) {
		Inventory crafting = server.createInventory(null, 10, "Crafting");
		crafting.setItem(0, new ItemStack(result));
		fire(new CraftItemEvent(player, crafting, 0));
		// Slot 0 is read back after the event so the test sees what a listener did to the result.
		return crafting.getItem(0);
	}
}
