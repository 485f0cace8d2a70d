// Stand-in for the Bukkit API and the Minecraft server (neither is served here): only what the Wasteland plugin calls.
package org.bukkit.event.entity;

import java.util.List;

import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class PlayerDeathEvent extends EntityEvent {

	private final List<ItemStack> drops;
	private int droppedExp;

	public PlayerDeathEvent(Player player, List<ItemStack> drops, int droppedExp) {
		super(player);
		this.drops = drops;
		this.droppedExp = droppedExp;
	}

	public List<ItemStack> getDrops() {
		return drops;
	}

	public int getDroppedExp() {
		return droppedExp;
	}

	public void setDroppedExp(int exp) {
		droppedExp = exp;
	}
}
