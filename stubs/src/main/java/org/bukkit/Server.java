// Stand-in for the Bukkit API and the Minecraft server (neither is served here): only what the Wasteland plugin calls.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.Recipe;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;

// The server: worlds "world" and "world_nether", the players online, the plugins in folder/plugins, ticks and commands
public class Server {

	private final PluginManager pluginManager;
	private final BukkitScheduler scheduler = new BukkitScheduler();
	private final Map<String, World> worlds = new LinkedHashMap<>();
	private final List<Player> players = new ArrayList<>();
	private final Map<NamespacedKey, Recipe> recipes = new LinkedHashMap<>();
	private final CommandSender console = message -> System.out.println(ChatColor.stripColor(message));

	public Server(File folder) {
		pluginManager = new PluginManager(new File(folder, "plugins"));
		worlds.put("world", new World("world"));
		worlds.put("world_nether", new World("world_nether"));
		Bukkit.setServer(this);
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public BukkitScheduler getScheduler() {
		return scheduler;
	}

	public World getWorld(String name) {
		return worlds.get(name);
	}

	public CommandSender getConsoleSender() {
		return console;
	}

	public Inventory createInventory(Object owner, int size, String title) {
		return new Inventory(size, title);
	}

	public boolean addRecipe(Recipe recipe) {
		recipes.put(recipe.getKey(), recipe);
		return true;
	}

	public Recipe getRecipe(NamespacedKey key) {
		return recipes.get(key);
	}

	// A player joins, in "world" at 0, 64, 0
	public Player addPlayer(String name) {
		Player player = new Player(name, new Location(getWorld("world"), 0, 64, 0));
		players.add(player);
		return player;
	}

	public Collection<Player> getOnlinePlayers() {
		return Collections.unmodifiableList(players);
	}

	public int broadcastMessage(String message) {
		players.forEach(player -> player.sendMessage(message));
		console.sendMessage(message);
		return players.size();
	}

	// A command line, label and arguments split on spaces, reaches the executor of the plugin command of that name
	public boolean dispatchCommand(CommandSender sender, String commandLine) {
		String[] words = commandLine.split(" ");
		for (JavaPlugin plugin : pluginManager.getPlugins()) {
			Command command = plugin.getCommand(words[0]);
			if (command != null) {
				return command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
			}
		}
		sender.sendMessage("Unknown command. Type \"/help\" for help.");
		return false;
	}

	// One tick: the scheduler runs what is due, then the worlds and the players move on
	public void tick() {
		scheduler.tick();
		worlds.values().forEach(World::tick);
		players.forEach(Player::tick);
	}

	// Starts the server with the plugin jars named, ticking 20 times a second and taking console commands from standard input until it ends
	public static void main(String[] args) throws Exception {
		Server server = new Server(new File("."));
		for (String jar : args) {
			server.getPluginManager().enablePlugin(server.getPluginManager().loadPlugin(new File(jar)));
		}
		ScheduledExecutorService mainThread = Executors.newSingleThreadScheduledExecutor();
		mainThread.scheduleAtFixedRate(() -> {
			try {
				server.tick();
			} catch (RuntimeException e) {
				e.printStackTrace();
			}
		}, 50, 50, TimeUnit.MILLISECONDS);
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line = in.readLine(); line != null; line = in.readLine()) {
			String commandLine = line.trim();
			try {
				mainThread.submit(() -> server.dispatchCommand(server.getConsoleSender(), commandLine)).get();
			} catch (ExecutionException e) {
				e.getCause().printStackTrace();
			}
		}
		mainThread.shutdownNow();
	}
}
