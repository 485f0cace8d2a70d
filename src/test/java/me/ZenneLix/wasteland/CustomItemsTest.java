/*
 * Exercises the custom items through events fired straight at the plugin: impact grenades
 * exploding on hit, grenades and air strikes thrown as primed TNT, and the two foods. Items come
 * from the plugin's own recipe results through crafted, so each test uses the exact item the
 * plugin builds. The world's explosion and entity lists record what happened, and nothing works
 * before the start command.
 */
package me.ZenneLix.wasteland;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Firework;
import org.bukkit.entity.Snowball;
import org.bukkit.entity.TNTPrimed;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.ProjectileHitEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerItemConsumeEvent;
import org.bukkit.inventory.EquipmentSlot;
import org.bukkit.inventory.ItemStack;
import org.bukkit.util.Vector;
import org.junit.jupiter.api.Test;

class CustomItemsTest extends ServerTest {

	@Test
	void anImpactGrenadeExplodesWhereItLands() {
		command(player, "wasteland start");
		player.getInventory().setItemInMainHand(crafted("impactgrenade"));
		Snowball grenade = player.launchProjectile(Snowball.class);
		fire(new ProjectileHitEvent(grenade));
		// The hit causes one explosion of power 2 at the snowball's own location.
		assertEquals(List.of(new World.Explosion(grenade.getLocation(), 2)), world.getExplosions());

		player.getInventory().setItemInMainHand(new ItemStack(Material.SNOWBALL));
		// A plain snowball thrown from the main hand adds no explosion.
		fire(new ProjectileHitEvent(player.launchProjectile(Snowball.class)));
		assertEquals(1, world.getExplosions().size());

		// the main hand throws first: its ordinary snowball stays ordinary beside impact grenades in the off hand
		player.getInventory().setItemInOffHand(crafted("impactgrenade"));
		fire(new ProjectileHitEvent(player.launchProjectile(Snowball.class)));
		assertEquals(1, world.getExplosions().size());
		player.getInventory().setItemInMainHand(new ItemStack(Material.AIR));
		// With the main hand emptied, the off-hand impact grenade is the one thrown, and this hit
		// explodes.
		fire(new ProjectileHitEvent(player.launchProjectile(Snowball.class)));
		assertEquals(2, world.getExplosions().size());
	}

	@Test
	void aGrenadeIsThrownAsPrimedTntOneAtATime() {
		command(player, "wasteland start");
		ItemStack grenades = crafted("grenade");
		grenades.setAmount(2);
		player.getInventory().setItemInMainHand(grenades);
		// Placing the grenade as a block is cancelled. Right-clicking a block, or firing from the
		// off hand, throws nothing.
		assertTrue(fire(new BlockPlaceEvent(player, EquipmentSlot.HAND)).isCancelled());
		fire(new PlayerInteractEvent(player, Action.RIGHT_CLICK_BLOCK, EquipmentSlot.HAND));
		fire(new PlayerInteractEvent(player, Action.RIGHT_CLICK_AIR, EquipmentSlot.OFF_HAND));
		assertEquals(0, count(TNTPrimed.class));

		// Right-clicking air with the main hand throws, and the interaction event comes back
		// cancelled.
		assertTrue(throwHeld().isCancelled());
		TNTPrimed tnt = (TNTPrimed) world.getEntities().get(0);
		// The TNT leaves with a 100-tick fuse and a velocity of exactly (0, 0, 2).
		assertEquals(100, tnt.getFuseTicks());
		Vector velocity = tnt.getVelocity();
		assertEquals(0, velocity.getX(), 1e-9);
		assertEquals(0, velocity.getY(), 1e-9);
		assertEquals(2, velocity.getZ(), 1e-9);
		assertEquals(1, player.getInventory().getItemInMainHand().getAmount());
		throwHeld();
		// The second throw uses the last grenade and leaves AIR in the hand.
		assertEquals(Material.AIR, player.getInventory().getItemInMainHand().getType());

		player.setGameMode(GameMode.CREATIVE);
		player.getInventory().setItemInMainHand(crafted("grenade"));
		throwHeld();
		// In creative mode the throw still spawns the third TNT, but the held grenade is not used
		// up.
		assertEquals(3, count(TNTPrimed.class));
		assertTrue(player.getInventory().getItemInMainHand().isSimilar(crafted("grenade")));

		player.getInventory().setItemInMainHand(new ItemStack(Material.TNT));
		// Ordinary TNT can still be placed.
		assertFalse(fire(new BlockPlaceEvent(player, EquipmentSlot.HAND)).isCancelled());
	}

