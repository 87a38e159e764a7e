// Stand-in for the Minecraft server: starts the plugin named in plugin.yml, then reads console lines.
package org.bukkit;

import java.io.*;
import java.util.*;

import org.bukkit.block.*;
import org.bukkit.command.*;
import org.bukkit.entity.Player;
import org.bukkit.event.block.*;
import org.bukkit.event.player.*;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Unlike Bukkit's Server, which is an interface, this is a class with one world, named world, and
 * players kept by name.
 */
public class Server{
	final Map<String, Player> players = new HashMap<>();
	public final Map<Block, Sign> signs = new HashMap<>();
	public final File dataFolder;
	private final World world = new World("world");
	private final PluginManager pluginManager = new PluginManager();
	private final JavaPlugin plugin;

	public Server(File folder) throws Exception{
		Bukkit.server = this;
		var yml = org.bspfsystems.yamlconfiguration.file.YamlConfiguration.loadConfiguration(new InputStreamReader(Server.class.getResourceAsStream("/plugin.yml")));
		dataFolder = new File(folder, "plugins/" + yml.getString("name"));
		plugin = (JavaPlugin)Class.forName(yml.getString("main")).getConstructor().newInstance();
		plugin.onEnable();
	}

	public PluginManager getPluginManager(){ return pluginManager; }
	public World getWorld(String name){ return name.equals(world.getName()) ? world : null; }

	public void console(String line){
		String[] a = line.split(" ");
		try{
			Player p = players.get(a[1]);
			switch(a[0]){
				case "join" -> {
					players.put(a[1], p = new Player(a[1]));
					p.location = new Location(world, 0, 64, 0, 0, 0);
					pluginManager.callEvent(new PlayerJoinEvent(p));
				}
				case "op" -> p.op = true;
				case "move" -> p.location = new Location(world, Double.parseDouble(a[2]), Double.parseDouble(a[3]), Double.parseDouble(a[4]), Float.parseFloat(a[5]), Float.parseFloat(a[6]));
				case "sign" -> {
					Block block = block(a);
					String[] lines = Arrays.copyOf((line.split(" ", 6)[5] + "|||").split("\\|", -1), 4);
					signs.put(block, new Sign(lines));
					pluginManager.callEvent(new SignChangeEvent(p, block, lines));
					System.out.println(signs.containsKey(block) ? "Sign: " + String.join(" | ", lines) : "The sign broke");
				}
				case "click" -> pluginManager.callEvent(new PlayerInteractEvent(p, Action.RIGHT_CLICK_BLOCK, block(a)));
				// The command goes straight to the plugin's onCommand whatever its name, unlike
				// Bukkit, which routes only commands that plugin.yml registers.
				case "cmd" -> plugin.onCommand(p == null ? System.out::println : p, new Command(a[2]), a[2], Arrays.copyOfRange(a, 3, a.length));
			}
		}catch(Exception e){
			e.printStackTrace();
		}
	}

	private Block block(String[] a){ return new Block(Integer.parseInt(a[2]), Integer.parseInt(a[3]), Integer.parseInt(a[4])); }

	public static void main(String[] args) throws Exception{
		Server server = new Server(new File("."));
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for(String line; (line = in.readLine()) != null;) server.console(line);
	}
}
