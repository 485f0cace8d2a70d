/*
 * Checks the potion effects the plugin gives from worn armour and held tools once the wasteland is
 * started. Each test dresses or arms the player through the inventory, runs 40 ticks, then reads
 * amplifiers through the inherited amplifier helper, where -1 means the effect is absent. Config
 * changes go through edit, which restarts the server, so they come before the start command.
 */
package me.ZenneLix.wasteland;

import static org.bukkit.potion.PotionEffectType.FAST_DIGGING;
import static org.bukkit.potion.PotionEffectType.INCREASE_DAMAGE;
import static org.bukkit.potion.PotionEffectType.SLOW;
import static org.bukkit.potion.PotionEffectType.SLOW_DIGGING;
import static org.bukkit.potion.PotionEffectType.SPEED;
import static org.bukkit.potion.PotionEffectType.WEAKNESS;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.junit.jupiter.api.Test;

class ArmorAndToolEffectsTest extends ServerTest {

	@Test
	void armourGivesTheSummedSpeedHasteAndStrength() {
		command(player, "wasteland start");
		wear("LEATHER");
		ticks(40);
		// 4 × 2 for leather + 2 × 0.5 for empty hands
		assertEquals(8, amplifier(SPEED));
		wear("DIAMOND");
		ticks(40);
		// With diamond, SPEED is gone and SLOW appears at 2, so a negative speed sum shows up as
		// slowness rather than as a low speed.
		assertEquals(-1, amplifier(SPEED));
		assertEquals(2, amplifier(SLOW));
		assertEquals(3, amplifier(INCREASE_DAMAGE));
		wear("GOLDEN");
		ticks(40);
		assertEquals(3, amplifier(FAST_DIGGING));
		assertEquals(0, amplifier(SPEED));
		assertEquals(-1, amplifier(SLOW));
		assertEquals(-1, amplifier(INCREASE_DAMAGE));
		// Passing null takes off every piece, so only the empty-hands bonus is left, and it shows
		// as SPEED 2.
		wear(null);
		ticks(40);
		assertEquals(-1, amplifier(FAST_DIGGING));
		assertEquals(2, amplifier(SPEED));
	}

	@Test
	void negativeHasteAndStrengthGiveMiningFatigueAndWeakness() throws Exception {
		// The text to replace must match the default file exactly, indentation included, or the
		// assertion inside edit fails.
		edit("armorEffects.yml", "iron:\n    speed: -0.25\n    haste: 0.0\n    strength: 0.0", "iron:\n    speed: -0.25\n    haste: -1.0\n    strength: -1.0");
		command(player, "wasteland start");
		wear("IRON");
		ticks(40);
		// An amplifier is the size of the sum minus one, as with speed. Four iron pieces at -1.0
		// each give a sum of -4, so SLOW_DIGGING and WEAKNESS come out at 3, and the positive
		// effects stay absent.
		assertEquals(3, amplifier(SLOW_DIGGING));
		assertEquals(3, amplifier(WEAKNESS));
		assertEquals(-1, amplifier(FAST_DIGGING));
		assertEquals(-1, amplifier(INCREASE_DAMAGE));
	}

	@Test
	void emptyHandsSpeedAndATwoHandedAxeTradesSpeedForStrength() {
		Player busy = server.addPlayer("Alex");
		busy.getInventory().setItemInMainHand(new ItemStack(Material.STICK));
		busy.getInventory().setItemInOffHand(new ItemStack(Material.STICK));
		command(player, "wasteland start");
		ticks(40);
		assertEquals(2, amplifier(SPEED));
		// With both hands filled, Alex gets SPEED 1, one below Steve's empty-handed 2.
		assertEquals(1, busy.getPotionEffect(SPEED).getAmplifier());
		player.getInventory().setItemInMainHand(new ItemStack(Material.DIAMOND_AXE));
		ticks(40);
		// A diamond axe in the main hand, with the off hand empty, drops SPEED to 0 and adds
		// strength at amplifier 1.
		assertEquals(0, amplifier(SPEED));
		assertEquals(1, amplifier(INCREASE_DAMAGE));
	}

	@Test
	void anAxeIsTwoHandedOnlyWhileTheOtherHandIsEmpty() {
		Player offAxe = server.addPlayer("Alex"), mixed = server.addPlayer("Bob");
		player.getInventory().setItemInMainHand(new ItemStack(Material.DIAMOND_AXE));
		player.getInventory().setItemInOffHand(new ItemStack(Material.STICK));
		offAxe.getInventory().setItemInOffHand(new ItemStack(Material.DIAMOND_AXE));
		mixed.getInventory().setItemInMainHand(new ItemStack(Material.STICK));
		mixed.getInventory().setItemInOffHand(new ItemStack(Material.DIAMOND_AXE));
		command(player, "wasteland start");
		ticks(40);
		// Steve's axe sits beside a stick, so it gives no strength. Alex's off-hand axe beside an
		// empty main hand still counts, and Bob's axe beside a stick does not.
		assertEquals(-1, amplifier(INCREASE_DAMAGE));
		assertEquals(0, amplifier(SPEED));
		assertEquals(1, offAxe.getPotionEffect(INCREASE_DAMAGE).getAmplifier());
		assertNull(mixed.getPotionEffect(INCREASE_DAMAGE));
	}

	//All four pieces of that material (LEATHER, GOLDEN, ...), or none for null
	private void wear(String material) {
		PlayerInventory inventory = player.getInventory();
		inventory.setHelmet(piece(material, "HELMET"));
		inventory.setChestplate(piece(material, "CHESTPLATE"));
		inventory.setLeggings(piece(material, "LEGGINGS"));
		inventory.setBoots(piece(material, "BOOTS"));
	}

	/**
	 * Joins material and slot into the enum name, so LEATHER and HELMET give LEATHER_HELMET.
	 * Material.valueOf throws on a name the enum lacks.
	 */
	private static ItemStack piece(String material, String slot) {
		return material == null ? null : new ItemStack(Material.valueOf(material + "_" + slot));
	}
}
