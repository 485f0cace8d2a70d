package me.ZenneLix.wasteland.Effects;

import me.ZenneLix.wasteland.CustomCraftedItems.CustomCraftedItemsMain;
import me.ZenneLix.wasteland.CustomCraftedItems.Items.Edibles.LightlyEnchantedApple;
import me.ZenneLix.wasteland.Effects.ArmorEffects.ArmorEffects;
import me.ZenneLix.wasteland.Effects.ArmorEffects.ArmorEffectsConfig;
import me.ZenneLix.wasteland.Effects.EnviornmentalEffects.EnvironmentalEffectsConfig;
import me.ZenneLix.wasteland.Effects.EnviornmentalEffects.PoisonWater;
import me.ZenneLix.wasteland.Effects.EnviornmentalEffects.Sunburn;
import me.ZenneLix.wasteland.Effects.InjuryEffects.BrokenLeg;
import me.ZenneLix.wasteland.Effects.InjuryEffects.InjuryEffectsConfig;
import me.ZenneLix.wasteland.Effects.MobEffects.CreeperEffects;
import me.ZenneLix.wasteland.Effects.MobEffects.MobEffectsConfig;
import me.ZenneLix.wasteland.Effects.MobEffects.SkeletonEffects;
import me.ZenneLix.wasteland.Effects.MobEffects.SuperchargedMobs;
import me.ZenneLix.wasteland.Effects.ToolEffects.AxeEffects;
import me.ZenneLix.wasteland.Effects.ToolEffects.EmptyHandsEffects;
import me.ZenneLix.wasteland.Effects.ToolEffects.ToolEffectsConfig;
import me.ZenneLix.wasteland.MainConfig;
import me.ZenneLix.wasteland.Wasteland;

import org.bukkit.attribute.Attribute;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.plugin.Plugin;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

/**
 * Gathers buff and debuff totals from every enabled module and turns them into short potion
 * effects and direct health changes.
 */
public class EffectsMain implements Listener {

    //Buff Values
    public static double speedValue, hasteValue, strengthValue, regenerationValue;

    //Status Effects
    private static boolean armorEffectsActive, toolEffectsActive;
    /**
     * Public because other classes read these flags.
     */
    public static boolean mobEffectsActive, environmentalEffectsActive, injuryEffectsActive;

    /**
     * Only reads the flags, so setupConfig must have added the defaults first.
     */
    public EffectsMain(Plugin plugin) {

        //Get status effects from the main config
        armorEffectsActive = MainConfig.get().getBoolean("armorEffects.active");
        mobEffectsActive = MainConfig.get().getBoolean("mobEffects.active");
        toolEffectsActive = MainConfig.get().getBoolean("toolEffects.active");
        environmentalEffectsActive = MainConfig.get().getBoolean("environmentalEffects.active");
        injuryEffectsActive = MainConfig.get().getBoolean("injuryEffects.active");

    }

    /**
     * Each config file's setup() must run before its modules add defaults, and copyDefaults must
     * come before save, or new keys are not written.
     */
    public static void setupConfig() {

        //Main Config
        MainConfig.get().addDefault("armorEffects.active", true);
        MainConfig.get().addDefault("mobEffects.active", true);
        MainConfig.get().addDefault("toolEffects.active", true);
        MainConfig.get().addDefault("environmentalEffects.active", true);
        MainConfig.get().addDefault("injuryEffects.active", true);

        //Armor Effects Config
        ArmorEffectsConfig.setup();
        ArmorEffects.setupConfig();
        ArmorEffectsConfig.get().options().copyDefaults(true);
        ArmorEffectsConfig.save();

        //Tool Effects Config
        ToolEffectsConfig.setup();
        EmptyHandsEffects.setupConfig();
        AxeEffects.setupConfig();
        ToolEffectsConfig.get().options().copyDefaults(true);
        ToolEffectsConfig.save();

        //Mob Effects Config
        MobEffectsConfig.setup();
        SuperchargedMobs.setupConfig();
        SkeletonEffects.setupConfig();
        CreeperEffects.setupConfig();
        MobEffectsConfig.get().options().copyDefaults(true);
        MobEffectsConfig.save();

        //Environmental Effects Config
        EnvironmentalEffectsConfig.setup();
        PoisonWater.setupConfig();
        Sunburn.setupConfig();

        //InjuryEffects Config
        InjuryEffectsConfig.setup();
        BrokenLeg.setupConfig();
        InjuryEffectsConfig.get().options().copyDefaults(true);
        InjuryEffectsConfig.save();

        //Copy defaults
        EnvironmentalEffectsConfig.get().options().copyDefaults(true);
        EnvironmentalEffectsConfig.save();

    }

