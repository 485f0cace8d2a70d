/*
 * Defines a craftable healing item for the broken-leg injury and handles its use. The constructor
 * builds the item and adds its shaped recipe only if BrokenLeg.brokenLegActive is set when it
 * runs, but it always registers the listener. On a main-hand right click, onRightClick compares
 * the held stack with the shared legSupport template. If the player's UUID is in
 * BrokenLeg.players, it uses up one item (none in Creative) and removes the UUID.
 */
package me.ZenneLix.wasteland.CustomCraftedItems.Items.Medical;

import java.util.ArrayList;
import java.util.List;

import me.ZenneLix.wasteland.Effects.InjuryEffects.BrokenLeg;
import me.ZenneLix.wasteland.Main;
import me.ZenneLix.wasteland.Wasteland;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.NamespacedKey;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.EquipmentSlot;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.ShapedRecipe;
import org.bukkit.plugin.Plugin;

public class LegSupport implements Listener {

    public static boolean legSupportActive;
    /**
     * The template is only assigned when broken legs are enabled. Held items are matched against
     * it with isSimilar, so stack size is ignored but the name, lore and enchantment must match.
     */
    public static ItemStack legSupport;

    public LegSupport(Plugin plugin) {

        //If Broken Legs are enabled
        if (BrokenLeg.brokenLegActive) {

            //Leg Support Item
            List<String> lore = new ArrayList<>();
            lore.add(ChatColor.GREEN + "Right Click to Heal your Broken Leg");
            legSupport = Main.createItem(new ItemStack(Material.STICK, 1), ChatColor.GREEN + "Leg Support", lore);
            // addUnsafeEnchantment is needed because Protection does not normally apply to a
            // stick, and the enchantment also becomes part of what isSimilar compares.
            legSupport.addUnsafeEnchantment(Enchantment.PROTECTION_ENVIRONMENTAL, 1);

            //Craft the Leg Support
            ShapedRecipe recipe = new ShapedRecipe(new NamespacedKey(plugin, "leg_support"), legSupport).shape(" i ", "isi", " i ").setIngredient('i', Material.IRON_INGOT).setIngredient('s', Material.STICK);
            // The recipe puts four iron ingots in a plus shape around a centre stick, keyed by the
            // plugin namespace and "leg_support".
            Bukkit.getServer().addRecipe(recipe);

        }

        Bukkit.getServer().getPluginManager().registerEvents(this, plugin);


    }

    //Right Click to Heal the Broken Leg
    @EventHandler
    public void onRightClick(PlayerInteractEvent event) {

        // Both flags are read on every event, so changing them at runtime takes effect without
        // registering the listener again.
        if (BrokenLeg.brokenLegActive && Wasteland.active) {

            if (event.getAction() != Action.RIGHT_CLICK_AIR && event.getAction() != Action.RIGHT_CLICK_BLOCK) {
                return;
            }

            //Only handle the main hand so the event is not handled twice
            if (event.getHand() != EquipmentSlot.HAND) {
                return;
            }

            Player plr = event.getPlayer();

            if (plr.getInventory().getItemInMainHand().isSimilar(legSupport)) {

                //If Leg Is not Broken
                if (!BrokenLeg.players.contains(plr.getUniqueId())) {

                    plr.sendMessage(ChatColor.GREEN + "Your Leg is not broken!");
                    // This returns before the event is cancelled, so the click goes on as usual.
                    return;

                }

                //Item in main hand
                ItemStack item = plr.getInventory().getItemInMainHand();

                //Cancel the interact
                event.setCancelled(true);

                //Take off one item (ONLY IF not in Creative Mode)
                if (plr.getGameMode() != GameMode.CREATIVE) {

                    // A stack of 3 becomes 2, while a stack of 1 falls to the else branch and the
                    // hand is set to air.
                    int amount = item.getAmount();
                    if (amount > 1) {

                        item.setAmount(amount - 1);
                        plr.getInventory().setItemInMainHand(item);

                    } else {

                        plr.getInventory().setItemInMainHand(new ItemStack(Material.AIR));

                    }

                }


                plr.sendMessage(ChatColor.GREEN + "Your Leg is no longer broken!");
                // The UUID is removed only after the item has been used up, so each healing costs
                // one support outside Creative.
                BrokenLeg.players.remove(plr.getUniqueId());


            }

        }

    }

}
