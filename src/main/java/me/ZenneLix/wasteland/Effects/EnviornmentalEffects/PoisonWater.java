package me.ZenneLix.wasteland.Effects.EnviornmentalEffects;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

import me.ZenneLix.wasteland.Effects.EffectsMain;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.block.Biome;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;

/**
 * Tracks players exposed to rain or unprotected water. While a player is listed, calculateValues
 * adds poisonWaterValue to EffectsMain.regenerationValue. The list and the map must always hold
 * the same UUIDs.
 */
public class PoisonWater {

    //is the effect active
    public static boolean poisonWaterActive;

    //the change to HP regeneration
    public static double poisonWaterValue;

    //how many ticks the poison effect should last
    private static int poisonWaterTicks;

    //private variable for the plugin
    private static Plugin plugin;

    //taskIds to track which tasks we used
    private static int taskId;
    private static int taskId2;

    //list containing all the UUIDs of players who have been exposed to the water
    private static List<UUID> poisonWaterUUIDs = new ArrayList<>();
    //map containing the amount of seconds the poison water effect has left
    private static HashMap<UUID,Integer> poisonWaterPoison = new HashMap<>();

    /**
     * reads the config values of this class and sets them to their corresponding variables
     * @param p Main class
     */
    public PoisonWater(Plugin p) {
        plugin = p;
        poisonWaterActive = EnvironmentalEffectsConfig.get().getBoolean("poisonWater.active");
        poisonWaterValue = EnvironmentalEffectsConfig.get().getDouble("poisonWater.regeneration.value");
        // Stored in ticks but counted down in seconds: 100 ticks gives 5 seconds, and anything
        // under 20 gives 0, so the entry is dropped on the next countdown.
        poisonWaterTicks = EnvironmentalEffectsConfig.get().getInt("poisonWater.regeneration.ticks");
    }

    /**
     * gives the config all default values for this class
     */
    public static void setupConfig() {
        EnvironmentalEffectsConfig.get().addDefault("poisonWater.active",true);
        EnvironmentalEffectsConfig.get().addDefault("poisonWater.regeneration.value",-1.0);
        EnvironmentalEffectsConfig.get().addDefault("poisonWater.regeneration.ticks",100);
    }

    /**Calculates the value this effect is adding to the main values
     * @param plr the player who we are calculating for
     */
    public static void calculateValues(Player plr) {
        // Adds once per call and only for listed players, so the default of -1.0 lowers
        // regeneration by 1 per calculation.
        if(poisonWaterUUIDs.contains(plr.getUniqueId())) {
            EffectsMain.regenerationValue += poisonWaterValue;
        }
    }

    /**
     * Both tasks are sync, so the list and map are only touched on the server thread and never
     * concurrently.
     */
    public static void startRepeatingTask() {
        //activates this class' repeating task 1
        taskId = Bukkit.getServer().getScheduler().scheduleSyncRepeatingTask(plugin, new Runnable() {
            //creates a runnable that will run every 20 ticks
            @Override
            public void run() {
                //loops through all the UUIDs in the poisonWaterUUIDs list
                for(int i=0; i < poisonWaterUUIDs.size(); i++) {
                    //retrieves the UUID
                    UUID uuid = poisonWaterUUIDs.get(i);
                    //retrieves the amount of time this UUID has left before being cleansed of water
                    int timeLeft = poisonWaterPoison.get(uuid);
                    // get() is unboxed, so a listed UUID with no map entry would throw here.
                    // Testing timeLeft-1 means a timer of 5 is removed on the fifth run, about 5
                    // seconds after the last exposure.
                    if(timeLeft-1 <= 0) {
                        //if the player has no time left, remove them from both lists
                        poisonWaterUUIDs.remove(uuid);
                        poisonWaterPoison.remove(uuid);
                        //the next entry moved into this index
                        i--;
                    } else {
                        //otherwise replace the time still left with one less time
                        poisonWaterPoison.replace(uuid,timeLeft-1);
                    }
                }

            }
        }, 0L, 20L);
        //activates this class' repeating task 2
        taskId2 = Bukkit.getServer().getScheduler().scheduleSyncRepeatingTask(plugin, new Runnable() {
            //creates a runnable that will run every 10 ticks
            @Override
            public void run() {
                //loops through all the players on the server
                for(Player plr : Bukkit.getServer().getOnlinePlayers()) {
                    //check if the player has touched water
                    onTouchOfWater(plr);
                }


            }
        }, 0L, 10L);
    }

    /**stops this classes repeating task
     */
    public static void stopRepeatingTask() {
        //cancels repeating task 1
        Bukkit.getServer().getScheduler().cancelTask(taskId);
        //cancels repeating task 2
        Bukkit.getServer().getScheduler().cancelTask(taskId2);
    }

    /**Checks if the player has touched water that could be poisonous
     * @param plr the player to check if they have touched water
     */
    public static void onTouchOfWater(Player plr) {
        Biome biome =plr.getLocation().getBlock().getBiome();
        // Rain exposure needs a storm, and it does not count in the three desert biomes, read at
        // the block the player stands in.
        if(plr.getWorld().hasStorm() && !(biome == Biome.DESERT || biome == Biome.DESERT_HILLS || biome == Biome.DESERT_LAKES)) {
            int highestY = plr.getWorld().getHighestBlockYAt(plr.getLocation());
            // If the eyes are at or above the highest block in this column, nothing is overhead,
            // so the player is under open sky.
            if(plr.getEyeLocation().getY() >= highestY) {
                UUID uuid = plr.getUniqueId();
                if(!poisonWaterUUIDs.contains(uuid)) {
                    poisonWaterUUIDs.add(uuid);
                }
                // put() restarts the timer on every touch. The contains check keeps a single list
                // entry per UUID.
                poisonWaterPoison.put(uuid,poisonWaterTicks/20);
                return;
            }
        }

        if(plr.getLocation().getBlock().getType() == Material.WATER) {
            if(!plr.isInsideVehicle()) {
                UUID uuid = plr.getUniqueId();
                if(!poisonWaterUUIDs.contains(uuid)) {
                    poisonWaterUUIDs.add(uuid);
                }
                poisonWaterPoison.put(uuid,poisonWaterTicks/20);
                return;
            } else {
                // Only a boat shields the player from water. Any other vehicle still exposes them.
                // getVehicle() is non-null here because isInsideVehicle() was true.
                if(!(plr.getVehicle().getType() == EntityType.BOAT)) {
                    UUID uuid = plr.getUniqueId();
                    if(!poisonWaterUUIDs.contains(uuid)) {
                        poisonWaterUUIDs.add(uuid);
                    }
                    poisonWaterPoison.put(uuid,poisonWaterTicks/20);
                    return;
                }
            }
        }
    }

}