    /**
     * Sunburn is tied to the Poison Water flag, so it only starts when Poison Water is on.
     */
    public static void startRepeatingTasks() {

        //If Poison Water is on, start the Poison Water and Sunburn tasks
        if (environmentalEffectsActive && PoisonWater.poisonWaterActive) {

            PoisonWater.startRepeatingTask();
            Sunburn.startRepeatingTask();

        }

    }

    /**
     * Uses the same condition as startRepeatingTasks, so it only stops what was started, as long
     * as the flags did not change in between.
     */
    public static void stopRepeatingTasks() {

        if (environmentalEffectsActive && PoisonWater.poisonWaterActive) {

            PoisonWater.stopRepeatingTask();
            Sunburn.stopRepeatingTask();

        }

    }

    public static void giveEffects(Player plr) {

        // When inactive, nothing is reset or applied. Effects already given run out within 20
        // ticks.
        if (!Wasteland.active) {

            return;

        }

        //Buff Values
        speedValue = 0;
        // All four totals are zeroed before the modules add to them. Otherwise the previous
        // player's totals would carry over.
        hasteValue = 0;
        strengthValue = 0;
        regenerationValue = 0;

        //Update Buff Values
        if (armorEffectsActive) {

            ArmorEffects.calculateValues(plr);

        }

        if (toolEffectsActive) {

            EmptyHandsEffects.calculateValues(plr);
            AxeEffects.calculateValues(plr);


        }

        if (mobEffectsActive) {

            SkeletonEffects.calculateValues(plr);

        }

        if (environmentalEffectsActive) {

            PoisonWater.calculateValues(plr);

        }

        if (injuryEffectsActive) {

            BrokenLeg.calculateValues(plr);

        }

        // The apple is gated by the custom crafted items flag, not by an effects flag.
        if (CustomCraftedItemsMain.customCraftedItemsActive) {

            LightlyEnchantedApple.calculateValues(plr);

        }

        //Buff/Debuff Player
        speedBuff(plr, speedValue);
        // The totals are passed as arguments. Each apply method negates only its own parameter,
        // never the static field.
        hasteBuff(plr, hasteValue);
        strengthBuff(plr, strengthValue);
        regenerationBuff(plr, regenerationValue);

    }

