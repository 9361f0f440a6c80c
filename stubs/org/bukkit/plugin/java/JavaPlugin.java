/*
 * Config load or save failures throw RuntimeException here; Bukkit logs them instead.
 */
package org.bukkit.plugin.java;

import java.io.File;
import java.nio.file.Files;
import java.util.logging.Logger;
import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.yaml.snakeyaml.Yaml;

/** Stand-in for Bukkit's JavaPlugin. */
public abstract class JavaPlugin {
	private Server server;
	private Logger logger;
	private File configFile;
	private FileConfiguration config;

	public void init(Server server, String name, File configFile){
		this.server = server;
		logger = Logger.getLogger(name);
		this.configFile = configFile;
		reloadConfig();
	}

	public abstract void onEnable();

	public abstract void onDisable();

	public abstract boolean onCommand(CommandSender sender, Command cmd, String label, String[] args);

	public Server getServer(){
		return server;
	}

	public Logger getLogger(){
		return logger;
	}

	public FileConfiguration getConfig(){
		return config;
	}

	public void reloadConfig(){
		try {
			Yaml yaml = new Yaml();
			config = new FileConfiguration(yaml.load(configFile.exists() ? Files.readString(configFile.toPath()) : "{}"), yaml.load(getClass().getResourceAsStream("/config.yml")));
		} catch (Exception e){
			throw new RuntimeException(e);
		}
	}

	public void saveConfig(){
		try {
			configFile.getParentFile().mkdirs();
			Files.writeString(configFile.toPath(), config.saveToString());
		} catch (Exception e){
			throw new RuntimeException(e);
		}
	}
}
