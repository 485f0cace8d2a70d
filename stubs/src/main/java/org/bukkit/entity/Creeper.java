// Stand-in for the Bukkit API and the Minecraft server (neither is served here): only what the Wasteland plugin calls.
package org.bukkit.entity;

public class Creeper extends Monster {

	private int explosionRadius = 3;

	public int getExplosionRadius() {
		return explosionRadius;
	}

	public void setExplosionRadius(int radius) {
		explosionRadius = radius;
	}
}
