/*
 * Drives the enchant menu. The enchant command opens a chest titled Wasteland Enchants, and a
 * click on slot 10 adds heat insulation to the armour piece in the main hand. A success is
 * recorded as a gold lore line, costs 30 levels and plays the anvil sound. A failure sends a red
 * message and changes neither the level nor the lore. Both the per-enchant switch and the
 * whole-feature switch are read at start.
 */
package me.ZenneLix.wasteland;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.junit.jupiter.api.Test;

class EnchantMenuTest extends ServerTest {

	private static final String HEAT = ChatColor.GOLD + "Heat Insulation";

	@Test
	void heatInsulationIsAddedForThirtyLevels() {
		command(player, "wasteland start");
		command(player, "wasteland enchant");
		assertEquals("Wasteland Enchants", player.getOpenInventory().getTitle());
		hold(new ItemStack(Material.DIAMOND_CHESTPLATE), 31);
		// The 30-level cost leaves 1 of the 31 levels, and the click event comes back cancelled.
		assertTrue(clickHeatInsulation().isCancelled());
		assertEquals(List.of(HEAT), lore());
		assertEquals(1, player.getLevel());
		assertEquals(List.of(Sound.BLOCK_ANVIL_USE), player.getSounds());

		// lore already on the piece is kept
		ItemStack boots = new ItemStack(Material.IRON_BOOTS);
		ItemMeta meta = boots.getItemMeta();
		meta.setLore(List.of("Sturdy"));
		boots.setItemMeta(meta);
		hold(boots, 30);
		clickHeatInsulation();
		// The heat line is added after the existing lore. Exactly 30 levels is enough and leaves
		// 0.
		assertEquals(List.of("Sturdy", HEAT), lore());
		assertEquals(0, player.getLevel());
	}

	@Test
	void noArmourTooFewLevelsOrAlreadyInsulatedChangeNothing() {
		command(player, "wasteland start");
		command(player, "wasteland enchant");
		hold(new ItemStack(Material.STICK), 30);
		clickHeatInsulation();
		assertEquals(ChatColor.RED + "Hold the Armor Piece in your hand!", lastMessage());
		assertEquals(30, player.getLevel());

		hold(new ItemStack(Material.DIAMOND_HELMET), 29);
		clickHeatInsulation();
		// 29 levels is one short of the cost.
		assertEquals(ChatColor.RED + "You do not have enough experience!", lastMessage());
		assertNull(lore());
		assertEquals(29, player.getLevel());

		player.setLevel(60);
		clickHeatInsulation();
		clickHeatInsulation();
		// A second click on an insulated piece charges nothing, so 60 drops to 30 only once.
		assertEquals(ChatColor.RED + "This Armor Piece already has " + HEAT + "!", lastMessage());
		assertEquals(List.of(HEAT), lore());
		assertEquals(30, player.getLevel());
	}

	@Test
	void turnedOffInTheConfig() throws Exception {
		edit("customEnchants.yml", "heatInsulation:\n  active: true", "heatInsulation:\n  active: false");
		command(player, "wasteland start");
		command(player, "wasteland enchant");
		// A disabled enchant shows a BARRIER in slot 10.
		assertEquals(Material.BARRIER, player.getOpenInventory().getItem(10).getType());
		hold(new ItemStack(Material.DIAMOND_CHESTPLATE), 30);
		clickHeatInsulation();
		assertEquals(ChatColor.RED + "This Enchant is Disabled!", lastMessage());
		assertNull(lore());
		assertEquals(30, player.getLevel());

		edit("config.yml", "customEnchants:\n  active: true", "customEnchants:\n  active: false");
		command(player, "wasteland start");
		command(player, "wasteland enchant");
		assertEquals(ChatColor.RED + "Custom Enchants Disabled", lastMessage());
		// With the whole feature off, the command sends a message and no menu opens at all.
		assertNull(player.getOpenInventory());
	}

	private void hold(ItemStack item, int level) {
		player.getInventory().setItemInMainHand(item);
		player.setLevel(level);
	}

	private InventoryClickEvent clickHeatInsulation() {
		return fire(new InventoryClickEvent(player, player.getOpenInventory(), 10));
	}

	private List<String> lore() {
		return player.getInventory().getItemInMainHand().getItemMeta().getLore();
	}
}
