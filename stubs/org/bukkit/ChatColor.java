/*
 * Codes keep their case here; Bukkit lowercases them.
 */
package org.bukkit;

/** Stand-in for Bukkit's chat colours. */
public enum ChatColor {
	GREEN, RED;

	public String toString(){
		return this == GREEN ? "\u00a7a" : "\u00a7c";
	}

	public static String translateAlternateColorCodes(char altColorChar, String text){
		return text.replaceAll("\\Q" + altColorChar + "\\E(?=[0-9a-fk-orA-FK-OR])", "\u00a7");
	}
}
