/*
 * Serves as the plugin entry point: onEnable first prepares the shared config file, then
 * constructs every gameplay component and GUI, passing this plugin to each. The config must be
 * complete before the components are built, because Wasteland reads its settings in its field
 * initializers, so reordering these steps would leave it reading missing keys. The fields only
 * keep the instances built in onEnable. createItem is a static helper for setting a stack's
 * display name and lore.
 */
package me.ZenneLix.wasteland;

import java.util.List;

import me.ZenneLix.wasteland.CustomCraftedItems.CustomCraftedItemsMain;
import me.ZenneLix.wasteland.CustomCraftedItems.GUI.CustomCraftedItemsMainMenu;
import me.ZenneLix.wasteland.CustomCraftedItems.GUI.ItemSpecfic.Edibles.HeartyBreakfastGUI;
import me.ZenneLix.wasteland.CustomCraftedItems.GUI.ItemSpecfic.Edibles.LightlyEnchantedAppleGUI;
import me.ZenneLix.wasteland.CustomCraftedItems.GUI.ItemSpecfic.Explosives.AirStrikeGUI;
import me.ZenneLix.wasteland.CustomCraftedItems.GUI.ItemSpecfic.Explosives.GrenadeGUI;
import me.ZenneLix.wasteland.CustomCraftedItems.GUI.ItemSpecfic.Explosives.ImpactGrenadeGUI;
import me.ZenneLix.wasteland.CustomCraftedItems.GUI.ItemSpecfic.Medical.LegSupportGUI;
import me.ZenneLix.wasteland.CustomCraftedItems.Items.Edibles.HeartyBreakfast;
import me.ZenneLix.wasteland.CustomCraftedItems.Items.Edibles.LightlyEnchantedApple;
import me.ZenneLix.wasteland.CustomCraftedItems.Items.Explosives.AirStrike;
import me.ZenneLix.wasteland.CustomCraftedItems.Items.Explosives.Grenade;
import me.ZenneLix.wasteland.CustomCraftedItems.Items.Explosives.ImpactGrenade;
import me.ZenneLix.wasteland.CustomCraftedItems.Items.Medical.LegSupport;
import me.ZenneLix.wasteland.CustomEnchants.EnchantGUI;
import me.ZenneLix.wasteland.Effects.ArmorEffects.ArmorEffects;
import me.ZenneLix.wasteland.Effects.EffectsMain;
import me.ZenneLix.wasteland.Effects.EnviornmentalEffects.PoisonWater;
import me.ZenneLix.wasteland.Effects.EnviornmentalEffects.Sunburn;
import me.ZenneLix.wasteland.Effects.InjuryEffects.BrokenLeg;
import me.ZenneLix.wasteland.Effects.MobEffects.CreeperEffects;
import me.ZenneLix.wasteland.Effects.MobEffects.SkeletonEffects;
import me.ZenneLix.wasteland.Effects.MobEffects.SuperchargedMobs;
import me.ZenneLix.wasteland.Effects.ToolEffects.AxeEffects;
import me.ZenneLix.wasteland.Effects.ToolEffects.EmptyHandsEffects;

