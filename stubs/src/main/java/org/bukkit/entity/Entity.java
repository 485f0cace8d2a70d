// Stand-in for the Bukkit API and the Minecraft server (neither is served here): only what the Wasteland plugin calls.
package org.bukkit.entity;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.metadata.FixedMetadataValue;
import org.bukkit.util.Vector;

public class Entity {

	private final UUID uniqueId = UUID.randomUUID();
	private final Map<String, FixedMetadataValue> metadata = new HashMap<>();
	private Location location;
	private Vector velocity = new Vector(0, 0, 0);
	private Entity vehicle;

	public UUID getUniqueId() {
		return uniqueId;
	}

	/**
	 * This stub gives UNKNOWN here, unlike Bukkit, where each kind of entity reports its own type.
	 */
	public EntityType getType() {
		return EntityType.UNKNOWN;
	}

	public Location getLocation() {
		return location;
	}

	public World getWorld() {
		return location.getWorld();
	}

	public boolean teleport(Location location) {
		this.location = location;
		return true;
	}

	public Vector getVelocity() {
		return velocity;
	}

	public void setVelocity(Vector velocity) {
		this.velocity = velocity;
	}

	public void setMetadata(String key, FixedMetadataValue value) {
		metadata.put(key, value);
	}

	public boolean hasMetadata(String key) {
		return metadata.containsKey(key);
	}

	/**
	 * Only the vehicle link is set, and the call always returns true.
	 */
	public boolean addPassenger(Entity passenger) {
		passenger.vehicle = this;
		return true;
	}

	public boolean isInsideVehicle() {
		return vehicle != null;
	}

	public Entity getVehicle() {
		return vehicle;
	}
}