    /**
     * Values in (-1, 1) apply nothing. Otherwise the absolute value is floored and 1 is taken off
     * to get the amplifier. For example, 2.7 gives floor 2, amplifier 1, Speed II. And -2.5 gives
     * 2.5, floor 2, amplifier 1, Slowness II. Effects last 20 ticks. An existing stronger effect
     * is left alone. An equal one is only renewed once 20 ticks or fewer remain, so it never
     * lapses while the value holds. When the value falls back to 0, the effect is not removed and
     * just expires within 20 ticks.
     */
    public static void speedBuff(Player plr, double speedValue) {

        //Buff
        if (speedValue >= 1) {

            //Round Down in case of decimal value
            int roundedSpeedValue = (int) Math.floor(speedValue);

            //Amp 1 starts at 0 so -1 from the buff value so the effect is accurate
            roundedSpeedValue--;

            //If the player has the potion effect
            if (plr.hasPotionEffect(PotionEffectType.SPEED)) {

                //Store current amplifier in variable
                int amplifier = plr.getPotionEffect(PotionEffectType.SPEED).getAmplifier();

                //Store current duration in variable
                int duration = plr.getPotionEffect(PotionEffectType.SPEED).getDuration();

                //If current potion effect is less strong than the new one
                if (amplifier < roundedSpeedValue) {

                    //Refresh amplifier and duration so potion effect doesn't fade while being given
                    plr.removePotionEffect(PotionEffectType.SPEED);
                    // Removed first, then re-added at the higher amplifier for a fresh 20 ticks.
                    plr.addPotionEffect(new PotionEffect(PotionEffectType.SPEED, 20, roundedSpeedValue));

                    //If current potion effect is equal to the new one and the time left is less than or equal to one second
                } else if (amplifier == roundedSpeedValue && duration <= 20){

                    //Refresh amplifier and duration so potion effect doesn't fade while being given
                    plr.removePotionEffect(PotionEffectType.SPEED);
                    plr.addPotionEffect(new PotionEffect(PotionEffectType.SPEED, 20, roundedSpeedValue));

                }

            //If the player doesn't have the potion effect
            } else {

                //Give the Player the Potion Effect for 20 ticks at the rounded speed value
                plr.addPotionEffect(new PotionEffect(PotionEffectType.SPEED, 20, roundedSpeedValue));

            }

        //Debuff
        } else if (speedValue <= -1) {

            //Turn speed value into positive quantity (Easier to Work with)
            speedValue = speedValue*-1;

            //Round Down in case of decimal value
            int roundedSpeedValue = (int) Math.floor(speedValue);

            //Amp 1 starts at 0 so -1 from the buff value so the effect is accurate
            roundedSpeedValue--;

            //If the player has the potion effect
            if (plr.hasPotionEffect(PotionEffectType.SLOW)) {

                //Store current amplifier in variable
                int amplifier = plr.getPotionEffect(PotionEffectType.SLOW).getAmplifier();

                //Store current duration in variable
                int duration = plr.getPotionEffect(PotionEffectType.SLOW).getDuration();

                //If current potion effect is less strong than the new one
                if (amplifier < roundedSpeedValue) {

                    //Refresh amplifier and duration so potion effect doesn't fade while being given
                    plr.removePotionEffect(PotionEffectType.SLOW);
                    plr.addPotionEffect(new PotionEffect(PotionEffectType.SLOW, 20, roundedSpeedValue));

                    //If current potion effect is equal to the new one and the time left is less than or equal to one second
                } else if (amplifier == roundedSpeedValue && duration <= 20){

                    //Refresh amplifier and duration so potion effect doesn't fade while being given
                    plr.removePotionEffect(PotionEffectType.SLOW);
                    plr.addPotionEffect(new PotionEffect(PotionEffectType.SLOW, 20, roundedSpeedValue));

                }

                //If the player doesn't have the potion effect
            } else {

                //Give the Player the Potion Effect for 20 ticks at the rounded speed value
                plr.addPotionEffect(new PotionEffect(PotionEffectType.SLOW, 20, roundedSpeedValue));

            }

        }

    }

