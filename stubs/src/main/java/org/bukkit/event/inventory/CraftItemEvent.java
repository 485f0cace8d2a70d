// Stand-in for the Bukkit API and the Minecraft server (neither is served here): only what the Wasteland plugin calls.
package org.bukkit.event.inventory;

import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;

// A player takes the result from the result slot of a crafting inventory
public class CraftItemEvent extends InventoryClickEvent {

	public CraftItemEvent(Player whoClicked, Inventory inventory, int resultSlot) {
		super(whoClicked, inventory, resultSlot);
	}
}
