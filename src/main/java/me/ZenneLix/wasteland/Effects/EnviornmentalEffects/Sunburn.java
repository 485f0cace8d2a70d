package me.ZenneLix.wasteland.Effects.EnviornmentalEffects;

import me.ZenneLix.wasteland.CustomEnchants.EnchantGUI;
import me.ZenneLix.wasteland.Effects.EffectsMain;
import me.ZenneLix.wasteland.Wasteland;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.Plugin;

/**
 * Burns players every 10 ticks in the world named "world" during daylight (outside time 13000 to
 * 22999), under open sky and out of rain and water. Also burns them in "world_nether" unless they
 * wear a full heat-insulated set. World names match ignoring case, and no other world is checked.
 */
public class Sunburn {

    //private variable to keep track if this effect is active
    private static boolean sunburnActive;

    //private variable to keep track if this effect is active in the nether
    private static boolean burningNetherActive;

    //private variable to keep track of how long the player is on fire for.
    private static int sunburnLingerTicks;

    //private variable to keep track of the taskId
    private static int taskId;

    //private variable to keep track of the plugin
    private static Plugin plugin;

    /**
     * reads the config values of this class and sets them to their corresponding variables
     * @param p Main class
     */
    public Sunburn(Plugin p) {
        plugin = p;
        sunburnActive = EnvironmentalEffectsConfig.get().getBoolean("sunburn.active");
        // setFireTicks overwrites rather than adds. Because it is reapplied every 10 ticks, the
        // fire never runs out while the condition holds, and it lasts this long after it stops:
        // 100 ticks is 5 seconds.
        sunburnLingerTicks = EnvironmentalEffectsConfig.get().getInt("sunburn.lingerTicks");
        // Only read when the player is in "world_nether", and it also needs
        // EnchantGUI.heatInsulationActive before any armor can protect.
        burningNetherActive = EnvironmentalEffectsConfig.get().getBoolean("sunburn.netherBurn.active");
    }

    /**
     * gives the config all default values for this class
     */
    public static void setupConfig() {
        EnvironmentalEffectsConfig.get().addDefault("sunburn.active",true);
        EnvironmentalEffectsConfig.get().addDefault("sunburn.lingerTicks",100);
        EnvironmentalEffectsConfig.get().addDefault("sunburn.netherBurn.active",true);
    }

    /**
     * starts this classes repeating task
     */
    public static void startRepeatingTask() {
        //activates this class' repeating task
        taskId = Bukkit.getServer().getScheduler().scheduleSyncRepeatingTask(plugin, new Runnable() {
            //creates a runnable that will run every 10 ticks
            @Override
            public void run() {
                //loops through all the players online
                for(Player plr : Bukkit.getServer().getOnlinePlayers()) {
                    //checks if the player can burn in the sun
                    sunburn(plr);
                }
            }
        }, 0L, 10L);
    }

    /**stops this classes repeating task
     */
    public static void stopRepeatingTask() {
        //cancels repeating task
        Bukkit.getServer().getScheduler().cancelTask(taskId);
    }

    /**
     * sets the player on fire for the configured ticks if they are in the sun, or in the nether without a full heat insulated armor set
     * @param plr The player we are checking to see if they can be hit by the sun
     */
    private static void sunburn(Player plr) {
        //check if the wasteland plugin is active, the sunburn effect is active and the environmental effects section of the plugin is active
        if(!Wasteland.active || !sunburnActive || !EffectsMain.environmentalEffectsActive) return;
        //check if the player is in the overworld
        if (plr.getWorld().getName().equalsIgnoreCase("world")) {
            //retrieve the time in the world overworld
            long time = Bukkit.getServer().getWorld("world").getTime();
            //stop if it is night time
            if (time >= 13000 && time < 23000) return;
            //get the highest block level above the player
            int highestY = plr.getWorld().getHighestBlockYAt(plr.getLocation());
            //check if the player is above the highest block level
            if (plr.getEyeLocation().getY() < highestY) return;
            //check if the weather state is raining
            if(plr.getWorld().hasStorm()) return;
            //check if the player is in water
            if(plr.getLocation().getBlock().getType() == Material.WATER) return;
            //set the player on fire
            plr.setFireTicks(sunburnLingerTicks);
        } else if(plr.getWorld().getName().equalsIgnoreCase("world_nether")) {
            //check if the effect for the nether is active
            if(!burningNetherActive) return;
            //check if heat insulation and the player has a full set of every armor on
            if(!EnchantGUI.heatInsulationActive || plr.getInventory().getHelmet() == null || plr.getInventory().getChestplate() == null || plr.getInventory().getLeggings() == null || plr.getInventory().getBoots() == null) {
                //if they don't set them on fire
                plr.setFireTicks(sunburnLingerTicks);
                // Returning here keeps checkHeatInsulation from being reached with an empty armor
                // slot, since it calls hasItemMeta on all four slots without a null check.
                return;
            }
            //check if the player has a full heat insulated set on, if they don't set them on fire
            if(!checkHeatInsulation(plr)) {
                // Reached only with all four slots filled and heat insulation enabled. One piece
                // without the lore is enough to burn.
                plr.setFireTicks(sunburnLingerTicks);
            }
        }
    }

    /**
     * Check if the player has a full set of heat insulated armor
     * @param plr the player to check if they have heat insulated gear on
     * @return a boolean that is true if player has a full set of heat insulated armor
     */
    private static boolean checkHeatInsulation(Player plr) {
        //checks if all pieces of armor have an item Meta
        if(plr.getInventory().getHelmet().hasItemMeta() && plr.getInventory().getChestplate().hasItemMeta() && plr.getInventory().getLeggings().hasItemMeta() && plr.getInventory().getBoots().hasItemMeta()) {
            //stores all the itemMetas in variables
            ItemMeta helmetMeta = plr.getInventory().getHelmet().getItemMeta();
            // The lore must contain an entry exactly equal to gold "Heat Insulation" on every
            // piece. Other text or another colour on that line does not count.
            ItemMeta chestplateMeta = plr.getInventory().getChestplate().getItemMeta();
            ItemMeta leggingsMeta = plr.getInventory().getLeggings().getItemMeta();
            ItemMeta bootsMeta = plr.getInventory().getBoots().getItemMeta();
            //checks if all pieces of armor have lore
            if(helmetMeta.hasLore() && chestplateMeta.hasLore() && leggingsMeta.hasLore() && bootsMeta.hasLore()) {
                //checks if all pieces of armor have heat insulation lore
                if(helmetMeta.getLore().contains(ChatColor.GOLD + "Heat Insulation") && chestplateMeta.getLore().contains(ChatColor.GOLD + "Heat Insulation") && leggingsMeta.getLore().contains(ChatColor.GOLD + "Heat Insulation") && bootsMeta.getLore().contains(ChatColor.GOLD + "Heat Insulation")) {
                    //returns that the player has a full heat insulated armor set
                    return true;
                }
            }
        }
        //returns that the player does not have a full set of heat insulated armor set
        return false;
    }

}
