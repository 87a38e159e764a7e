// Stand-in for the Bukkit API.
package org.bukkit;

public enum ChatColor{
	AQUA('b'), DARK_AQUA('3'), RED('c');

	private final char code;

	ChatColor(char code){ this.code = code; }
	public String toString(){ return "§" + code; }
}