import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {

	/**
	 * Holds the command handler, which also registers itself as an event listener when
	 * constructed.
	 */
	private Wasteland wasteland;
	private EnchantGUI enchantGUI;
	private EffectsMain effectsMain;
	private ArmorEffects armorEffects;
	private EmptyHandsEffects emptyHandsEffects;
	private AxeEffects axeEffects;
	private SkeletonEffects skeletonEffects;
	private CreeperEffects creeperEffects;
	private SuperchargedMobs superchargedMobs;
	private PoisonWater poisonWater;
	private Sunburn sunburn;
	private BrokenLeg brokenLeg;
	private ItemLists itemLists;
	private CustomCraftedItemsMain customCraftingMain;
	private CustomCraftedItemsMainMenu customCraftingMainMenu;
	private ImpactGrenade impactGrenade;
	private ImpactGrenadeGUI impactGrenadeGUI;
	private Grenade grenade;
	private GrenadeGUI grenadeGUI;
	private AirStrike airStrike;
	private AirStrikeGUI airStrikeGUI;
	private LightlyEnchantedApple lightlyEnchantedApple;
	private LightlyEnchantedAppleGUI lightlyEnchantedAppleGUI;
	private HeartyBreakfast heartyBreakfast;
	private HeartyBreakfastGUI heartyBreakfastGUI;
	private LegSupport legSupport;
	private LegSupportGUI legSupportGUI;
	
	/**
	 * Order matters here: defaults are registered, then copied into the live config and saved, and
	 * only after that are the components constructed.
	 */
	@Override
	public void onEnable() {
		// Must run before any MainConfig.get() call below, since every default is added to the
		// config it prepares.
		MainConfig.setup();
		MainConfig.get().addDefault("deleteDropsOnDeath.active", true);
		MainConfig.get().addDefault("knockbackWoodenSword.active", true);
		MainConfig.get().addDefault("knockbackWoodenSword.level", 1);
		MainConfig.get().addDefault("dayNightAnnouncement.active", true);
		// These calls add each subsystem's own default keys to the shared config, so they must
		// come before copyDefaults and save, or those keys would not be written to the file.
		EnchantGUI.setupConfig();
		EffectsMain.setupConfig();
		CustomCraftedItemsMain.setupConfig();
		// With copyDefaults enabled, every registered default that the file does not already set
		// becomes a real value, so save writes missing keys while keeping values an admin has
		// changed.
		MainConfig.get().options().copyDefaults(true);
		MainConfig.save();
		// Built before the other components so the static material lists are already filled when
		// they are constructed.
		itemLists = new ItemLists(this);
		wasteland = new Wasteland(this);
		// The wasteland command must be declared in plugin.yml; otherwise getCommand returns null
		// and enabling fails here.
		getCommand("wasteland").setExecutor(wasteland);
		enchantGUI = new EnchantGUI(this);
		effectsMain = new EffectsMain(this);
		armorEffects = new ArmorEffects(this);
		emptyHandsEffects = new EmptyHandsEffects(this);
		axeEffects = new AxeEffects(this);
		skeletonEffects = new SkeletonEffects(this);
		creeperEffects = new CreeperEffects(this);
		superchargedMobs = new SuperchargedMobs(this);
		poisonWater = new PoisonWater(this);
		sunburn = new Sunburn(this);
		brokenLeg = new BrokenLeg(this);
		customCraftingMain = new CustomCraftedItemsMain(this);
		impactGrenade = new ImpactGrenade(this);
		grenade = new Grenade(this);
		airStrike = new AirStrike(this);
		lightlyEnchantedApple = new LightlyEnchantedApple(this);
		heartyBreakfast = new HeartyBreakfast(this);
		legSupport = new LegSupport(this);
		customCraftingMainMenu = new CustomCraftedItemsMainMenu(this);
		impactGrenadeGUI = new ImpactGrenadeGUI(this);
		grenadeGUI = new GrenadeGUI(this);
		airStrikeGUI = new AirStrikeGUI(this);
		lightlyEnchantedAppleGUI = new LightlyEnchantedAppleGUI(this);
		heartyBreakfastGUI = new HeartyBreakfastGUI(this);
		legSupportGUI = new LegSupportGUI(this);
	}
	/**
	 * Changes the given stack in place and returns that same stack, so callers can build and use
	 * an item in one expression. The material must have item meta: Bukkit returns null meta for
	 * AIR, which would fail at setDisplayName. The lore passed in replaces any existing lore.
	 */
	public static ItemStack createItem(ItemStack item, String name, List<String> lore) {
		ItemMeta meta = item.getItemMeta();
		meta.setDisplayName(name);
		meta.setLore(lore);
		item.setItemMeta(meta);
		return item;
	}
}
