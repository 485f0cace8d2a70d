// Stand-in for the Bukkit API and the Minecraft server (neither is served here): only what the Wasteland plugin calls.
package org.bukkit;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import org.bukkit.block.Biome;
import org.bukkit.block.Block;
import org.bukkit.entity.Entity;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Projectile;
import org.bukkit.entity.TNTPrimed;
import org.bukkit.event.entity.EntityExplodeEvent;
import org.bukkit.event.entity.EntitySpawnEvent;
import org.bukkit.event.entity.ProjectileLaunchEvent;

public class World {

	// An explosion that happened here, kept so that it can be read back
	public record Explosion(Location location, float power) {}

	private final String name;
	private long time;
	private boolean storm;
	private final Map<List<Integer>, Block> blocks = new HashMap<>();
	private final Map<List<Integer>, Biome> biomes = new HashMap<>();
	private final List<Entity> entities = new ArrayList<>();
	private final List<Explosion> explosions = new ArrayList<>();

	public World(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public long getTime() {
		return time;
	}

	public void setTime(long time) {
		this.time = time % 24000;
	}

	public boolean hasStorm() {
		return storm;
	}

	public void setStorm(boolean storm) {
		this.storm = storm;
	}

	public Block getBlockAt(int x, int y, int z) {
		return blocks.computeIfAbsent(List.of(x, y, z), position -> new Block(this, x, y, z));
	}

	public Biome getBiome(int x, int z) {
		return biomes.getOrDefault(List.of(x, z), Biome.PLAINS);
	}

	public void setBiome(int x, int z, Biome biome) {
		biomes.put(List.of(x, z), biome);
	}

	// The y of the highest block that is not air in the column of the location, 0 where there is none
	public int getHighestBlockYAt(Location location) {
		int highest = 0;
		for (Block block : blocks.values()) {
			if (block.getX() == location.getBlockX() && block.getZ() == location.getBlockZ() && block.getType() != Material.AIR) {
				highest = Math.max(highest, block.getY());
			}
		}
		return highest;
	}

	public <T extends Entity> T spawn(Location location, Class<T> type) {
		return spawn(location, type, null);
	}

	// Creates the entity, runs the function on it, then adds it and fires its spawn event (a projectile's is its launch)
	public <T extends Entity> T spawn(Location location, Class<T> type, Consumer<T> function) {
		T entity;
		try {
			entity = type.getDeclaredConstructor().newInstance();
		} catch (ReflectiveOperationException e) {
			throw new IllegalArgumentException("Cannot spawn " + type.getSimpleName(), e);
		}
		entity.teleport(location);
		if (function != null) {
			function.accept(entity);
		}
		entities.add(entity);
		EntitySpawnEvent event = entity instanceof Projectile ? new ProjectileLaunchEvent(entity) : new EntitySpawnEvent(entity);
		Bukkit.getServer().getPluginManager().callEvent(event);
		if (event.isCancelled()) {
			entities.remove(entity);
		}
		return entity;
	}

	public List<Entity> getEntities() {
		return new ArrayList<>(entities);
	}

	public boolean createExplosion(Location location, float power) {
		explosions.add(new Explosion(location, power));
		return true;
	}

	public List<Explosion> getExplosions() {
		return new ArrayList<>(explosions);
	}

	// One tick: the time moves on, potion effects and TNT fuses count down; a TNT at zero explodes unless its event is cancelled
	public void tick() {
		time = (time + 1) % 24000;
		for (Entity entity : getEntities()) {
			if (entity instanceof LivingEntity living) {
				living.tick();
			}
			if (entity instanceof TNTPrimed tnt) {
				tnt.setFuseTicks(tnt.getFuseTicks() - 1);
				if (tnt.getFuseTicks() <= 0) {
					entities.remove(tnt);
					EntityExplodeEvent event = new EntityExplodeEvent(tnt);
					Bukkit.getServer().getPluginManager().callEvent(event);
					if (!event.isCancelled()) {
						createExplosion(tnt.getLocation(), 4);
					}
				}
			}
		}
	}
}
