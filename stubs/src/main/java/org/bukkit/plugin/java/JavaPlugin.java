// Stand-in for the Bukkit API and the Minecraft server (neither is served here): only what the Wasteland plugin calls.
package org.bukkit.plugin.java;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.plugin.Plugin;

public abstract class JavaPlugin implements Plugin {

	private String name;
	private File dataFolder;
	private final Map<String, Command> commands = new HashMap<>();

	// The server gives the plugin its name, its data folder and the commands that its plugin.yml declares
	public final void init(String name, File dataFolder, Iterable<String> commandNames) {
		this.name = name;
		this.dataFolder = dataFolder;
		commandNames.forEach(command -> commands.put(command, new Command()));
	}

	public void onEnable() {
	}

	// Null for a command that the plugin.yml doesn't declare
	public Command getCommand(String name) {
		return commands.get(name);
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public File getDataFolder() {
		return dataFolder;
	}
}
