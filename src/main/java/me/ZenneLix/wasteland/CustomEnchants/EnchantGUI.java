/*
 * Provides a menu where players spend experience levels to add lore-based custom enchantments. The
 * constructor reads the flags and the cost from config and builds a 45-slot inventory. It puts
 * either the Heat Insulation icon or a barrier "Disabled" icon in slot 10, then registers the
 * click listener. show opens that single shared menu when custom enchants are on. Clicks in the
 * menu are cancelled, and clicking Heat Insulation while holding an armor piece calls
 * addCustomEnchantment, which adds a gold lore line and takes away levels. The constructor reads
 * keys whose defaults setupConfig adds.
 */
package me.ZenneLix.wasteland.CustomEnchants;

import java.util.ArrayList;
import java.util.List;

import me.ZenneLix.wasteland.ItemLists;
import me.ZenneLix.wasteland.Main;
import me.ZenneLix.wasteland.MainConfig;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.Plugin;

public class EnchantGUI implements Listener {

    /**
     * A single inventory is shared by all players, and the click handler recognises it by
     * comparing with this field.
     */
    private static Inventory enchantMenu;
    private static ItemStack disabled;

    /**
     * This stays null when the enchant is disabled, and slot 10 then holds the barrier instead.
     */
    private static ItemStack heatInsulation;

    /**
     * When this is false, show refuses to open the menu, but the menu and listener are still
     * built.
     */
    private static boolean customEnchantsActive;

    public static boolean heatInsulationActive;
    private static int heatInsulationCost;

    public EnchantGUI(Plugin plugin) {

        //Setup Config
        customEnchantsActive = MainConfig.get().getBoolean("customEnchants.active");
        heatInsulationActive = CustomEnchantConfig.get().getBoolean("heatInsulation.active");
        heatInsulationCost = CustomEnchantConfig.get().getInt("heatInsulation.levelCost");

        //Create the Enchant Menu
        enchantMenu = Bukkit.getServer().createInventory(null, 45, "Wasteland Enchants");

        //Create Disabled Item
        List<String> disabledLore = new ArrayList<>();
        disabledLore.add("This Skill is Disabled!");
        disabled = Main.createItem(new ItemStack(Material.BARRIER), ChatColor.RED + "Disabled", disabledLore);

        //If the Heat Enchant is Enabled
        if (heatInsulationActive) {

            List<String> heatInsulationLore = new ArrayList<>();
            heatInsulationLore.add(ChatColor.GREEN + "Protects Against the Nether Environment");
            // The cost is read once at construction, and the same value shown here is the one
            // deducted in addCustomEnchantment.
            heatInsulationLore.add(ChatColor.RED + "Cost: " + heatInsulationCost + " Levels");
            heatInsulation = Main.createItem(new ItemStack(Material.BLAZE_POWDER, 1), ChatColor.GOLD + "Heat Insulation", heatInsulationLore);
            // In a 9-wide grid, slot 10 is the second column of the second row.
            enchantMenu.setItem(10, heatInsulation);

        } else {

            enchantMenu.setItem(10, disabled);

        }

        Bukkit.getServer().getPluginManager().registerEvents(this, plugin);

    }

    public static void setupConfig() {

        //Main Config
        MainConfig.get().addDefault("customEnchants.active", true);

        //Custom Enchant Config
        CustomEnchantConfig.setup();
        // CustomEnchantConfig is set up before defaults are added to it, and copyDefaults(true)
        // followed by save writes any missing keys to its file.
        CustomEnchantConfig.get().addDefault("heatInsulation.active", true);
        CustomEnchantConfig.get().addDefault("heatInsulation.levelCost", 30);

        //Save Custom Enchant Config
        CustomEnchantConfig.get().options().copyDefaults(true);
        CustomEnchantConfig.save();



    }

    public static void show(Player plr) {

        if (!customEnchantsActive) {

            plr.sendMessage(ChatColor.RED + "Custom Enchants Disabled");
            return;

        }

        plr.openInventory(enchantMenu);

    }

    @EventHandler
    public void onInventoryClick(InventoryClickEvent event) {

        // getInventory gives the top inventory of the open view, so clicks in the player's own
        // inventory while the menu is open are caught and cancelled too.
        if (!event.getInventory().equals(enchantMenu)) {

            return;

        }

        // Cancelling before every other check stops items from being taken out of or put into the
        // menu.
        event.setCancelled(true);

        if (event.getCurrentItem() == null) {

            return;

        }

        if (!(event.getWhoClicked() instanceof Player)) {

            return;

        }

        Player plr = (Player) event.getWhoClicked();

        // The barrier icon is checked first, and the same barrier stack is reused for any disabled
        // slot.
        if (event.getCurrentItem().isSimilar(disabled)) {

            plr.sendMessage(ChatColor.RED + "This Enchant is Disabled!");
            return;

        }

        if (event.getCurrentItem().isSimilar(heatInsulation)) {

            // Only the material of the main-hand item is checked against the armor list.
            if (!ItemLists.armorPieces.contains(plr.getInventory().getItemInMainHand().getType())) {

                plr.sendMessage(ChatColor.RED + "Hold the Armor Piece in your hand!");
                return;

            }

            // The lore string passed here is identical to the icon's display name, and it serves
            // as both the mark and the duplicate check.
            addCustomEnchantment(plr, ChatColor.GOLD + "Heat Insulation", heatInsulationCost);

        }

    }

    /**
     * If the player has 35 levels and the cost is 30, the lore is added and the player drops to
     * level 5. At 29 levels only the message is sent.
     */
    private static void addCustomEnchantment(Player plr, String loreToCheck, int levelCost) {

        // With >=, a player who has exactly levelCost levels can buy the enchant and ends at level
        // 0.
        if (plr.getLevel() >= levelCost) {

            // getItemMeta returns a copy, so none of the lore changes reach the item until
            // setItemMeta is called below.
            ItemMeta meta = plr.getInventory().getItemInMainHand().getItemMeta();

            //if the item has lore
            if (meta.hasLore()) {

                //If the armor piece already has the enchantment
                if (meta.getLore().contains(loreToCheck)) {

                    // Returning here leaves both the item and the player's levels unchanged.
                    plr.sendMessage(ChatColor.RED + "This Armor Piece already has " + loreToCheck + "!");
                    return;

                }

                //Else Add the enchantment
                List<String> lore = meta.getLore();
                lore.add(loreToCheck);
                meta.setLore(lore);

                //If the Item does not have lore
            } else {

                List<String> lore = new ArrayList<>();
                lore.add(loreToCheck);
                meta.setLore(lore);

            }

            plr.getInventory().getItemInMainHand().setItemMeta(meta);
            // Levels are only deducted after the lore has been written, so a duplicate or a
            // shortfall costs nothing.
            plr.setLevel(plr.getLevel() - levelCost);
            plr.playSound(plr.getLocation(), Sound.BLOCK_ANVIL_USE, 1, 0);

        //If the player does not have enough experience
        } else {

            plr.sendMessage(ChatColor.RED + "You do not have enough experience!");

        }

    }

}
