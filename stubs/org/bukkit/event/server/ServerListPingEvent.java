package org.bukkit.event.server;

/** Stand-in for Bukkit's server-list ping. */
public class ServerListPingEvent {
	private String motd;

	public String getMotd(){
		return motd;
	}

	public void setMotd(String motd){
		this.motd = motd;
	}
}
