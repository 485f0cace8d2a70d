/*
 * Checks what the plugin changes on mobs after start. Skeleton arrows slow players, creepers spawn
 * with a larger blast, and monsters spawning at night get four effects plus SUPERCHARGED metadata.
 * Every spawn uses one fixed spot, and night is set through the world time.
 */
package me.ZenneLix.wasteland;

import static org.bukkit.potion.PotionEffectType.GLOWING;
import static org.bukkit.potion.PotionEffectType.INCREASE_DAMAGE;
import static org.bukkit.potion.PotionEffectType.REGENERATION;
import static org.bukkit.potion.PotionEffectType.SPEED;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.bukkit.Location;
import org.bukkit.entity.Arrow;
import org.bukkit.entity.Creeper;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Phantom;
import org.bukkit.entity.Player;
import org.bukkit.entity.Skeleton;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent.DamageCause;
import org.bukkit.event.entity.EntityExplodeEvent;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.junit.jupiter.api.Test;

class MobEffectsTest extends ServerTest {

	@Test
	void aSkeletonsArrowSlowsThePlayerFor100TicksAndAPlayersDoesNot() throws Exception {
		// The chance is raised to 100 so that the slow always applies.
		edit("mobEffects.yml", "chance: 20.0", "chance: 100.0");
		Player archer = server.addPlayer("Alex");
		Skeleton skeleton = world.spawn(spot(), Skeleton.class);
		command(player, "wasteland start");
		// An arrow from a player leaves SPEED at the empty-hands 2.
		fire(new EntityDamageByEntityEvent(archer.launchProjectile(Arrow.class), player, DamageCause.PROJECTILE, 2));
		ticks(40);
		assertEquals(2, amplifier(SPEED));
		fire(new EntityDamageByEntityEvent(skeleton.launchProjectile(Arrow.class), player, DamageCause.PROJECTILE, 2));
		ticks(90);
		// The skeleton's arrow lowers SPEED by one. By 120 ticks, after the 100-tick slow has
		// ended, it is back to 2.
		assertEquals(1, amplifier(SPEED));
		ticks(30);
		assertEquals(2, amplifier(SPEED));
	}

	@Test
	void creepersSpawnWithTheLargerRadiusAndSuperchargedOnesLoseTheirEffectsOnExploding() {
		assertEquals(3, world.spawn(spot(), Creeper.class).getExplosionRadius());
		command(player, "wasteland start");
		Creeper creeper = world.spawn(spot(), Creeper.class);
		// The explosion radius is 3 before start and 10 after.
		assertEquals(10, creeper.getExplosionRadius());
		creeper.addPotionEffect(new PotionEffect(SPEED, 100, 0));
		fire(new EntityExplodeEvent(creeper));
		// A plain creeper keeps the SPEED given here through its explosion.
		assertEquals(1, creeper.getActivePotionEffects().size());

		world.setTime(13000);
		Creeper supercharged = world.spawn(spot(), Creeper.class);
		// A creeper spawned at night carries the four supercharge effects, and exploding removes
		// all of them.
		assertEquals(4, supercharged.getActivePotionEffects().size());
		fire(new EntityExplodeEvent(supercharged));
		assertTrue(supercharged.getActivePotionEffects().isEmpty());
	}

	@Test
	void monstersAndPhantomsSpawningAtNightAreSupercharged() {
		command(player, "wasteland start");
		world.setTime(13000);
		for (LivingEntity mob : List.of(world.spawn(spot(), Skeleton.class), world.spawn(spot(), Phantom.class))) {
			// Expected amplifiers: strength 1, speed 2, regeneration 0 and glowing 0.
			assertEquals(Map.of(INCREASE_DAMAGE, 1, SPEED, 2, REGENERATION, 0, GLOWING, 0), amplifiers(mob));
			assertTrue(mob.hasMetadata("SUPERCHARGED"));
		}
		world.setTime(6000);
		Skeleton byDay = world.spawn(spot(), Skeleton.class);
		assertTrue(byDay.getActivePotionEffects().isEmpty());
		assertFalse(byDay.hasMetadata("SUPERCHARGED"));
	}

	@Test
	void onlyMonstersSpawningFrom13000To22999WhileActiveAreSupercharged() {
		world.setTime(13000);
		assertFalse(world.spawn(spot(), Skeleton.class).hasMetadata("SUPERCHARGED"));
		command(player, "wasteland start");
		assertFalse(world.spawn(spot(), LivingEntity.class).hasMetadata("SUPERCHARGED"));
		// The night window includes both 13000 and 22999, while 12999 and 23000 fall outside it.
		// The plain LivingEntity above is not marked even at night.
		for (Map.Entry<Integer, Boolean> time : Map.of(12999, false, 22999, true, 23000, false).entrySet()) {
			world.setTime(time.getKey());
			assertEquals(time.getValue(), world.spawn(spot(), Skeleton.class).hasMetadata("SUPERCHARGED"), "time " + time.getKey());
		}
	}

	private Location spot() {
		return new Location(world, 5, 64, 5);
	}

	private static Map<PotionEffectType, Integer> amplifiers(LivingEntity entity) {
		// Maps each active effect type to its amplifier.
		return entity.getActivePotionEffects().stream().collect(Collectors.toMap(PotionEffect::getType, PotionEffect::getAmplifier));
	}
}
