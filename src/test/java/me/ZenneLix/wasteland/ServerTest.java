package me.ZenneLix.wasteland;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.bukkit.NamespacedKey;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.Plugin;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.io.TempDir;

/**
 * Each test starts the stand-in server in a fresh folder, with the plugin loaded through its plugin.yml (fresh static state) and enabled, and one player online
 */
abstract class ServerTest {

	/**
	 * JUnit gives each test its own empty folder and removes it afterwards.
	 */
	@TempDir
	File folder;

	Server server;
	Plugin plugin;
	World world;
	Player player;

	@BeforeEach
	void start() throws Exception {
		server = new Server(folder);
		// The plugin is loaded from the compiled classes, so the build must run first.
		plugin = server.getPluginManager().loadPlugin(new File("target/classes"));
		// Enabling writes the default files into the data folder on the first start.
		server.getPluginManager().enablePlugin(plugin);
		world = server.getWorld("world");
		// Other tests add players by other names. A second "Steve" could be confused with this
		// one.
		player = server.addPlayer("Steve");
	}

	//Edit a file in the plugin's data folder, then start the server again
	void edit(String file, String from, String to) throws Exception {
		Path path = new File(plugin.getDataFolder(), file).toPath();
		String text = Files.readString(path);
		// A text that no longer matches the default file fails here rather than editing nothing.
		assertTrue(text.contains(from), from);
		Files.writeString(path, text.replace(from, to));
		// Restarting in the same folder reads the edited file. Earlier players and objects belong
		// to the old server.
		start();
	}

	void command(CommandSender sender, String line) {
		server.dispatchCommand(sender, line);
	}

	void ticks(int count) {
		for (int i = 0; i < count; i++) {
			server.tick();
		}
	}

	<T extends Event> T fire(T event) {
		server.getPluginManager().callEvent(event);
		// The event is returned so callers can check whether it was cancelled.
		return event;
	}

	//The result of the plugin's recipe of that key
	ItemStack crafted(String key) {
		return server.getRecipe(new NamespacedKey(plugin, key)).getResult();
	}

	String lastMessage() {
		List<String> messages = player.getMessages();
		// Null when the player has had no message.
		return messages.isEmpty() ? null : messages.get(messages.size() - 1);
	}

	//The amplifier of the player's effect of that type, -1 without it
	int amplifier(PotionEffectType type) {
		PotionEffect effect = player.getPotionEffect(type);
		return effect == null ? -1 : effect.getAmplifier();
	}
}
