/*
 * Makes a crafted TNT item throwable. A main-hand right-click into the air takes one from the
 * stack (outside creative) and launches primed TNT along the player's look direction. That TNT
 * then explodes normally after its fuse. Placing the item as a block is cancelled, so it can only
 * be thrown. Fuse and throw strength come from config, with defaults registered in setupConfig.
 */
package me.ZenneLix.wasteland.CustomCraftedItems.Items.Explosives;

import java.util.ArrayList;
import java.util.List;

import me.ZenneLix.wasteland.CustomCraftedItems.CustomCraftedItemsMain;
import me.ZenneLix.wasteland.CustomCraftedItems.Items.CustomCraftedItemsConfig;
import me.ZenneLix.wasteland.Main;
import me.ZenneLix.wasteland.Wasteland;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.NamespacedKey;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.entity.TNTPrimed;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.EquipmentSlot;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.ShapedRecipe;
import org.bukkit.plugin.Plugin;

public class Grenade implements Listener {

	/**
	 * Re-read from config on construction and checked by the throw handler on every interaction.
	 */
	public static boolean grenadeActive;
	
	private int grenadeFuseTicks;
	private double grenadeThrowStrength;
	
	/**
	 * Template for the isSimilar checks; it stays null unless the grenade and custom items are
	 * both enabled.
	 */
	public static ItemStack grenade;
	
	public Grenade(Plugin p) {
		grenadeActive = CustomCraftedItemsConfig.get().getBoolean("grenade.active");
		grenadeFuseTicks = CustomCraftedItemsConfig.get().getInt("grenade.fuseTicks");
		grenadeThrowStrength = CustomCraftedItemsConfig.get().getDouble("grenade.throwStrength");
		
		if(grenadeActive && CustomCraftedItemsMain.customCraftedItemsActive) {
			List<String> grenadeLore = new ArrayList<String>();
			grenadeLore.add(ChatColor.RED + "Right Click to Throw");
			grenade = Main.createItem(new ItemStack (Material.TNT), ChatColor.RED + "Grenade", grenadeLore);
			grenade.setAmount(1);
			grenade.addUnsafeEnchantment(Enchantment.PROTECTION_ENVIRONMENTAL, 1);
			// A TNT surrounded by cobblestone, with an iron ingot in the top middle, crafts one
			// grenade.
			ShapedRecipe grenadeRecipe = new ShapedRecipe (new NamespacedKey(p,"grenade"), grenade)
					.shape(new String[] {"sis", "sts", "sss"})
					.setIngredient('s', Material.COBBLESTONE)
					.setIngredient('t', Material.TNT)
					.setIngredient('i', Material.IRON_INGOT);
			Bukkit.getServer().addRecipe(grenadeRecipe);
		}
		
		Bukkit.getServer().getPluginManager().registerEvents(this, p);
	}
	
	public static void setupConfig() {
		CustomCraftedItemsConfig.get().addDefault("grenade.active", true);
		CustomCraftedItemsConfig.get().addDefault("grenade.fuseTicks", 100);
		// Stored as an integer but read with getDouble, which yields 2.0.
		CustomCraftedItemsConfig.get().addDefault("grenade.throwStrength", 2);
	}
	
	@EventHandler
	public void cancelGrenadePlace(BlockPlaceEvent event) {
		if(event.isCancelled()) {return;}
		
		Player plr = event.getPlayer();
		
		// Cancels only when the placing hand is the one holding a grenade, since && binds before
		// ||.
		if(plr.getInventory().getItemInMainHand().isSimilar(grenade) && event.getHand() == EquipmentSlot.HAND || plr.getInventory().getItemInOffHand().isSimilar(grenade) && event.getHand() == EquipmentSlot.OFF_HAND) {
			// Cancel if Block is Grenade
			event.setCancelled(true);
			return;
		}
	}
	
	@EventHandler
	public void grenadeInteraction(PlayerInteractEvent event) {
		if(!grenadeActive || !Wasteland.active || !CustomCraftedItemsMain.customCraftedItemsActive) {return;}
		
		if(event.getAction() != Action.RIGHT_CLICK_AIR) {
			return;
		}
		// Off-hand clicks and right-clicks on blocks do not throw.
		if(event.getHand() != EquipmentSlot.HAND) {
			return;
		}
		
		Player plr = event.getPlayer();
		
		/* Grenade */
		if(plr.getInventory().getItemInMainHand().isSimilar(grenade)) {
			
			ItemStack item = plr.getInventory().getItemInMainHand();
			
			event.setCancelled(true);
			
			// Take Item
			if(plr.getGameMode() != GameMode.CREATIVE) {
				int amount = item.getAmount();
				if(amount > 1) {
					item.setAmount(amount - 1);
					plr.getInventory().setItemInMainHand(item);
				}
				else {
					plr.getInventory().setItemInMainHand(new ItemStack(Material.AIR));
				}
			}
			
			@SuppressWarnings("deprecation")
			TNTPrimed tnt = plr.getWorld().spawn(plr.getLocation(), TNTPrimed.class);
			// Unlike the air strike, no metadata is set, so this TNT explodes like ordinary TNT
			// after fuseTicks: 100 by default, five seconds at 20 ticks per second.
			tnt.setFuseTicks(grenadeFuseTicks);
			// Throw TNT
			tnt.setVelocity(plr.getLocation().getDirection().multiply(grenadeThrowStrength));
		}
	}
	
}
