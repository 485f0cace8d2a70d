/*
 * Covers damage and fire from the surroundings, with extra players placed by at on the same row at
 * x 10 or 20. Water at the feet hurts and keeps hurting for a while after the player leaves it,
 * rain hurts under open sky, and sunburn sets players burning for 100 ticks. Each test compares
 * health or fire ticks between players standing in different conditions.
 */
package me.ZenneLix.wasteland;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Biome;
import org.bukkit.entity.Boat;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.inventory.meta.ItemMeta;
import org.junit.jupiter.api.Test;

class EnvironmentalEffectsTest extends ServerTest {

	@Test
	void standingInWaterHurtsAndFor5sAfterButNotInABoat() {
		Player rower = at("Alex", world, 10);
		// Making Alex a passenger in the boat keeps his water at x 10 from hurting him.
		world.spawn(rower.getLocation(), Boat.class).addPassenger(rower);
		world.getBlockAt(0, 64, 0).setType(Material.WATER);
		world.getBlockAt(10, 64, 0).setType(Material.WATER);
		command(player, "wasteland start");
		ticks(40);
		assertTrue(player.getHealth() < 20);
		world.getBlockAt(0, 64, 0).setType(Material.AIR);
		ticks(60);
		double fourSecondsOut = player.getHealth();
		ticks(20);
		// Between 60 and 80 ticks after leaving the water, health is still falling, which matches
		// the five-second tail in the test name.
		assertTrue(player.getHealth() < fourSecondsOut);
		ticks(20);
		double gone = player.getHealth();
		ticks(100);
		// Within another 20 ticks the damage has stopped for good.
		assertEquals(gone, player.getHealth());
		assertEquals(20, rower.getHealth());
	}

	@Test
	void aPoisonShorterThanASecondWearsOff() throws Exception {
		// The lingering effect is cut to 10 ticks, and it still wears off within 40 ticks after
		// leaving the water.
		edit("environmentalEffects.yml", "ticks: 100", "ticks: 10");
		world.getBlockAt(0, 64, 0).setType(Material.WATER);
		command(player, "wasteland start");
		ticks(40);
		assertTrue(player.getHealth() < 20);
		world.getBlockAt(0, 64, 0).setType(Material.AIR);
		ticks(40);
		double gone = player.getHealth();
		ticks(100);
		assertEquals(gone, player.getHealth());
	}

	@Test
	void rainHurtsOnlyUnderOpenSkyOutsideADesert() {
		Player desert = at("Alex", world, 10), roofed = at("Bob", world, 20);
		world.setBiome(10, 0, Biome.DESERT);
		// Alex's column at x 10 becomes desert, and cobblestone at y 70 puts a roof over Bob.
		world.getBlockAt(20, 70, 0).setType(Material.COBBLESTONE);
		world.setStorm(true);
		command(player, "wasteland start");
		ticks(40);
		assertTrue(player.getHealth() < 20);
		assertEquals(20, desert.getHealth());
		assertEquals(20, roofed.getHealth());
	}

	@Test
	void sunburnByDayUnderOpenSkyAndInTheNetherWithoutFourHeatInsulatedPieces() {
		World nether = server.getWorld("world_nether");
		Player insulated = at("Alex", nether, 0), partly = at("Bob", nether, 10), bare = at("Carl", nether, 20);
		insulate(insulated);
		insulate(partly);
		// Bob keeps three insulated pieces but wears plain iron boots, and three pieces are not
		// enough.
		partly.getInventory().setBoots(new ItemStack(Material.IRON_BOOTS));
		command(player, "wasteland start");
		ticks(1);
		// One tick after start, each player who is not protected is burning for exactly 100 ticks.
		assertEquals(100, player.getFireTicks());
		assertEquals(0, insulated.getFireTicks());
		assertEquals(100, partly.getFireTicks());
		assertEquals(100, bare.getFireTicks());
	}

	@Test
	void noSunburnAtNightUnderARoofInRainOrInWater() {
		Player roofed = at("Alex", world, 10), swimmer = at("Bob", world, 20);
		// Cobblestone two blocks above Alex's feet is enough of a roof.
		world.getBlockAt(10, 66, 0).setType(Material.COBBLESTONE);
		world.getBlockAt(20, 64, 0).setType(Material.WATER);
		command(player, "wasteland start");
		ticks(1);
		assertEquals(100, player.getFireTicks());
		assertEquals(0, roofed.getFireTicks());
		assertEquals(0, swimmer.getFireTicks());
		// Each case should stop sunburn: the start of night at 13000, the late night time 22990,
		// and a storm at time 0.
		for (Runnable change : List.<Runnable>of(() -> world.setTime(13000), () -> world.setTime(22990), () -> {
			world.setTime(0);
			world.setStorm(true);
		})) {
			change.run();
			player.setFireTicks(0);
			ticks(10);
			// Fire is cleared before each case, so any new burn in the 10 ticks would show.
			assertEquals(0, player.getFireTicks());
		}
	}

	private Player at(String name, World in, int x) {
		Player other = server.addPlayer(name);
		other.teleport(new Location(in, x, 64, 0));
		return other;
	}

	private static void insulate(Player wearer) {
		PlayerInventory inventory = wearer.getInventory();
		inventory.setHelmet(insulated(Material.IRON_HELMET));
		inventory.setChestplate(insulated(Material.IRON_CHESTPLATE));
		inventory.setLeggings(insulated(Material.IRON_LEGGINGS));
		inventory.setBoots(insulated(Material.IRON_BOOTS));
	}

	private static ItemStack insulated(Material type) {
		ItemStack item = new ItemStack(type);
		ItemMeta meta = item.getItemMeta();
		meta.setLore(List.of(ChatColor.GOLD + "Heat Insulation"));
		item.setItemMeta(meta);
		return item;
	}
}
