// Stand-in for the Bukkit API: a block is its place; the server holds the signs that stand on it.
package org.bukkit.block;

import org.bukkit.Bukkit;

public record Block(int x, int y, int z){
	public Sign getState(){ return Bukkit.getServer().signs.get(this); }
	public void breakNaturally(){ Bukkit.getServer().signs.remove(this); }
}
