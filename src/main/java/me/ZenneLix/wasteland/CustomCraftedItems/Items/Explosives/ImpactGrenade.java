/*
 * Turns crafted snowballs into impact grenades. When a player throws a snowball while holding the
 * item in the hand the throw comes from, the projectile is tagged with "ImpactGrenade" metadata.
 * When any tagged projectile hits something, an explosion of the configured power is created where
 * it landed. The tag set at launch is the only link between the two handlers.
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
import org.bukkit.Material;
import org.bukkit.NamespacedKey;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.entity.Projectile;
import org.bukkit.entity.Snowball;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.ProjectileHitEvent;
import org.bukkit.event.entity.ProjectileLaunchEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.ShapedRecipe;
import org.bukkit.metadata.FixedMetadataValue;
import org.bukkit.plugin.Plugin;

public class ImpactGrenade implements Listener {

	public static boolean impactGrenadeActive;

	/**
	 * Used as the explosion power; the default of 2 is half that of TNT's 4.
	 */
	private int impactGrenadeRadius;

	private Plugin plugin;

	public static ItemStack impactGrenade;

	public ImpactGrenade(Plugin p) {
		this.plugin = p;

		impactGrenadeActive = CustomCraftedItemsConfig.get().getBoolean("impactGrenade.active");
		impactGrenadeRadius = CustomCraftedItemsConfig.get().getInt("impactGrenade.radius");

		if(impactGrenadeActive && CustomCraftedItemsMain.customCraftedItemsActive) {
			List<String> impactGrenadeLore = new ArrayList<String>();
			impactGrenadeLore.add(ChatColor.RED + "Explodes on Impact");
			impactGrenade = Main.createItem(new ItemStack (Material.SNOWBALL), ChatColor.RED + "Impact Grenade", impactGrenadeLore);
			// One craft of eight snowballs around a TNT yields a stack of 8.
			impactGrenade.setAmount(8);
			impactGrenade.addUnsafeEnchantment(Enchantment.PROTECTION_ENVIRONMENTAL, 1);
			ShapedRecipe impactGrenadeRecipe = new ShapedRecipe (new NamespacedKey(p,"impactgrenade"), impactGrenade)
					.shape(new String[] {"sss", "sts", "sss"})
					.setIngredient('s', Material.SNOWBALL)
					.setIngredient('t', Material.TNT);
			Bukkit.getServer().addRecipe(impactGrenadeRecipe);
		}

		Bukkit.getServer().getPluginManager().registerEvents(this, p);
	}

	public static void setupConfig() {
		CustomCraftedItemsConfig.get().addDefault("impactGrenade.active", true);
		CustomCraftedItemsConfig.get().addDefault("impactGrenade.radius", 2);
	}

	@EventHandler
	public void explosiveSnowballHit(ProjectileHitEvent event) {
		Projectile proj = event.getEntity();

		// This handler checks no enable flags; the tag alone decides, and the tag is only set when
		// the flags were on at launch.
		if(proj.hasMetadata("ImpactGrenade")) {
			proj.getWorld().createExplosion(proj.getLocation(), impactGrenadeRadius);
		}
	}

	@EventHandler
	public void explosiveSnowballThrow(ProjectileLaunchEvent event) {
		if(!Wasteland.active || !impactGrenadeActive || !CustomCraftedItemsMain.customCraftedItemsActive) {return;}
		if(event.isCancelled()) {return;}

		if(!(event.getEntity() instanceof Snowball)) {
			return;
		}

		Snowball snowball = (Snowball)event.getEntity();

		if(!(snowball.getShooter() instanceof Player)) {
			return;
		}

		Player plr = (Player)snowball.getShooter();

		// Proceeds when the main hand holds an impact grenade, or when the main hand holds no
		// snowball and the off hand holds an impact grenade. A snowball in the main hand means
		// that hand threw, so an off-hand grenade then does not count.
		if(!(plr.getInventory().getItemInMainHand().isSimilar(impactGrenade)) && !(plr.getInventory().getItemInMainHand().getType() != Material.SNOWBALL && plr.getInventory().getItemInOffHand().isSimilar(impactGrenade))) {return;}

		// The metadata is tied to this projectile entity, so it stays for the flight and is read
		// back by the hit handler.
		event.getEntity().setMetadata("ImpactGrenade", new FixedMetadataValue(plugin,true));
	}
}
