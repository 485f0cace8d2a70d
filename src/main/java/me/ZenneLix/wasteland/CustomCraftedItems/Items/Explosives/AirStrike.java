/*
 * Turns a crafted TNT item into a thrown air strike. A main-hand right-click into the air throws
 * primed TNT tagged with "AirStrike" metadata. When that TNT explodes, its blast is cancelled and
 * a firework marks the spot. After a delay, a ring of primed TNT is dropped from above, one at a
 * time. Two maps keyed by the thrown TNT's UUID carry each strike's pending drop points and its
 * repeating task ID between the delayed setup task and the spawn task; both entries are removed
 * once the ring is used up. Other handlers stop the item being placed as a block and cancel damage
 * from tagged entities.
 */
package me.ZenneLix.wasteland.CustomCraftedItems.Items.Explosives;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

import me.ZenneLix.wasteland.CustomCraftedItems.CustomCraftedItemsMain;
import me.ZenneLix.wasteland.CustomCraftedItems.Items.CustomCraftedItemsConfig;
import me.ZenneLix.wasteland.Main;
import me.ZenneLix.wasteland.Wasteland;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.NamespacedKey;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Firework;
import org.bukkit.entity.Player;
import org.bukkit.entity.TNTPrimed;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityExplodeEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.EquipmentSlot;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.ShapedRecipe;
import org.bukkit.metadata.FixedMetadataValue;
import org.bukkit.plugin.Plugin;

public class AirStrike implements Listener {

	/**
	 * Public and static; it is re-read from config on each construction and checked by the throw
	 * handler on every interaction.
	 */
	public static boolean airStrikeActive;
	
	private int airStrikeFuseTicks;
	private double airStrikeThrowStrength;
	private int airStrikeStartHeight;
	private int airStrikeTNTFuseTicks;
	private int airStrikeRadius;
	private int airStrikeTNTCount;
	private int airStrikeDelayTicks;
	private int airStrikeDelayBetweenEachTNTTicks;

	private Plugin plugin;

	/**
	 * Per strike, the ring positions still waiting for a TNT, consumed from index 0; an entry is
	 * added when the thrown TNT explodes and removed by the repeating task once its list is empty.
	 */
	private HashMap<UUID, List<Location>> airStrikeLocations = new HashMap<UUID, List<Location>>();
	/**
	 * Per strike, the scheduler ID of its repeating spawn task, which the task reads to cancel
	 * itself; it holds the placeholder 0 until the real ID is stored.
	 */
	private HashMap<UUID, Integer> airStrikeTaskIDs = new HashMap<UUID, Integer>();

	/**
	 * Template for the isSimilar checks; it is only assigned when both this feature and custom
	 * items are enabled, otherwise it stays null.
	 */
	public static ItemStack airStrike;

	public AirStrike(Plugin p) {
		this.plugin = p;

		// All tuning values are read once here, so config changes only take effect on a new
		// instance.
		airStrikeActive = CustomCraftedItemsConfig.get().getBoolean("airStrike.active");
		airStrikeFuseTicks = CustomCraftedItemsConfig.get().getInt("airStrike.fuseTicks");
		airStrikeThrowStrength = CustomCraftedItemsConfig.get().getDouble("airStrike.throwStrength");
		airStrikeStartHeight = CustomCraftedItemsConfig.get().getInt("airStrike.startHeight");
		airStrikeTNTFuseTicks = CustomCraftedItemsConfig.get().getInt("airStrike.TNTFuseTicks");
		airStrikeRadius = CustomCraftedItemsConfig.get().getInt("airStrike.radius");
		airStrikeTNTCount = CustomCraftedItemsConfig.get().getInt("airStrike.TNTCount");
		airStrikeDelayTicks = CustomCraftedItemsConfig.get().getInt("airStrike.delayTicks");
		airStrikeDelayBetweenEachTNTTicks = CustomCraftedItemsConfig.get().getInt("airStrike.delayBetweenEachTNTTicks");

		if(airStrikeActive && CustomCraftedItemsMain.customCraftedItemsActive) {
			List<String> airStrikeLore = new ArrayList<String>();
			airStrikeLore.add(ChatColor.RED + "Right Click to Throw");
			airStrike = Main.createItem(new ItemStack (Material.TNT), ChatColor.RED + "Air Strike", airStrikeLore);
			airStrike.setAmount(1);
			airStrike.addUnsafeEnchantment(Enchantment.PROTECTION_ENVIRONMENTAL, 1);
			// Eight TNT around one firework rocket craft one Air Strike.
			ShapedRecipe airStrikeRecipe = new ShapedRecipe (new NamespacedKey(p,"air_strike"), airStrike)
					.shape(new String[] {"ttt","tft","ttt"})
					.setIngredient('t', Material.TNT)
					.setIngredient('f', Material.FIREWORK_ROCKET);
			Bukkit.getServer().addRecipe(airStrikeRecipe);
		}

		// Registered even when the item is disabled; the throw handler then returns early on its
		// flag checks.
		Bukkit.getServer().getPluginManager().registerEvents(this, p);
	}

