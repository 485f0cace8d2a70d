package me.ZenneLix.wasteland.Effects.MobEffects;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import me.ZenneLix.wasteland.Effects.EffectsMain;
import me.ZenneLix.wasteland.Wasteland;

import org.bukkit.Bukkit;
import org.bukkit.entity.Arrow;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.entity.Skeleton;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.plugin.Plugin;

public class SkeletonEffects implements Listener {

    //private variable to store the plugin in
    private static Plugin plugin;

    //is the effect active
    public static boolean skeletonEffectsActive;
    //the value to change the speed by
    private static int slownessFromSkeletonsValue;
    //how long the effect will last for
    private static int slownessFromSkeletonsDuration;
    //the chance to receive the effect
    private static double slownessFromSkeletonsChance;
    //list containing all the UUIDs which have the effect active
    public static List<UUID> skeletonSlownessUUIDs = new ArrayList<>();

    /**
     * reads the config values of this class and sets them to their corresponding variables
     * @param p Main class
     */
    public SkeletonEffects(Plugin p) {
        plugin = p;
        this.skeletonEffectsActive = MobEffectsConfig.get().getBoolean("skeleton.active");
        this.slownessFromSkeletonsValue = MobEffectsConfig.get().getInt("skeleton.speed.value");
        this.slownessFromSkeletonsDuration = MobEffectsConfig.get().getInt("skeleton.speed.ticks");
        this.slownessFromSkeletonsChance = MobEffectsConfig.get().getDouble("skeleton.speed.chance");
        Bukkit.getServer().getPluginManager().registerEvents(this, p);
    }

    /**Calculates the value this effect is adding to the main values
     * @param plr the player who we are calculating for
     */
    public static void calculateValues(Player plr) {
        if(skeletonSlownessUUIDs.contains(plr.getUniqueId())) {
            EffectsMain.speedValue += slownessFromSkeletonsValue;
        }
    }

    /**
     * gives the config all default values for this class
     */
    public static void setupConfig() {
        MobEffectsConfig.get().addDefault("skeleton.active",true);
        MobEffectsConfig.get().addDefault("skeleton.speed.value",-1.0);
        MobEffectsConfig.get().addDefault("skeleton.speed.ticks",100);
        MobEffectsConfig.get().addDefault("skeleton.speed.chance",20.0);
    }

    /**
     * Chance to give player slowness when shot by a skeleton
     * @param event event
     */
    @EventHandler
    public void onPlayerDamage(EntityDamageByEntityEvent event) {
        //checks if the wasteland plugin is running, if the skeleton effects are active, if the mobEffects section of this plugin is active and if the event is cancelled
        if(!Wasteland.active || !EffectsMain.mobEffectsActive || !skeletonEffectsActive || event.isCancelled()) return;
        //checks if the entity who got damaged was a player
        if(!(event.getEntity() instanceof Player)) return;
        //converts the entity class var to a player class var
        Player plr = (Player) event.getEntity();
        //checks if the skeleton slowness conditions were filled
        if(skeletonSlowness(plr, event.getDamager())) {
            //adds the player's uuid to the list
            skeletonSlownessUUIDs.add(plr.getUniqueId());
            //creates task to remove them later
            Bukkit.getServer().getScheduler().scheduleSyncDelayedTask(plugin, new Runnable() {
                @Override
                public void run() {
                    skeletonSlownessUUIDs.remove(plr.getUniqueId());
                }
            },slownessFromSkeletonsDuration);
        }

    }

    /**
     * Checks if the player was hit by an arrow shot by a skeleton and rolls the chance for the effect
     * @param plr plr who we are checking to apply the effect to
     * @param damager entity who caused the damage
     * @return true if the effect should be applied
     */
    private boolean skeletonSlowness(Player plr, Entity damager) {
        //checks if the entity who damaged is not an arrow
        if(!(damager instanceof Arrow)) return false;
        //converts the entity class var to an Arrow class var
        Arrow arrow = (Arrow) damager;
        //checks if the shooter of the arrow is not a skeleton
        if(!(arrow.getShooter() instanceof Skeleton)) return false;
        //Calculates a random number
        double randomNumber = Math.random();
        //checks if the random number falls within the skeleton slowness chance
        if(randomNumber < (slownessFromSkeletonsChance/100)) {
            return true;
        }
        return false;
    }


}
