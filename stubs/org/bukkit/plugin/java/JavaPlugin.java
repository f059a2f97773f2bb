// Stand-in for the server API.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;

import org.bukkit.Server;
import org.bukkit.configuration.file.FileConfiguration;
import org.yaml.snakeyaml.Yaml;

public abstract class JavaPlugin {
	private Server server;
	private File dataFolder;
	private FileConfiguration config = new FileConfiguration();
	private boolean enabled;
	
	public void init(Server server, File dataFolder) throws Exception {
		this.server = server;
		this.dataFolder = dataFolder;
		File file = new File(dataFolder, "config.yml");
		// Unlike Bukkit, no defaults come from a bundled config.yml; without the file the config
		// is empty.
		if (file.exists()) {
			try (FileReader reader = new FileReader(file)) {
				config = new Yaml().loadAs(reader, FileConfiguration.class);
			}
		}
	}
	
	public Server getServer() {
		return server;
	}
	public File getDataFolder() {
		return dataFolder;
	}
	public FileConfiguration getConfig() {
		return config;
	}
	
	public void saveConfig() {
		dataFolder.mkdirs();
		try (FileWriter writer = new FileWriter(new File(dataFolder, "config.yml"))) {
			new Yaml().dump(config, writer);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
	
	/**
	 * Public here; Bukkit's is protected.
	 */
	public void setEnabled(boolean enabled) {
		if (this.enabled == enabled) return;
		this.enabled = enabled;
		if (enabled) onEnable();
		else onDisable();
	}
	
	public void onEnable() {
	}
	public void onDisable() {
	}
}
