package me.ZenneLix.wasteland.Effects.InjuryEffects;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import me.ZenneLix.wasteland.Effects.EffectsMain;
import me.ZenneLix.wasteland.Wasteland;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.plugin.Plugin;

public class BrokenLeg implements Listener {

    //is the effect active
    public static boolean brokenLegActive;
    //the chance you will break your leg
    private double brokenLegChance;
    //the value at which your speed will be affected
    private static double brokenLegSpeedValue;
    //list containing UUIDs of players who are currently affected
    public static List<UUID> players = new ArrayList<>();

    /**
     * reads the config values of this class and sets them to their corresponding variables
     * @param p Main class
     */
    public BrokenLeg(Plugin p) {
        brokenLegActive = InjuryEffectsConfig.get().getBoolean("brokenLeg.active");
        brokenLegChance = InjuryEffectsConfig.get().getDouble("brokenLeg.chancePerHeart");
        brokenLegSpeedValue = InjuryEffectsConfig.get().getDouble("brokenLeg.speed");
        Bukkit.getServer().getPluginManager().registerEvents(this,p);
    }

    /**Calculates the value this effect is adding to the main values
     * @param plr the player who we are calculating for
     */
    public static void calculateValues(Player plr) {
        if(players.contains(plr.getUniqueId())) {
            EffectsMain.speedValue += brokenLegSpeedValue;
        }
    }

    /**
     * gives the config all default values for this class
     */
    public static void setupConfig() {
        InjuryEffectsConfig.get().addDefault("brokenLeg.active",true);
        InjuryEffectsConfig.get().addDefault("brokenLeg.chancePerHeart",10.0);
        InjuryEffectsConfig.get().addDefault("brokenLeg.speed",-1.0);
    }

    /**
     * runs this code on an entity damage event
     * @param event event
     */
    @EventHandler
    public void onFallDamage(EntityDamageEvent event) {
        //checks if the effect is running, the effect is active, the injury section of the plugin is active or if the event is cancelled
        if(!brokenLegActive || !Wasteland.active || !EffectsMain.injuryEffectsActive || event.isCancelled()) return;
        //checks if the entity who got damaged is a player
        if(!(event.getEntity() instanceof Player)) return;
        //creates a variabel to store the player who took damage in
        Player plr = (Player) event.getEntity();
        //checks how the entity took the damage
        if(event.getCause() != EntityDamageEvent.DamageCause.FALL) return;
        //calculates how many hearts of damage were taken
        double hearts = event.getDamage()/2;
        //calculates a random number
        double randomNumber = Math.random();
        //checks if the player's chance to break a leg per heart falls within the random number generated
        if(randomNumber < (brokenLegChance * hearts/100)) {
            //checks if the player is not in the list containing players who currently have this effect active
            if(!players.contains(plr.getUniqueId())) {
                //informs the player that they broke their leg
                plr.sendMessage(ChatColor.RED + "You Broke your Leg!");
                //adds their UUID to the players list
                players.add(plr.getUniqueId());
            }
        }
    }
}
