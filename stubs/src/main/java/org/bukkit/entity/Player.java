// Stand-in for the Bukkit API and the Minecraft server (neither is served here): only what the Wasteland plugin calls.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.attribute.Attribute;
import org.bukkit.attribute.AttributeInstance;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.PlayerInventory;

public class Player extends LivingEntity implements CommandSender {

	private final String name;
	private final PlayerInventory inventory = new PlayerInventory();
	private final List<String> messages = new ArrayList<>();
	private final List<Sound> sounds = new ArrayList<>();
	private final AttributeInstance maxHealth = new AttributeInstance(20);
	private GameMode gameMode = GameMode.SURVIVAL;
	private Inventory openInventory;
	private double health = 20;
	private int foodLevel = 20;
	private float saturation = 5;
	private int level;
	private int fireTicks;

	public Player(String name, Location location) {
		this.name = name;
		teleport(location);
	}

	public String getName() {
		return name;
	}

	public PlayerInventory getInventory() {
		return inventory;
	}

	@Override
	public void sendMessage(String message) {
		messages.add(message);
	}

	// Every message the player has received, oldest first
	public List<String> getMessages() {
		return messages;
	}

	public GameMode getGameMode() {
		return gameMode;
	}

	public void setGameMode(GameMode gameMode) {
		this.gameMode = gameMode;
	}

	public void openInventory(Inventory inventory) {
		openInventory = inventory;
	}

	/**
	 * Null until one opens; Bukkit gives a view, never null.
	 */
	public Inventory getOpenInventory() {
		return openInventory;
	}

	// No sound is played here: one with some volume is heard, and kept
	public void playSound(Location location, Sound sound, float volume, float pitch) {
		if (volume > 0) {
			sounds.add(sound);
		}
	}

	// Every sound the player has heard, oldest first
	public List<Sound> getSounds() {
		return sounds;
	}

	public double getHealth() {
		return health;
	}

	/**
	 * Any value is kept here; Bukkit throws for health below zero or above the maximum.
	 */
	public void setHealth(double health) {
		this.health = health;
	}

	public void damage(double amount) {
		health = Math.max(0, health - amount);
	}

	// The only attribute here is the maximum health
	public AttributeInstance getAttribute(Attribute attribute) {
		return maxHealth;
	}

	public int getFoodLevel() {
		return foodLevel;
	}

	public void setFoodLevel(int foodLevel) {
		this.foodLevel = foodLevel;
	}

	public float getSaturation() {
		return saturation;
	}

	public void setSaturation(float saturation) {
		this.saturation = saturation;
	}

	public int getLevel() {
		return level;
	}

	public void setLevel(int level) {
		this.level = level;
	}

	public int getFireTicks() {
		return fireTicks;
	}

	public void setFireTicks(int fireTicks) {
		this.fireTicks = fireTicks;
	}
}