    /**
     * Same rules as speedBuff, using FAST_DIGGING for positive values and SLOW_DIGGING for
     * negative ones. For example, 1.0 gives amplifier 0, Haste I.
     */
    public static void hasteBuff(Player plr, double hasteValue) {

        //Buff
        if (hasteValue >= 1) {

            //Round Down in case of decimal value
            int roundedHasteValue = (int) Math.floor(hasteValue);

            //Amp 1 starts at 0 so -1 from the buff value so the effect is accurate
            roundedHasteValue--;

            //If the player has the potion effect
            if (plr.hasPotionEffect(PotionEffectType.FAST_DIGGING)) {

                //Store current amplifier in variable
                int amplifier = plr.getPotionEffect(PotionEffectType.FAST_DIGGING).getAmplifier();

                //Store current duration in variable
                int duration = plr.getPotionEffect(PotionEffectType.FAST_DIGGING).getDuration();

                //If current potion effect is less strong than the new one
                if (amplifier < roundedHasteValue) {

                    //Refresh amplifier and duration so potion effect doesn't fade while being given
                    plr.removePotionEffect(PotionEffectType.FAST_DIGGING);
                    plr.addPotionEffect(new PotionEffect(PotionEffectType.FAST_DIGGING, 20, roundedHasteValue));

                    //If current potion effect is equal to the new one and the time left is less than or equal to one second
                } else if (amplifier == roundedHasteValue && duration <= 20){

                    //Refresh amplifier and duration so potion effect doesn't fade while being given
                    plr.removePotionEffect(PotionEffectType.FAST_DIGGING);
                    plr.addPotionEffect(new PotionEffect(PotionEffectType.FAST_DIGGING, 20, roundedHasteValue));

                }

                //If the player doesn't have the potion effect
            } else {

                //Give the Player the Potion Effect for 20 ticks at the rounded haste value
                plr.addPotionEffect(new PotionEffect(PotionEffectType.FAST_DIGGING, 20, roundedHasteValue));

            }

            //Debuff
        } else if (hasteValue <= -1) {

            //Turn haste value into positive quantity (Easier to Work with)
            hasteValue = hasteValue*-1;

            //Round Down in case of decimal value
            int roundedHasteValue = (int) Math.floor(hasteValue);

            //Amp 1 starts at 0 so -1 from the buff value so the effect is accurate
            roundedHasteValue--;

            //If the player has the potion effect
            if (plr.hasPotionEffect(PotionEffectType.SLOW_DIGGING)) {

                //Store current amplifier in variable
                int amplifier = plr.getPotionEffect(PotionEffectType.SLOW_DIGGING).getAmplifier();

                //Store current duration in variable
                int duration = plr.getPotionEffect(PotionEffectType.SLOW_DIGGING).getDuration();

                //If current potion effect is less strong than the new one
                if (amplifier < roundedHasteValue) {

                    //Refresh amplifier and duration so potion effect doesn't fade while being given
                    plr.removePotionEffect(PotionEffectType.SLOW_DIGGING);
                    plr.addPotionEffect(new PotionEffect(PotionEffectType.SLOW_DIGGING, 20, roundedHasteValue));

                    //If current potion effect is equal to the new one and the time left is less than or equal to one second
                } else if (amplifier == roundedHasteValue && duration <= 20){

                    //Refresh amplifier and duration so potion effect doesn't fade while being given
                    plr.removePotionEffect(PotionEffectType.SLOW_DIGGING);
                    plr.addPotionEffect(new PotionEffect(PotionEffectType.SLOW_DIGGING, 20, roundedHasteValue));

                }

                //If the player doesn't have the potion effect
            } else {

                //Give the Player the Potion Effect for 20 ticks at the rounded haste value
                plr.addPotionEffect(new PotionEffect(PotionEffectType.SLOW_DIGGING, 20, roundedHasteValue));

            }

        }

    }

