/*
 * Checks the YAML files the plugin writes on its first enable, and that values changed with edit
 * take effect once the server restarts. The files persist in the data folder, so each edit carries
 * over into every later start.
 */
package me.ZenneLix.wasteland;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.io.File;
import java.nio.file.Files;
import java.util.Map;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.NamespacedKey;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.Test;
import org.yaml.snakeyaml.Yaml;

class ConfigFilesTest extends ServerTest {

	@Test
	void theFirstStartWritesEveryDefault() throws Exception {
		// Expected number of leaf values in each file. countValues counts the leaves of nested
		// sections, so a section a holding b: 1 and c: 2 counts 2.
		Map<String, Integer> defaults = Map.of("config.yml", 11, "customEnchants.yml", 2, "customCraftedItems.yml", 18, "armorEffects.yml", 72,
				"toolEffects.yml", 17, "mobEffects.yml", 11, "environmentalEffects.yml", 6, "injuryEffects.yml", 3);
		for (Map.Entry<String, Integer> file : defaults.entrySet()) {
			Object values = new Yaml().load(Files.readString(new File(plugin.getDataFolder(), file.getKey()).toPath()));
			assertEquals(file.getValue(), countValues(values), file.getKey());
		}
	}

	@Test
	void anEditedValueIsInForceAtTheNextStart() throws Exception {
		assertNotNull(server.getRecipe(new NamespacedKey(plugin, "grenade")));
		edit("customCraftedItems.yml", "grenade:\n  active: true", "grenade:\n  active: false");
		// With grenade set inactive, no grenade recipe is registered.
		assertNull(server.getRecipe(new NamespacedKey(plugin, "grenade")));
		edit("customEnchants.yml", "levelCost: 30", "levelCost: 5");
		// The grenade stays off after a second restart made for an unrelated edit, because the
		// edited file is still in the data folder.
		assertNull(server.getRecipe(new NamespacedKey(plugin, "grenade")));

		command(player, "wasteland start");
		player.getInventory().setItemInMainHand(new ItemStack(Material.DIAMOND_CHESTPLATE));
		player.setLevel(5);
		command(player, "wasteland enchant");
		fire(new InventoryClickEvent(player, player.getOpenInventory(), 10));
		// After the edit, five levels pay for heat insulation and leave 0.
		assertEquals(0, player.getLevel());
		assertEquals(ChatColor.GOLD + "Heat Insulation", player.getInventory().getItemInMainHand().getItemMeta().getLore().get(0));
	}

	private static int countValues(Object section) {
		// Recurses into nested maps. Any value that is not a map, a list included, counts as one.
		return section instanceof Map<?, ?> map ? map.values().stream().mapToInt(ConfigFilesTest::countValues).sum() : 1;
	}
}