	@Test
	void anAirStrikeDropsTenTntOneByOneOnACircle() {
		command(player, "wasteland start");
		player.getInventory().setItemInMainHand(crafted("air_strike"));
		assertTrue(fire(new BlockPlaceEvent(player, EquipmentSlot.HAND)).isCancelled());
		throwHeld();
		assertEquals(Material.AIR, player.getInventory().getItemInMainHand().getType());
		assertEquals(2, world.getEntities().get(0).getVelocity().getZ(), 1e-9);
		// The firework appears exactly 100 ticks after the throw, and not one tick earlier.
		ticks(99);
		assertEquals(0, count(Firework.class));
		ticks(1);
		assertEquals(1, count(Firework.class));
		ticks(40);
		// From 40 ticks after the firework, one TNT is dropped every 10 ticks. Adding live TNT to
		// explosions keeps the count right after the early ones have gone off.
		for (int i = 1; i <= 10; i++) {
			// each TNT of the strike is in the world or has exploded
			assertEquals(i - 1, count(TNTPrimed.class) + world.getExplosions().size());
			ticks(1);
			assertEquals(i, count(TNTPrimed.class) + world.getExplosions().size());
			ticks(9);
		}
		ticks(200);
		List<World.Explosion> explosions = world.getExplosions();
		assertEquals(10, explosions.size());
		// The ten explosions are at distinct x and z points, at y 84, and more than 4 but at most
		// 5 blocks from x 0, z 0.
		assertEquals(10, explosions.stream().map(each -> List.of(each.location().getX(), each.location().getZ())).distinct().count());
		for (World.Explosion explosion : explosions) {
			assertEquals(84, explosion.location().getY());
			double radius = Math.hypot(explosion.location().getX(), explosion.location().getZ());
			assertTrue(radius > 4 && radius <= 5, "radius " + radius);
		}
	}

	@Test
	void theLightlyEnchantedAppleHealsFor200Ticks() {
		player.setHealth(10);
		eat("lightly_enchanted_apple");
		command(player, "wasteland start");
		// Eaten before the start command, the apple heals nothing.
		ticks(100);
		assertEquals(10, player.getHealth());
		eat("lightly_enchanted_apple");
		ticks(100);
		// The apple heals 2.5 health per 100 ticks: 10 becomes 12.5 and then 15, and nothing more
		// comes after 200 ticks.
		assertEquals(12.5, player.getHealth(), 1e-9);
		ticks(100);
		assertEquals(15, player.getHealth(), 1e-9);
		ticks(100);
		assertEquals(15, player.getHealth(), 1e-9);
	}

	@Test
	void theHeartyBreakfastFillsHealthAndFood() {
		command(player, "wasteland start");
		player.setHealth(5);
		player.setFoodLevel(3);
		player.setSaturation(0);
		fire(new PlayerItemConsumeEvent(player, new ItemStack(Material.COOKED_BEEF)));
		// Ordinary food leaves the food level at 3.
		assertEquals(3, player.getFoodLevel());
		eat("hearty_breakfast");
		assertEquals(20, player.getHealth());
		assertEquals(20, player.getFoodLevel());
		assertEquals(20, player.getSaturation());
	}

	@Test
	void nothingWorksWhileInactive() {
		player.getInventory().setItemInMainHand(crafted("impactgrenade"));
		fire(new ProjectileHitEvent(player.launchProjectile(Snowball.class)));
		player.getInventory().setItemInMainHand(crafted("air_strike"));
		throwHeld();
		player.getInventory().setItemInMainHand(crafted("grenade"));
		throwHeld();
		player.setFoodLevel(3);
		eat("hearty_breakfast");
		assertTrue(world.getExplosions().isEmpty());
		assertEquals(0, count(TNTPrimed.class));
		// The grenade is still in hand, with its single item unspent.
		assertEquals(1, player.getInventory().getItemInMainHand().getAmount());
		assertEquals(3, player.getFoodLevel());
	}

	private PlayerInteractEvent throwHeld() {
		return fire(new PlayerInteractEvent(player, Action.RIGHT_CLICK_AIR, EquipmentSlot.HAND));
	}

	private void eat(String key) {
		fire(new PlayerItemConsumeEvent(player, crafted(key)));
	}

	private int count(Class<? extends Entity> type) {
		return (int) world.getEntities().stream().filter(type::isInstance).count();
	}
}