    /**
     * Same rules as speedBuff, using INCREASE_DAMAGE for positive values and WEAKNESS for negative
     * ones. For example, -3.9 gives 3.9, floor 3, amplifier 2, Weakness III.
     */
    public static void strengthBuff(Player plr, double strengthValue) {

        //Buff
        if (strengthValue >= 1) {

            //Round Down in case of decimal value
            int roundedStrengthValue = (int) Math.floor(strengthValue);

            //Amp 1 starts at 0 so -1 from the buff value so the effect is accurate
            roundedStrengthValue--;

            //If the player has the potion effect
            if (plr.hasPotionEffect(PotionEffectType.INCREASE_DAMAGE)) {

                //Store current amplifier in variable
                int amplifier = plr.getPotionEffect(PotionEffectType.INCREASE_DAMAGE).getAmplifier();

                //Store current duration in variable
                int duration = plr.getPotionEffect(PotionEffectType.INCREASE_DAMAGE).getDuration();

                //If current potion effect is less strong than the new one
                if (amplifier < roundedStrengthValue) {

                    //Refresh amplifier and duration so potion effect doesn't fade while being given
                    plr.removePotionEffect(PotionEffectType.INCREASE_DAMAGE);
                    plr.addPotionEffect(new PotionEffect(PotionEffectType.INCREASE_DAMAGE, 20, roundedStrengthValue));

                    //If current potion effect is equal to the new one and the time left is less than or equal to one second
                } else if (amplifier == roundedStrengthValue && duration <= 20){

                    //Refresh amplifier and duration so potion effect doesn't fade while being given
                    plr.removePotionEffect(PotionEffectType.INCREASE_DAMAGE);
                    plr.addPotionEffect(new PotionEffect(PotionEffectType.INCREASE_DAMAGE, 20, roundedStrengthValue));

                }

                //If the player doesn't have the potion effect
            } else {

                //Give the Player the Potion Effect for 20 ticks at the rounded strength value
                plr.addPotionEffect(new PotionEffect(PotionEffectType.INCREASE_DAMAGE, 20, roundedStrengthValue));

            }

            //Debuff
        } else if (strengthValue <= -1) {

            //Turn Strength value into positive quantity (Easier to Work with)
            strengthValue = strengthValue*-1;

            //Round Down in case of decimal value
            int roundedStrengthValue = (int) Math.floor(strengthValue);

            //Amp 1 starts at 0 so -1 from the buff value so the effect is accurate
            roundedStrengthValue--;

            //If the player has the potion effect
            if (plr.hasPotionEffect(PotionEffectType.WEAKNESS)) {

                //Store current amplifier in variable
                int amplifier = plr.getPotionEffect(PotionEffectType.WEAKNESS).getAmplifier();

                //Store current duration in variable
                int duration = plr.getPotionEffect(PotionEffectType.WEAKNESS).getDuration();

                //If current potion effect is less strong than the new one
                if (amplifier < roundedStrengthValue) {

                    //Refresh amplifier and duration so potion effect doesn't fade while being given
                    plr.removePotionEffect(PotionEffectType.WEAKNESS);
                    plr.addPotionEffect(new PotionEffect(PotionEffectType.WEAKNESS, 20, roundedStrengthValue));

                    //If current potion effect is equal to the new one and the time left is less than or equal to one second
                } else if (amplifier == roundedStrengthValue && duration <= 20){

                    //Refresh amplifier and duration so potion effect doesn't fade while being given
                    plr.removePotionEffect(PotionEffectType.WEAKNESS);
                    plr.addPotionEffect(new PotionEffect(PotionEffectType.WEAKNESS, 20, roundedStrengthValue));

                }

                //If the player doesn't have the potion effect
            } else {

                //Give the Player the Potion Effect for 20 ticks at the rounded strength value
                plr.addPotionEffect(new PotionEffect(PotionEffectType.WEAKNESS, 20, roundedStrengthValue));

            }

        }

    }

    /**
     * Unlike the other three, this changes health directly on every call, with no potion effect
     * and no flooring. Any nonzero value counts, so 0.5 heals half a health point. Negative values
     * go through damage().
     */
    public static void regenerationBuff(Player plr, double regenerationValue) {

        if (regenerationValue > 0) {

            //Regenerate half a heart * regeneration value if the players health plus that quantity is less than or equal to their max heath
            if ((plr.getHealth() + 1 * regenerationValue) <= plr.getAttribute(Attribute.GENERIC_MAX_HEALTH).getValue()) {

                plr.setHealth(plr.getHealth() + 1 * regenerationValue);

                //If the health plus the regenerated amount is greater than max health, set players health to max health
            } else {

                // setHealth does not accept values above the maximum, so the result is clamped.
                plr.setHealth(plr.getAttribute(Attribute.GENERIC_MAX_HEALTH).getValue());

            }

        //If the regeneration value is negative, damage the player
        } else if (regenerationValue < 0) {

            //Turn regeneration value into positive quantity (Easier to Work with)
            regenerationValue = regenerationValue*-1;

            //Do half a heart times the regenerationValue
            plr.damage(1 * regenerationValue);

        }

    }

}
