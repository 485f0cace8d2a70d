package me.ZenneLix.wasteland.Effects.MobEffects;

import me.ZenneLix.wasteland.Effects.EffectsMain;
import me.ZenneLix.wasteland.Wasteland;

import org.bukkit.Bukkit;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Monster;
import org.bukkit.entity.Phantom;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntitySpawnEvent;
import org.bukkit.metadata.FixedMetadataValue;
import org.bukkit.plugin.Plugin;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class SuperchargedMobs implements Listener {

    //private variable to store whether the effect is active
    private boolean superchargedMobsActive;
    //private variable to store the amount of strength
    private int superchargedMobsStrengthAmplifier;
    //private variable to store the amount of speed
    private int superchargedMobsSpeedAmplifier;
    //private variable to store the amount of regeneration
    private int superchargedMobsRegenerationAmplifier;
    //private variable to decide if the mobs should have a glow applied to them
    private boolean showSuperchargedMobs;
    //private variable to store the plugin
    private Plugin plugin;

    /**
     * reads the config values of this class and sets them to their corresponding variables
     * @param p Main class
     */
    public SuperchargedMobs(Plugin p) {
        plugin = p;
        this.superchargedMobsActive = MobEffectsConfig.get().getBoolean("superchargedMobs.active");
        this.superchargedMobsStrengthAmplifier = MobEffectsConfig.get().getInt("superchargedMobs.strengthAmplifier");
        this.superchargedMobsSpeedAmplifier = MobEffectsConfig.get().getInt("superchargedMobs.speedAmplifier");
        this.superchargedMobsRegenerationAmplifier = MobEffectsConfig.get().getInt("superchargedMobs.regenerationAmplifier");
        this.showSuperchargedMobs = MobEffectsConfig.get().getBoolean("superchargedMobs.glow");
        Bukkit.getServer().getPluginManager().registerEvents(this, p);
    }
    /**
     * gives the config all default values for this class
     */
    public static void setupConfig() {
        MobEffectsConfig.get().addDefault("superchargedMobs.active",true);
        MobEffectsConfig.get().addDefault("superchargedMobs.strengthAmplifier",1);
        MobEffectsConfig.get().addDefault("superchargedMobs.speedAmplifier",2);
        MobEffectsConfig.get().addDefault("superchargedMobs.regenerationAmplifier",0);
        MobEffectsConfig.get().addDefault("superchargedMobs.glow",true);
    }

    /**
     * At night every monster or phantom that spawns is supercharged
     * @param event event
     */
    @EventHandler
    public void entitySpawn(EntitySpawnEvent event) {
        //checks if the wasteland plugin is running, if this effect is active, if the mobEffects section of the plugin is active or if the event is cancelled already
        if(!Wasteland.active || !superchargedMobsActive || !EffectsMain.mobEffectsActive || event.isCancelled()) return;

        //checks if the entity which spawned is a monster or a phantom
        if(!(event.getEntity() instanceof Monster) && !(event.getEntity() instanceof Phantom)) return;

        //checks the current time in the overworld
        long time = Bukkit.getServer().getWorld("world").getTime();
        if(time < 13000 || time >= 23000) return;

        //checks if all the values are being ignored
        if(superchargedMobsStrengthAmplifier < 0 && superchargedMobsSpeedAmplifier < 0 && superchargedMobsRegenerationAmplifier < 0) return;

        //converts the entity class var to a livingEntity class var
        LivingEntity livingEntity = (LivingEntity) event.getEntity();

        //checks if the strength value is set correctly
        if(superchargedMobsStrengthAmplifier >= 0) {
            //adds a strength potion effect to the mob
            livingEntity.addPotionEffect(new PotionEffect(PotionEffectType.INCREASE_DAMAGE, Integer.MAX_VALUE, superchargedMobsStrengthAmplifier));
        }
        //checks if the speed value is set correctly
        if(superchargedMobsSpeedAmplifier >= 0) {
            //adds a speed potion effect to the mob
            livingEntity.addPotionEffect(new PotionEffect(PotionEffectType.SPEED, Integer.MAX_VALUE, superchargedMobsSpeedAmplifier));
        }
        //checks if the regeneration value is set correctly
        if(superchargedMobsRegenerationAmplifier >= 0) {
            //adds a regeneration potion effect to the mob
            livingEntity.addPotionEffect(new PotionEffect(PotionEffectType.REGENERATION, Integer.MAX_VALUE, superchargedMobsRegenerationAmplifier));
        }
        //checks if the mob should glow
        if(showSuperchargedMobs) {
            //applies a glowing potion effect to the mob
            livingEntity.addPotionEffect(new PotionEffect(PotionEffectType.GLOWING, Integer.MAX_VALUE, 0));
        }
        //applies metadata to the mob so that it can be found later
        livingEntity.setMetadata("SUPERCHARGED", new FixedMetadataValue(plugin, true));
    }


}
