/*
 * Adds a craftable apple that marks the eater as having a timed regeneration bonus. The
 * constructor reads the switch, bonus amount and duration from the item config, and registers the
 * shaped recipe when enabled. Eating the apple puts the player's UUID into a shared list and
 * schedules its removal after the configured ticks. calculateValues is the read side: while the
 * UUID is listed, it adds the bonus into EffectsMain.regenerationValue.
 */
package me.ZenneLix.wasteland.CustomCraftedItems.Items.Edibles;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import me.ZenneLix.wasteland.CustomCraftedItems.CustomCraftedItemsMain;
import me.ZenneLix.wasteland.CustomCraftedItems.Items.CustomCraftedItemsConfig;
import me.ZenneLix.wasteland.Effects.EffectsMain;
import me.ZenneLix.wasteland.Main;
import me.ZenneLix.wasteland.Wasteland;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.NamespacedKey;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerItemConsumeEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.ShapedRecipe;
import org.bukkit.plugin.Plugin;

public class LightlyEnchantedApple implements Listener {
	
	public static boolean lightlyEnchantedAppleActive;
	private static double regenValue;
	/**
	 * Instance field, unlike regenValue, so the scheduled removal uses the delay read by this
	 * listener's constructor.
	 */
	private int regenTicks;
	public static ItemStack lightlyEnchantedApple;
	/**
	 * A list, not a set: each meal adds one entry. Eating at tick 0 and tick 100 with 200 ticks
	 * gives two entries; the first removal at tick 200 leaves one, so the bonus lasts until tick
	 * 300.
	 */
	private static List<UUID> effectActivePlayers = new ArrayList<UUID>();
	
	private Plugin plugin;
	
	
	public LightlyEnchantedApple(Plugin plugin) {
		this.plugin = plugin;
		lightlyEnchantedAppleActive = CustomCraftedItemsConfig.get().getBoolean("lightlyEnchantedApple.active");
		regenValue = CustomCraftedItemsConfig.get().getDouble("lightlyEnchantedApple.regeneration.value");
		regenTicks = CustomCraftedItemsConfig.get().getInt("lightlyEnchantedApple.regeneration.ticks");
		if (lightlyEnchantedAppleActive&&CustomCraftedItemsMain.customCraftedItemsActive) {
			// Lightly Enchanted Apple
			List<String> lightlyEnchantedAppleLore = new ArrayList<String>();
			lightlyEnchantedAppleLore.add(ChatColor.GREEN + "Eat this to get Regeneration");
			lightlyEnchantedApple = Main.createItem(new ItemStack(Material.APPLE), ChatColor.GREEN + "Lightly Enchanted Apple", lightlyEnchantedAppleLore);
			lightlyEnchantedApple.setAmount(1);
			lightlyEnchantedApple.addUnsafeEnchantment(Enchantment.PROTECTION_ENVIRONMENTAL, 1);
			// Eight gold nuggets surround one apple in the 3x3 grid.
			ShapedRecipe lightlyEnchantedAppleRecipe = new ShapedRecipe(new NamespacedKey(plugin, "lightly_enchanted_apple"), lightlyEnchantedApple).shape(new String[] {"ggg", "gag", "ggg"}).setIngredient('g', Material.GOLD_NUGGET).setIngredient('a', Material.APPLE);
			Bukkit.getServer().addRecipe(lightlyEnchantedAppleRecipe);
		}
		Bukkit.getServer().getPluginManager().registerEvents(this, plugin);
	}
	
	/**
	 * Defaults give a bonus of 0.25 lasting 200 ticks, which is 10 seconds at 20 ticks per second.
	 */
	public static void setupConfig() {
		CustomCraftedItemsConfig.get().addDefault("lightlyEnchantedApple.active", true);
		CustomCraftedItemsConfig.get().addDefault("lightlyEnchantedApple.regeneration.value", 0.25);
		CustomCraftedItemsConfig.get().addDefault("lightlyEnchantedApple.regeneration.ticks", 200);
	}
	
	/**
	 * Uses contains, so the bonus is added once per call however many entries the player has.
	 */
	public static void calculateValues(Player plr) {
		if (effectActivePlayers.contains(plr.getUniqueId())) {
			EffectsMain.regenerationValue += LightlyEnchantedApple.regenValue;
		}
	}
	
	@EventHandler
	public void consumeLightlyEnchantedApple(PlayerItemConsumeEvent event) {
		if (!Wasteland.active||!CustomCraftedItemsMain.customCraftedItemsActive||!lightlyEnchantedAppleActive) {return;}
		if (event.isCancelled()) {return;}
		if (!event.getItem().isSimilar(lightlyEnchantedApple)) {return;}
		final Player plr = event.getPlayer();
		effectActivePlayers.add(plr.getUniqueId());
		// The delay runs on the main server thread, so the removal and calculateValues both touch
		// the list from that thread.
		Bukkit.getServer().getScheduler().scheduleSyncDelayedTask(plugin, new Runnable() {
			@Override
			public void run() {
				effectActivePlayers.remove(plr.getUniqueId());
			}
		}, regenTicks);
	}
	
}
