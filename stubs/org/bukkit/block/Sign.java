// Stand-in for the Bukkit API.
package org.bukkit.block;

public record Sign(String[] lines){
	public String getLine(int index){ return lines[index]; }
}
