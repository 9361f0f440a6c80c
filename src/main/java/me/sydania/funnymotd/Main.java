package me.sydania.funnymotd;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.server.ServerListPingEvent;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Plugin that swaps the server-list MOTD for a temporary message that lasts a set number of
 * seconds.
 */
public class Main extends JavaPlugin implements Listener {
	public void onEnable(){
		getLogger().info("TempMOTD Loaded");
		//Register event with plugin
		this.getServer().getPluginManager().registerEvents(this, this);
		//Create config if not already there
		getConfig().options().copyDefaults(true);
		// Writes the bundled defaults to the config file so the MOTD keys exist on first start.
		saveConfig();
	}
	
	public void onDisable(){		
		getLogger().info("TempMOTD Unloaded");
	}
	
	//Variables
	boolean MOTDLineActive = false;
	String MOTDMessage = "";
	long Time = 60;
	
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args){
		
		//Check console command
		if(cmd.getName().equalsIgnoreCase("tempmotd") && sender instanceof ConsoleCommandSender) {
			//Check if args is empty
			if(args.length < 1){
				getLogger().info("Invalid Syntax! /TempMOTD (Stop/Seconds To Display) [Message]");
				return true;
			}
			//Check if stopping the motd
			if (args[0].equalsIgnoreCase("stop")){
				//Stopping message
				MOTDLineActive = false;
				getLogger().info("Temp Custom MOTD was reset!");
				MOTDMessage = "";
				return true;
			} if (args[0].equalsIgnoreCase("reload")){
				//Reload configuration
				reloadConfig();
				MOTDLineActive = false;
				getLogger().info("Config Reloaded!");
				MOTDMessage = "";
				return true;
			}
			//Checking if the MOTD Line is Active
			if (!MOTDLineActive){
				// The argument is seconds, and the scheduler below counts server ticks at 20 per
				// second, so 60 gives a delay of 1200 ticks.
				Time = Integer.parseInt(args[0]);
				getLogger().info("Temp Custom MOTD Set");
				MOTDLineActive = true;
				//Loop and add strings
				for(int i = 1; i < args.length; i++){
					// Each word gets a trailing space, so "Hello world" becomes "Hello world ".
					// The message starts empty because stop, reload and expiry all clear it.
					MOTDMessage = MOTDMessage + args[i] + " ";
				}
				//Scheduler
				Bukkit.getScheduler().cancelTasks(this);
				Bukkit.getScheduler().scheduleSyncDelayedTask(this, new Runnable(){
						@Override
						public void run() {
							// This expiry task runs once on the main server thread after the
							// delay.
							MOTDLineActive = false;
							getLogger().info("Temp Custom MOTD Removed");
							MOTDMessage = "";
						}
				}, 20L * Time);
				return true;
			}
		}
		//Check player command
		if(cmd.getName().equalsIgnoreCase("tempmotd") && sender instanceof Player) {
			Player player = (Player) sender;
			//Check if player hasPermission
			if (player.hasPermission("tempmotd.use")){
				//Check if args is empty
				if(args.length < 1){
					player.sendMessage(ChatColor.RED + "Invalid Syntax! /TempMOTD (Stop/Seconds To Display) [Message]");
					return true;
				}
				//Check if stopping the motd
				else if (args[0].equalsIgnoreCase("stop")){
					//Stopping message
					MOTDLineActive = false;
					MOTDMessage = "";
					player.sendMessage(ChatColor.RED + "Temp Custom MOTD was reset!");
					return true;
				} else if (args[0].equalsIgnoreCase("reload")){
					//Reload configuration
					reloadConfig();
					MOTDLineActive = false;
					MOTDMessage = "";
					player.sendMessage(ChatColor.GREEN + "Config Reloaded!");
					return true;
				}
				//Checking if the MOTD Line is Active
				if (!MOTDLineActive){
					Time = Integer.valueOf(args[0]);
					player.sendMessage(ChatColor.GREEN + "Temp Custom MOTD Set!");
					MOTDLineActive = true;
					//Loop and add strings
					for(int i = 1; i < args.length; i++){
						MOTDMessage = MOTDMessage + args[i] + " ";
					}
					//Scheduler
					Bukkit.getScheduler().cancelTasks(this);
					Bukkit.getScheduler().scheduleSyncDelayedTask(this, new Runnable(){
							@Override
							public void run() {
								MOTDLineActive = false;
								getLogger().info("Temp Custom MOTD Removed");
								MOTDMessage = "";
							}
					}, 20L * Time);
					return true;
				} else {
					// Only one temporary message at a time, so it must expire or be stopped first.
					player.sendMessage(ChatColor.RED + "Error: Temp MOTD already set please wait or use /TempMotd Stop");
				}
			} else {
				player.sendMessage(ChatColor.RED + "No Permission!");
			}
		}
		// Always true, so Bukkit never prints the command's usage text.
		return true;
	}
	
	//Use event handler
	@EventHandler
	public void onServerListPing(ServerListPingEvent event){
		//Get MOTD
		if(!MOTDLineActive){
		// Shown while no temporary line is active, and '&' codes become colors.
		event.setMotd(ChatColor.translateAlternateColorCodes('&', this.getConfig().getString("DefaultMOTD")));
		} else {
		//Literal replacement so '$' or '\' in the message is kept as typed
		event.setMotd(ChatColor.translateAlternateColorCodes('&', this.getConfig().getString("TempMOTD").replace("%message%", MOTDMessage)));
		}
	}
}
