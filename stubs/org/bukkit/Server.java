/*
 * Unlike Bukkit's Server interface, one class here is also plugin manager and scheduler.
 */
package org.bukkit;

import java.io.File;
import java.util.Arrays;
import java.util.Map;
import java.util.Scanner;
import java.util.Timer;
import java.util.TimerTask;
import org.bukkit.command.Command;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.server.ServerListPingEvent;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

/** Stand-in for a Bukkit server, its plugin manager and scheduler. */
public class Server {
	private Timer scheduler = new Timer();
	private Listener listener;
	private final Map<String, Object> commands;
	private final JavaPlugin plugin;

	public Server(File plugins) throws Exception {
		Map<String, Object> description = new Yaml().load(getClass().getResourceAsStream("/plugin.yml"));
		String name = (String) description.get("name");
		commands = (Map<String, Object>) description.get("commands");
		plugin = (JavaPlugin) Class.forName((String) description.get("main")).getConstructor().newInstance();
		plugin.init(this, name, new File(plugins, name + "/config.yml"));
		Bukkit.server = this;
		plugin.onEnable();
	}

	public Server getPluginManager(){
		return this;
	}

	/**
	 * Keeps only the last listener and ignores the plugin; Bukkit registers every listener.
	 */
	public void registerEvents(Listener listener, JavaPlugin plugin){
		this.listener = listener;
	}

	public void scheduleSyncDelayedTask(JavaPlugin plugin, Runnable task, long ticks){
		scheduler.schedule(new TimerTask(){
			public void run(){
				synchronized (Server.this){
					task.run();
				}
			}
		}, ticks * 50);
	}

	/**
	 * Cancels every pending task whatever plugin is given, unlike Bukkit.
	 */
	public void cancelTasks(JavaPlugin plugin){
		scheduler.cancel();
		scheduler = new Timer();
	}

	public synchronized void console(String line) throws Exception {
		if (line.equals("ping")){
			System.out.println(ping());
			return;
		}
		boolean player = line.matches("(op|player): /.*");
		String[] words = line.substring(player ? line.indexOf('/') + 1 : 0).trim().split("\\s+");
		for (String name : commands.keySet()){
			if (name.equalsIgnoreCase(words[0])){
				plugin.onCommand(player ? new Player(line.startsWith("op")) : new ConsoleCommandSender(), new Command(name), words[0], Arrays.copyOfRange(words, 1, words.length));
				return;
			}
		}
		System.out.println("Unknown command");
	}

	public synchronized String ping() throws Exception {
		ServerListPingEvent event = new ServerListPingEvent();
		for (var method : listener.getClass().getMethods()){
			if (method.isAnnotationPresent(EventHandler.class)){
				method.invoke(listener, event);
			}
		}
		return event.getMotd();
	}

	public static void main(String[] args) throws Exception {
		Server server = new Server(new File("plugins"));
		Scanner in = new Scanner(System.in);
		while (in.hasNextLine()){
			try {
				server.console(in.nextLine());
			} catch (Exception e){
				e.printStackTrace();
			}
		}
		server.scheduler.cancel();
		server.plugin.onDisable();
	}
}
