/*
 * Handles the /wasteland command, which turns a shared on/off mode on or off, and listens for
 * events that apply only while that mode is on. Starting the mode schedules a repeating task that,
 * for each online player, applies EffectsMain's effects, strips fire resistance and checks for a
 * day/night change; it also starts EffectsMain's own tasks. Stopping cancels both using the stored
 * task id. The enchant and recipes subcommands open GUIs only while the mode is on and only for
 * players. Config flags are read once, when the instance is constructed, so later file edits take
 * effect only for a new instance.
 */
package me.ZenneLix.wasteland;

import me.ZenneLix.wasteland.CustomCraftedItems.GUI.CustomCraftedItemsMainMenu;
import me.ZenneLix.wasteland.CustomEnchants.EnchantGUI;
import me.ZenneLix.wasteland.Effects.EffectsMain;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.inventory.CraftItemEvent;
import org.bukkit.plugin.Plugin;
import org.bukkit.potion.PotionEffectType;

public class Wasteland implements CommandExecutor, Listener {

	/**
	 * Static so every handler here and EffectsMain's callers see one shared state; it starts
	 * false, so nothing happens until /wasteland start.
	 */
	public static boolean active = false;
	private int taskId;
	/**
	 * Latch that stops a repeat broadcast: set false after announcing and reset only once the time
	 * leaves both announcement windows.
	 */
	private boolean dayNightAnnouncement = true;
	/**
	 * Read in field initializers, so MainConfig must already hold these keys when the constructor
	 * runs.
	 */
	private boolean deleteDropsOnDeathActive = MainConfig.get().getBoolean("deleteDropsOnDeath.active");
	private boolean knockbackWoodenSwordActive = MainConfig.get().getBoolean("knockbackWoodenSword.active");
	private int knockbackWoodenSwordLevel = MainConfig.get().getInt("knockbackWoodenSword.level");
	private boolean dayNightAnnouncementActive = MainConfig.get().getBoolean("dayNightAnnouncement.active");
	private Plugin plugin;
	
	public Wasteland(Plugin plugin) {
		this.plugin = plugin;
		Bukkit.getServer().getPluginManager().registerEvents(this, plugin);
	}
	
	public enum NegativeEffects{
		BAD_OMEN, BLINDNESS, CONFUSION, HUNGER, POISON, SLOW, SLOW_DIGGING, UNLUCK, WEAKNESS, WITHER;
	}
	
	/**
	 * Always returns true, so Bukkit never prints the plugin.yml usage text; wrong input is
	 * answered with this handler's own message instead.
	 */
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if(args.length != 1) {
			sender.sendMessage(ChatColor.RED + "Correct Usage: /wasteland <start | stop | enchant | recipes>");
			return true;
		}else {
			if(args[0].equalsIgnoreCase("start")) {
				if(active == false) {
					active = true;
					Bukkit.getServer().broadcastMessage(ChatColor.GREEN + "Wasteland Active!");
					// Runs with no initial delay and repeats every 10 ticks, which is twice a
					// second at Bukkit's 20 ticks per second.
					taskId = Bukkit.getServer().getScheduler().scheduleSyncRepeatingTask(plugin, new Runnable() {
						public void run() {
							for(Player plr : Bukkit.getServer().getOnlinePlayers()) {
								EffectsMain.giveEffects(plr);
								if(plr.hasPotionEffect(PotionEffectType.FIRE_RESISTANCE)) {
									plr.removePotionEffect(PotionEffectType.FIRE_RESISTANCE);
								}
								// Called once per online player, but the latch lets only the first
								// call in a window broadcast; with no players online it is never
								// called, so no announcement happens.
								dayNightAnnouncement();
							}
						}
					}, 0, 10);
					EffectsMain.startRepeatingTasks();
				}else {
					sender.sendMessage(ChatColor.GREEN + "Wasteland is already Active!");
				}
				return true;
			}else if(args[0].equalsIgnoreCase("stop")) {
				if(active == true) {
					active = false;
					Bukkit.getServer().broadcastMessage(ChatColor.RED + "Wasteland Disabled!");
					// Uses the id stored by start; stop is refused while inactive, so it never
					// cancels an id that start did not set.
					Bukkit.getServer().getScheduler().cancelTask(taskId);
					EffectsMain.stopRepeatingTasks();
				}else {
					sender.sendMessage(ChatColor.RED + "Wasteland is already Disabled!");
				}
				return true;
			}else if(args[0].equalsIgnoreCase("enchant")) {
				if(active == true) {
					if(sender instanceof Player) {
						EnchantGUI.show((Player)sender);
						return true;
					}else {
						sender.sendMessage(ChatColor.RED + "Only Players can execute this Command!");
						return true;
					}
				}else {
					sender.sendMessage(ChatColor.RED + "Wasteland is not active!");
					return true;
				}
			}else if(args[0].equalsIgnoreCase("recipes")) {
				if(active == true) {
					if(sender instanceof Player) {
						CustomCraftedItemsMainMenu.show((Player)sender);
						return true;
					}else {
						sender.sendMessage(ChatColor.RED + "Only Players can execute this Command!");
						return true;
					}
				}else {
					sender.sendMessage(ChatColor.RED + "Wasteland is not active!");
					return true;
				}
			}else {
				sender.sendMessage(ChatColor.RED + "Correct Usage: /wasteland <start | stop | enchant | recipes>");
				return true;
			}
		}
	}
	
	@EventHandler
	public void deleteDropsOnDeath(PlayerDeathEvent event) {
		// Clears every drop and all experience on death, so nothing remains to be picked up.
		if(!active || !deleteDropsOnDeathActive) return;
		event.getDrops().clear();
		event.setDroppedExp(0);
	}
	
	@EventHandler
	public void woodenSwordBuff(CraftItemEvent event) {
		if(!active || !knockbackWoodenSwordActive) return;
		// getCurrentItem is the crafting result, so only a crafted wooden sword is changed.
		// addEnchantment throws if the configured level is outside Knockback's allowed range, so
		// the config value must stay within it.
		if(event.getCurrentItem().getType() != Material.WOODEN_SWORD) return;
		event.getCurrentItem().addEnchantment(Enchantment.KNOCKBACK, knockbackWoodenSwordLevel);
	}
	
	/**
	 * getTime gives the time of day in ticks, from 0 to 23999, for the world named "world", which
	 * must exist. Each window lasts 20 ticks and the task samples every 10, so every window is
	 * checked twice. Example: at 13005 the latch is true, so night is announced and the latch is
	 * cleared; at 13015 the latch is false, so nothing happens; at 13025 neither window matches,
	 * so the latch resets for the dawn check at 23000.
	 */
	public void dayNightAnnouncement() {
		if(!active || !dayNightAnnouncementActive) return;
		long time = Bukkit.getServer().getWorld("world").getTime();
		if(time >= 13000 && time < 13020) {
			if(dayNightAnnouncement) {
				Bukkit.getServer().broadcastMessage(ChatColor.RED + "Night has Fallen!");
				dayNightAnnouncement = false;
				return;
			}
		}else if(time >= 23000 && time < 23020) {
			if(dayNightAnnouncement) {
				Bukkit.getServer().broadcastMessage(ChatColor.GREEN + "Day has Risen!");
				dayNightAnnouncement = false;
				return;
			}
		}
		else if(dayNightAnnouncement == false) {
			dayNightAnnouncement = true;
		}
	}
	
}
