package me.ZenneLix.wasteland.Effects.MobEffects;

import me.ZenneLix.wasteland.Effects.EffectsMain;
import me.ZenneLix.wasteland.Wasteland;

import org.bukkit.Bukkit;
import org.bukkit.entity.Creeper;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityExplodeEvent;
import org.bukkit.event.entity.EntitySpawnEvent;
import org.bukkit.plugin.Plugin;
import org.bukkit.potion.PotionEffect;

public class CreeperEffects implements Listener {

    //is the effect active
    private boolean largerCreeperExplosionActive;
    //the explosion size of larger creeper explosions
    private int increasedCreeperExplosionSize;

    /**
     * reads the config values of this class and sets them to their corresponding variables
     * @param p Main class
     */
    public CreeperEffects(Plugin p) {
        this.largerCreeperExplosionActive = MobEffectsConfig.get().getBoolean("creeper.largerExplosion.active");
        this.increasedCreeperExplosionSize = MobEffectsConfig.get().getInt("creeper.largerExplosion.explosionSize");
        Bukkit.getServer().getPluginManager().registerEvents(this, p);
    }

    /**
     * gives the config all default values for this class
     */
    public static void setupConfig() {
        MobEffectsConfig.get().addDefault("creeper.largerExplosion.active",true);
        MobEffectsConfig.get().addDefault("creeper.largerExplosion.explosionSize",10);
    }

    /**
     * Changes explosion radius on creeper spawn
     * @param event event
     */
    @EventHandler
    public void entitySpawn(EntitySpawnEvent event) {
        //checks if the wasteland plugin is running, if the larger creeper explosion effect is active, if the mobEffect section of the plugin is active or if the event is cancelled already
        if(!Wasteland.active || !largerCreeperExplosionActive || !EffectsMain.mobEffectsActive || event.isCancelled()) return;
        //checks if the entity that spawned is a creeper
        if(event.getEntity() instanceof Creeper) {
            //converts the entity class variable to a creeper class variable
            Creeper creeper = (Creeper) event.getEntity();
            //sets the explosion radius of the creeper to the corresponding value
            creeper.setExplosionRadius(increasedCreeperExplosionSize);
        }
    }

    /**
     * Removes all the potion effects off a supercharged creeper
     * @param event event
     */
    @EventHandler
    public void creeperExplode(EntityExplodeEvent event) {
            //checks if the entity that exploded is a creeper
            if(!(event.getEntity() instanceof Creeper)) return;
            //converts the entity class variable to a creeper class variable
            Creeper creeper = (Creeper) event.getEntity();
            //check if the creeper has the SUPERCHARGED metadata
            if(creeper.hasMetadata("SUPERCHARGED")) {
                //loops through all the potion effects on the creeper
                for(PotionEffect effect : creeper.getActivePotionEffects()) {
                    //removes the potion effect
                    creeper.removePotionEffect(effect.getType());
                }
            }

    }
}
