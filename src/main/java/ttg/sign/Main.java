/*
 * Runs a city-teleport plugin: sign text and the /mttp command define named cities in the plugin
 * config, and a per-player level file decides who may use teleport signs. Cities live in the
 * config as sections holding world, x, y, z, yaw, pitch and level, written by "/mttp set" and read
 * by sign clicks and "/mttp warp". Player levels live in the separate data configuration, keyed by
 * UUID string, seeded on join and changed by "/mttp setlevel". Each change to that data is written
 * straight to disk through saveData.
 */
package ttg.sign;

import java.io.File;
import java.io.IOException;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.block.Sign;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.SignChangeEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin implements Listener{

	public void onEnable(){
		Bukkit.getServer().getPluginManager().registerEvents(this, this);
		// Writes the data configuration at startup, so the level file exists on disk even before
		// any player has joined.
		saveData();
	}
	
	/**
	 * The level file is set up when the plugin object is created, not in onEnable. A file that
	 * does not exist yet loads as an empty configuration.
	 */
	public File dataFile = new File(getDataFolder() + "/leveldata.yml");
	public FileConfiguration data = YamlConfiguration.loadConfiguration(dataFile); 
	
		
	
	@EventHandler
	public void join(PlayerJoinEvent e){
		Player p = e.getPlayer();
		// A player without an entry gets level 1, so first-time players can use level-1 signs.
		// Players who already have an entry keep their stored level.
		if(data.getString(p.getUniqueId().toString()) == null){
			data.set(p.getUniqueId().toString(), 1);
			saveData();
		}
	}
	
	
	
	@EventHandler
	public void onSignChange(SignChangeEvent	 e){
		Player p = e.getPlayer();
		// Without the permission the player is only told so and the sign lines stay as typed, so
		// the later coloured-header check on click never matches it.
		if(e.getLine(0).equalsIgnoreCase("[mt-tp]") && !p.hasPermission("mt.teleport.sign")){
			p.sendMessage(ChatColor.RED + "Sorry, Je hebt hier geen toestemming voor!");
			return;
		}else if(e.getLine(0).equalsIgnoreCase("[mt-tp]")){
			if(e.getLine(1).equalsIgnoreCase("to")){
				// These colour-coded texts must match the strings checked in onSignClick exactly, or
				// formatted signs stop reacting to clicks.
				e.setLine(0, "§7[§2T§aeleporter§7]");
				e.setLine(1, "§2T§ao");
				e.setLine(3, "§3[§bLevel§3] §7"+getConfig().getInt(e.getLine(2)+".level"));
			}else{
				p.sendMessage(ChatColor.RED + "Error, Je hebt de sign niet goed gemaakt!");
				e.getBlock().breakNaturally();
			}
		}
	}
	
	@EventHandler
	public void onSignClick(PlayerInteractEvent e){
		Player p = e.getPlayer();
		if(e.getAction() != Action.RIGHT_CLICK_BLOCK)return;
			if(!(e.getClickedBlock().getState() instanceof Sign))return;
				Sign s = (Sign)e.getClickedBlock().getState();
				if(!s.getLine(0).equalsIgnoreCase("§7[§2T§aeleporter§7]") || !s.getLine(1).equalsIgnoreCase("§2T§ao")) return;
					if(!s.getLine(2).equalsIgnoreCase("")){
						// A city counts as existing only if its world key is set.
						if(getConfig().getString(s.getLine(2)+".world") == null){
							p.sendMessage(ChatColor.RED + "De stad bestaat niet!");
							return;
						}
						// Teleports when the player's level is at least the city's level. For
						// example, level 3 against required 3 or 2 passes, and 2 against 3 fails.
						// A player with no stored level is read as 0.
						if(data.getInt(p.getUniqueId().toString()) == getConfig().getInt(s.getLine(2)+".level") || data.getInt(p.getUniqueId().toString()) > getConfig().getInt(s.getLine(2)+".level")){
							p.sendMessage(ChatColor.DARK_AQUA + "Je wordt nu door gestuurd naar: " + ChatColor.AQUA + s.getLine(2) +ChatColor.DARK_AQUA + "!");
							String city = s.getLine(2);
							// Coordinates were stored as block integers. Yaw and pitch were stored
							// as floats but are read back as whole numbers.
							int warpX = getConfig().getInt(city +".x");
							int warpY = getConfig().getInt(city +".y");
							int warpZ = getConfig().getInt(city +".z");
							int warpYaw = getConfig().getInt(city +".yaw");
							int warpPitch = getConfig().getInt(city +".pitch");
							World world = Bukkit.getServer().getWorld(getConfig().getString(city +".world"));
							p.teleport(new Location(world, warpX, warpY, warpZ, warpYaw, warpPitch));
						}else{
							p.sendMessage(ChatColor.DARK_AQUA + "Je bent niet level: " + ChatColor.AQUA + getConfig().getInt(s.getLine(2)+".level") + ChatColor.DARK_AQUA + "!");
						}
					}else{
						p.sendMessage(ChatColor.RED + "Er is geen stad ingevuld!");
					}
	}
	
	
	
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args){
		if(!(sender instanceof Player)){
			sender.sendMessage("Alleen spelers mogen deze commando's uitvoeren!");
			return true;
		}
		Player p = (Player)sender;
		if(cmd.getName().equalsIgnoreCase("mttp")){
			if(args.length == 0){
				p.sendMessage(ChatColor.RED + "Error: gebruik /mttp [set|setlevel|warp]");
				return true;
			}
			if(args[0].equalsIgnoreCase("setlevel")){
				if(!p.hasPermission("mttp.level")){
					p.sendMessage(ChatColor.RED + "Je hebt hier geen toestemming voor!");
					return true;
				}
				// The pattern allows an optional minus and one to nine digits, so parseInt cannot
				// overflow. The largest accepted value is 999999999, below the int limit of
				// 2147483647.
				if(args.length < 3 || !args[2].matches("-?\\d{1,9}")){
					p.sendMessage(ChatColor.RED + "Error: gebruik /mttp setlevel [Speler] [Level]");
					return true;
				}
				// Only online players can be found, so offline players' levels cannot be set here.
				Player target = Bukkit.getPlayer(args[1]);
				if(target == null){
					p.sendMessage(ChatColor.RED + "De speler is niet online!");
					return true;
				}
				int level = Integer.parseInt(args[2]);
				data.set(target.getUniqueId().toString(), level);
				saveData();
				p.sendMessage(ChatColor.DARK_AQUA + "Je hebt succes vol " +ChatColor.AQUA + args[1] + ChatColor.DARK_AQUA + " level verzet naar: " + ChatColor.AQUA + level + ChatColor.DARK_AQUA + "!");
				target.sendMessage(ChatColor.DARK_AQUA + "Je level is verzet naar: " + ChatColor.AQUA + level + ChatColor.DARK_AQUA+ "!");
				return true;
			}else if(args[0].equalsIgnoreCase("warp")){
				if(!p.hasPermission("mttp.warp")){
					p.sendMessage(ChatColor.RED + "Je hebt hier geen toestemming voor!");
					return true;
				}
				if(args.length < 2){
					p.sendMessage(ChatColor.RED + "Error: gebruik /mttp warp [Stad]");
					return true;
				}
				// Unlike signs, the warp command checks permission only and ignores the city's
				// level.
				if(getConfig().getString(args[1] +".world") == null){
					p.sendMessage(ChatColor.RED + "De stad bestaat niet!");
					return true;
				}
				p.sendMessage(ChatColor.DARK_AQUA + "Je wordt nu door gestuurd naar: " + ChatColor.AQUA + args[1] +ChatColor.DARK_AQUA + "!");
				String city = args[1];
				int warpX = getConfig().getInt(city +".x");
				int warpY = getConfig().getInt(city +".y");
				int warpZ = getConfig().getInt(city +".z");
				int warpYaw = getConfig().getInt(city +".yaw");
				int warpPitch = getConfig().getInt(city +".pitch");
				World world = Bukkit.getServer().getWorld(getConfig().getString(city +".world"));
				p.teleport(new Location(world, warpX, warpY, warpZ, warpYaw, warpPitch));
			}else if(args[0].equalsIgnoreCase("set")){
				if(!p.hasPermission("mt.teleport.set")){
					p.sendMessage(ChatColor.RED + "Sorry, Je hebt hier geen toestemming voor!");
					return true;
				}else if(args.length < 3 || !args[2].matches("-?\\d{1,9}")){
					p.sendMessage(ChatColor.RED + "Error: gebruik /mttp set [Stad] [Level]");
					return true;
				}else{
					int level = Integer.parseInt(args[2]);
					String warp = args[1];
					// The city is stored at the sender's current position. An existing city with
					// the same name is overwritten key by key.
					getConfig().set(warp+".world", p.getWorld().getName());
					getConfig().set(warp+".x", p.getLocation().getBlockX());
					getConfig().set(warp+".y", p.getLocation().getBlockY());
					getConfig().set(warp+".z", p.getLocation().getBlockZ());
					getConfig().set(warp+".yaw", p.getLocation().getYaw());
					getConfig().set(warp+".pitch", p.getLocation().getPitch());
					getConfig().set(warp+".level", level);
					saveConfig();
					p.sendMessage(ChatColor.DARK_AQUA + "Stad: " + ChatColor.AQUA + args[1]  + ChatColor.DARK_AQUA + "\nLevel: " + ChatColor.AQUA + level + ChatColor.DARK_AQUA + " !\n succes vol aangemaakt op: \n" + ChatColor.AQUA + p.getLocation().toString());
					return true;
				}
			}
		}
		// Unknown subcommands, and a completed warp, end here without any usage message.
		return true;
	}
	
	/**
	 * Rewrites the whole level file. A failed write is only printed, and the in-memory levels stay
	 * as they are.
	 */
	public void saveData(){
		try {
			data.save(dataFile);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
