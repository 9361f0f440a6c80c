package org.bukkit;

/** Stand-in for Bukkit's static access to the server. */
public class Bukkit {
	static Server server;

	public static Server getScheduler(){
		return server;
	}
}
