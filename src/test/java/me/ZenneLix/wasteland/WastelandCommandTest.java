/*
 * Runs /wasteland lines as a player or as a lambda sender and checks the replies and the player's
 * state after server ticks. The active flag lasts across commands within a test, so a second start
 * or stop gets the "already" reply. Start is shown to remove fire resistance, give speed and set
 * fire within one tick, and stop to end that.
 */
package me.ZenneLix.wasteland;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.junit.jupiter.api.Test;

class WastelandCommandTest extends ServerTest {

	@Test
	void startBroadcastsAndStartsTheTasks() {
		// Fire resistance is given before start so the test can show that the first tick of the
		// active tasks removes it.
		player.addPotionEffect(new PotionEffect(PotionEffectType.FIRE_RESISTANCE, 1000, 0));
		command(player, "wasteland start");
		assertEquals(ChatColor.GREEN + "Wasteland Active!", lastMessage());
		ticks(1);
		assertFalse(player.hasPotionEffect(PotionEffectType.FIRE_RESISTANCE));
		assertTrue(player.hasPotionEffect(PotionEffectType.SPEED));
		assertTrue(player.getFireTicks() > 0);
		command(player, "wasteland start");
		assertEquals(ChatColor.GREEN + "Wasteland is already Active!", lastMessage());
	}

	@Test
	void stopBroadcastsAndCancelsTheTasks() {
		command(player, "wasteland start");
		ticks(1);
		command(player, "wasteland stop");
		assertEquals(ChatColor.RED + "Wasteland Disabled!", lastMessage());
		player.addPotionEffect(new PotionEffect(PotionEffectType.FIRE_RESISTANCE, 1000, 0));
		player.setFireTicks(0);
		// Forty ticks with nothing reapplied show that stop cancelled the repeating tasks, not
		// just changed the flag.
		ticks(40);
		assertTrue(player.hasPotionEffect(PotionEffectType.FIRE_RESISTANCE));
		assertEquals(0, player.getFireTicks());
		command(player, "wasteland stop");
		assertEquals(ChatColor.RED + "Wasteland is already Disabled!", lastMessage());
	}

	@Test
	void wrongUseGetsTheUsageOrTheReason() {
		// A bare label, an extra argument and an unknown subcommand each get the usage line.
		for (String line : List.of("wasteland", "wasteland start now", "wasteland fly")) {
			command(player, line);
			assertEquals(ChatColor.RED + "Correct Usage: /wasteland <start | stop | enchant | recipes>", lastMessage(), line);
		}
		command(player, "wasteland enchant");
		assertEquals(ChatColor.RED + "Wasteland is not active!", lastMessage());
		command(player, "wasteland recipes");
		assertEquals(ChatColor.RED + "Wasteland is not active!", lastMessage());
		// A refused recipes command must not open an inventory.
		assertNull(player.getOpenInventory());

		List<String> console = new ArrayList<>();
		// CommandSender has a single method, so a lambda that collects messages serves as a
		// non-player sender.
		CommandSender consoleSender = console::add;
		command(consoleSender, "wasteland start");
		command(consoleSender, "wasteland enchant");
		command(consoleSender, "wasteland recipes");
		// Only two messages are expected because start is allowed from a non-player and its
		// broadcast goes to the players and the server console, not this list; enchant and recipes
		// are refused.
		assertEquals(Collections.nCopies(2, ChatColor.RED + "Only Players can execute this Command!"), console);
	}

	@Test
	void nightAndDayAreAnnouncedOnceEach() {
		Player other = server.addPlayer("Alex");
		command(player, "wasteland start");
		// World.setTime keeps the value modulo 24000; 200 ticks at each time give the plugin's
		// tasks many runs, and each message must still reach each player exactly once.
		world.setTime(12900);
		ticks(200);
		world.setTime(22900);
		ticks(200);
		for (Player each : List.of(player, other)) {
			assertEquals(1, Collections.frequency(each.getMessages(), ChatColor.RED + "Night has Fallen!"));
			assertEquals(1, Collections.frequency(each.getMessages(), ChatColor.GREEN + "Day has Risen!"));
		}
	}
}
