// Stand-in for the Bukkit API.
package org.bukkit;

/**
 * Being a record, it is immutable and has no setters, unlike Bukkit's Location class.
 */
public record Location(World world, double x, double y, double z, float yaw, float pitch){
	public int getBlockX(){ return (int)Math.floor(x); }
	public int getBlockY(){ return (int)Math.floor(y); }
	public int getBlockZ(){ return (int)Math.floor(z); }
	public float getYaw(){ return yaw; }
	public float getPitch(){ return pitch; }
}
