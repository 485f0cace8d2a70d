package me.ZenneLix.wasteland;

import java.io.File;
import java.io.IOException;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

/**
 * One YAML file in the plugin's data folder, behind each of the config classes
 */
public class CustomConfig {

	private String fileName;
	private File file;
	private FileConfiguration config;

	public CustomConfig(String fileName) {
		this.fileName = fileName;
	}

	//Load the file, creating it when absent
	public void setup() {
		file = new File(Bukkit.getServer().getPluginManager().getPlugin("Wasteland").getDataFolder(), fileName);
		if (!file.exists()) {
			try {
				file.getParentFile().mkdirs();
				file.createNewFile();
			} catch (IOException e) {
				System.out.println("Couldn't create " + fileName);
			}
		}
		config = YamlConfiguration.loadConfiguration(file);
	}

	public FileConfiguration get() {
		return config;
	}

	public void save() {
		try {
			config.save(file);
		} catch (IOException e) {
			System.out.println("Couldn't save " + fileName);
		}
	}
}
