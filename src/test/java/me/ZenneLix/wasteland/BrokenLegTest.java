/*
 * Follows a broken leg from a fall to its cure. Only after start does a FALL damage event break
 * the leg, and the break lowers SPEED by one. Right-clicking with a leg support mends the leg and
 * uses up one support.
 */
package me.ZenneLix.wasteland;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import org.bukkit.ChatColor;
import org.bukkit.event.block.Action;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.EntityDamageEvent.DamageCause;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.EquipmentSlot;
import org.bukkit.inventory.ItemStack;
import org.bukkit.potion.PotionEffectType;
import org.junit.jupiter.api.Test;

class BrokenLegTest extends ServerTest {

	@Test
	void aHardFallBreaksALegAndTheLegSupportMendsIt() {
		ItemStack supports = crafted("leg_support");
		supports.setAmount(2);
		player.getInventory().setItemInMainHand(supports);
		// Before the start command, a heavy fall sends no message at all.
		fire(new EntityDamageEvent(player, DamageCause.FALL, 20));
		assertNull(lastMessage());
		command(player, "wasteland start");
		ticks(40);
		int speed = amplifier(PotionEffectType.SPEED);
		// Projectile damage leaves the start message as the last one, so only FALL damage breaks a
		// leg.
		fire(new EntityDamageEvent(player, DamageCause.PROJECTILE, 20));
		assertEquals(ChatColor.GREEN + "Wasteland Active!", lastMessage());

		fire(new EntityDamageEvent(player, DamageCause.FALL, 20));
		assertEquals(ChatColor.RED + "You Broke your Leg!", lastMessage());
		ticks(40);
		assertEquals(speed - 1, amplifier(PotionEffectType.SPEED));

		// Right-clicking with the stack of two supports mends the leg and takes one of them.
		rightClick();
		assertEquals(ChatColor.GREEN + "Your Leg is no longer broken!", lastMessage());
		assertEquals(1, player.getInventory().getItemInMainHand().getAmount());
		ticks(40);
		assertEquals(speed, amplifier(PotionEffectType.SPEED));

		// On a leg that is not broken, the support is kept, so the count stays at 1.
		rightClick();
		assertEquals(ChatColor.GREEN + "Your Leg is not broken!", lastMessage());
		assertEquals(1, player.getInventory().getItemInMainHand().getAmount());
	}

	private void rightClick() {
		fire(new PlayerInteractEvent(player, Action.RIGHT_CLICK_AIR, EquipmentSlot.HAND));
	}
}
