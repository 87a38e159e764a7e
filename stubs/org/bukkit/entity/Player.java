// Stand-in for the Bukkit API: an online player; operators have every permission.
package org.bukkit.entity;

import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.CommandSender;

public class Player implements CommandSender{
	private final String name;
	public Location location;
	public boolean op;

	public Player(String name){ this.name = name; }

	public UUID getUniqueId(){ return UUID.nameUUIDFromBytes(name.getBytes()); }
	/**
	 * Every permission holds exactly when op is set; Bukkit gives ops only permissions whose
	 * default allows them.
	 */
	public boolean hasPermission(String permission){ return op; }
	public void sendMessage(String message){ System.out.println("[" + name + "] " + message); }
	public World getWorld(){ return location.world(); }
	public Location getLocation(){ return location; }

	public void teleport(Location location){
		this.location = location;
		System.out.println(name + " teleported to " + location);
	}
}
