package org.bukkit.command;

/** Stand-in for Bukkit's console sender. */
public class ConsoleCommandSender extends CommandSender {
}
