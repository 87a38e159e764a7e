// Stand-in for the Bukkit API.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public class JavaPlugin{
	private FileConfiguration config;

	public File getDataFolder(){ return Bukkit.getServer().dataFolder; }
	public void onEnable(){}
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args){ return false; }

	public FileConfiguration getConfig(){
		// Unlike Bukkit, no config.yml from the plugin jar is set as defaults here.
		if(config == null) config = YamlConfiguration.loadConfiguration(new File(getDataFolder(), "config.yml"));
		return config;
	}

	public void saveConfig(){
		try{
			getConfig().save(new File(getDataFolder(), "config.yml"));
		}catch(IOException e){
			e.printStackTrace();
		}
	}
}