	/**
	 * Registers fallback values that the constructor's getters return when a key is absent from
	 * the file, so it must run before the constructor for those fallbacks to apply.
	 */
	public static void setupConfig() {
		CustomCraftedItemsConfig.get().addDefault("airStrike.active", true);
		CustomCraftedItemsConfig.get().addDefault("airStrike.fuseTicks", 100);
		CustomCraftedItemsConfig.get().addDefault("airStrike.throwStrength", 2.0);
		CustomCraftedItemsConfig.get().addDefault("airStrike.startHeight", 20);
		CustomCraftedItemsConfig.get().addDefault("airStrike.TNTFuseTicks", 80);
		CustomCraftedItemsConfig.get().addDefault("airStrike.radius",  5);
		CustomCraftedItemsConfig.get().addDefault("airStrike.TNTCount",  10);
		CustomCraftedItemsConfig.get().addDefault("airStrike.delayTicks",  40);
		CustomCraftedItemsConfig.get().addDefault("airStrike.delayBetweenEachTNTTicks",  10);
	}

	@EventHandler
	public void cancelAirStrikePlace(BlockPlaceEvent event) {
		if(event.isCancelled()) {return;}
		
		Player plr = event.getPlayer();

		// && binds tighter than ||, so this cancels only when the hand doing the placing is the
		// hand holding an Air Strike; otherwise a right-click on a block, which the throw handler
		// ignores, would set the TNT item down.
		if(plr.getInventory().getItemInMainHand().isSimilar(airStrike) && event.getHand() == EquipmentSlot.HAND || plr.getInventory().getItemInOffHand().isSimilar(airStrike) && event.getHand() == EquipmentSlot.OFF_HAND) {
			// Cancel if Block is Air Strike
			event.setCancelled(true);
			return;
		}
	}

	@EventHandler
	public void airStrikeThrow(PlayerInteractEvent event) {
		// All three flags must be on; if any one is off, the item behaves like ordinary TNT on a
		// click.
		if(!airStrikeActive || !Wasteland.active || !CustomCraftedItemsMain.customCraftedItemsActive) {return;}
		
		if(event.getAction() != Action.RIGHT_CLICK_AIR) {
			return;
		}
		// Only main-hand right-clicks into air throw; off-hand clicks and clicks on blocks do
		// nothing here.
		if(event.getHand() != EquipmentSlot.HAND) {
			return;
		}

		Player plr = event.getPlayer();

		/* Air Strike */
		if(plr.getInventory().getItemInMainHand().isSimilar(airStrike)) {

			ItemStack item = plr.getInventory().getItemInMainHand();
			
			// Cancelling stops any vanilla use of the held item for this click.
			event.setCancelled(true);

			// Creative players keep the stack; otherwise one item is taken, and a stack of 1 is
			// replaced with air rather than set to 0.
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

			// Spawned at the player's position and given the unit look direction times
			// throwStrength, so the default 2.0 gives 2 blocks per tick. The metadata is what lets
			// the explode and damage handlers recognise this TNT.
			@SuppressWarnings("deprecation")
			TNTPrimed tnt = plr.getWorld().spawn(plr.getLocation(), TNTPrimed.class);
			// Add Metadata "AirStrike"
			tnt.setMetadata("AirStrike", new FixedMetadataValue(plugin,true));
			tnt.setFuseTicks(airStrikeFuseTicks);
			// Throw TNT
			tnt.setVelocity(plr.getLocation().getDirection().multiply(airStrikeThrowStrength));
		}
	}

