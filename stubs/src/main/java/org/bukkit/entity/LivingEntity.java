// Stand-in for the Bukkit API and the Minecraft server (neither is served here): only what the Wasteland plugin calls.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.Location;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class LivingEntity extends Entity {

	private final Map<PotionEffectType, PotionEffect> effects = new LinkedHashMap<>();

	// An effect takes the place of the one of its type
	public boolean addPotionEffect(PotionEffect effect) {
		effects.put(effect.getType(), effect);
		return true;
	}

	public Collection<PotionEffect> getActivePotionEffects() {
		return new ArrayList<>(effects.values());
	}

	public void removePotionEffect(PotionEffectType type) {
		effects.remove(type);
	}

	public boolean hasPotionEffect(PotionEffectType type) {
		return effects.containsKey(type);
	}

	public PotionEffect getPotionEffect(PotionEffectType type) {
		return effects.get(type);
	}

	// Where a player standing here has their eyes
	public Location getEyeLocation() {
		Location location = getLocation();
		return new Location(location.getWorld(), location.getX(), location.getY() + 1.62, location.getZ(), location.getYaw(), location.getPitch());
	}

	public <T extends Projectile> T launchProjectile(Class<T> projectile) {
		return getWorld().spawn(getEyeLocation(), projectile, launched -> launched.setShooter(this));
	}

	// One tick: each potion effect counts down, and goes when it has run out
	public void tick() {
		for (PotionEffect effect : getActivePotionEffects()) {
			if (effect.getDuration() <= 1) {
				effects.remove(effect.getType());
			} else {
				effects.put(effect.getType(), new PotionEffect(effect.getType(), effect.getDuration() - 1, effect.getAmplifier()));
			}
		}
	}
}
