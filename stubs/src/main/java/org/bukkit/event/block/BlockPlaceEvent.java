// Stand-in for the Bukkit API and the Minecraft server (neither is served here): only what the Wasteland plugin calls.
package org.bukkit.event.block;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.inventory.EquipmentSlot;

public class BlockPlaceEvent extends Event {

	private final Player player;
	private final EquipmentSlot hand;

	public BlockPlaceEvent(Player player, EquipmentSlot hand) {
		this.player = player;
		this.hand = hand;
	}

	public Player getPlayer() {
		return player;
	}

	public EquipmentSlot getHand() {
		return hand;
	}
}
