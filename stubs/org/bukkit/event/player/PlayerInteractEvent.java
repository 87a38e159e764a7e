// Stand-in for the Bukkit API.
package org.bukkit.event.player;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;

/**
 * Unlike Bukkit's event, this one cannot be cancelled and carries no hand or item.
 */
public record PlayerInteractEvent(Player player, Action action, Block clickedBlock){
	public Player getPlayer(){ return player; }
	public Action getAction(){ return action; }
	public Block getClickedBlock(){ return clickedBlock; }
}
