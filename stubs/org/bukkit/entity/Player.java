/*
 * Every permission answers with the op flag.
 */
package org.bukkit.entity;

import org.bukkit.command.CommandSender;

/** Stand-in for a Bukkit player. */
public class Player extends CommandSender {
	private final boolean op;

	public Player(boolean op){
		this.op = op;
	}

	public boolean hasPermission(String permission){
		return op;
	}
}
