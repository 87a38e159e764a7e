// Stand-in for the Bukkit API: the lines set here are the lines the sign keeps.
package org.bukkit.event.block;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;

public record SignChangeEvent(Player player, Block block, String[] lines){
	public Player getPlayer(){ return player; }
	public Block getBlock(){ return block; }
	public String getLine(int index){ return lines[index]; }
	public void setLine(int index, String line){ lines[index] = line; }
}