	@EventHandler
	public void airStrikeExplode(EntityExplodeEvent event) {
		if(event.isCancelled()) {return;}
		
		if(!event.getEntity().hasMetadata("AirStrike")) {
			return;
		}
		
		// Cancelling removes the thrown TNT's own blast, so it breaks nothing; only the ring that
		// follows does damage.
		event.setCancelled(true);

		final Location loc = event.getEntity().getLocation();
		event.getEntity().getWorld().spawn(loc, Firework.class);			

		// Both maps are seeded before scheduling so the delayed tasks always find an entry for
		// this UUID.
		final UUID uuid = event.getEntity().getUniqueId();
		List<Location> tntLocations = new ArrayList<Location>();
		airStrikeLocations.put(uuid, tntLocations);
		airStrikeTaskIDs.put(uuid, 0);

		// Runs once after delayTicks: 40 by default, two seconds at 20 ticks per second.
		Bukkit.getServer().getScheduler().scheduleSyncDelayedTask(plugin, new Runnable() {
			@Override
			public void run() {
				// Set TNT Locations
				for (double i = 0; i < 360; i += (360.0 / airStrikeTNTCount)) {
					double angle = (i * Math.PI / 180);
					// Each point sits startHeight blocks above the explosion's block Y and radius
					// blocks out horizontally. For example, at angle 0 with radius 5, x is the
					// centre x plus 5; the int cast truncates toward zero.
					int y = loc.getBlockY() + airStrikeStartHeight;
					int x = (int) (loc.getX() + (airStrikeRadius * Math.cos(angle)));
					int z = (int) (loc.getZ() + (airStrikeRadius * Math.sin(angle)));

					airStrikeLocations.get(event.getEntity().getUniqueId()).add(new Location(loc.getWorld(),x,y,z));
				}

				// Strike
				airStrikeTaskIDs.replace(uuid, Bukkit.getServer().getScheduler().scheduleSyncRepeatingTask(plugin, new Runnable() {
					@Override
					public void run() {
						// If not over yet, Spawn TNT Below
						if(!airStrikeLocations.get(event.getEntity().getUniqueId()).isEmpty()) {
							TNTPrimed tnt = loc.getWorld().spawn(airStrikeLocations.get(event.getEntity().getUniqueId()).get(0), TNTPrimed.class);
							// Ring TNT gets no metadata, so it explodes and damages normally.
							tnt.setFuseTicks(airStrikeTNTFuseTicks);
							airStrikeLocations.get(event.getEntity().getUniqueId()).remove(0);
						}
						// If over, remove from list and remove TaskID from list and cancel task.
						else {
							airStrikeLocations.remove(event.getEntity().getUniqueId());
							// The ID is read before its map entry is removed on the next line,
							// since cancelTask needs it.
							Bukkit.getServer().getScheduler().cancelTask(airStrikeTaskIDs.get(event.getEntity().getUniqueId()));
							airStrikeTaskIDs.remove(event.getEntity().getUniqueId());
						}
					}
				}, 0 , airStrikeDelayBetweenEachTNTTicks));
			}
		}, airStrikeDelayTicks);

	}

	/**
	 * Only the thrown TNT carries the tag, so the untagged ring TNT spawned later still deals
	 * damage.
	 */
	@EventHandler
	public void airStrikeDamageCancel(EntityDamageByEntityEvent event) {
		if(event.isCancelled()) {return;}
		
		if(event.getDamager().hasMetadata("AirStrike")) {
			// Cancel if Part of AirStrike
			event.setCancelled(true);
			return;	
		}
	}
}
