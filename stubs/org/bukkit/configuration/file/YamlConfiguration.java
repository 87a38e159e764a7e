// Stand-in for the Bukkit API.
package org.bukkit.configuration.file;

import java.io.File;

public class YamlConfiguration extends FileConfiguration{
	/**
	 * The constructor is private here, whereas Bukkit's YamlConfiguration has a public no-argument
	 * one.
	 */
	private YamlConfiguration(File file){ super(org.bspfsystems.yamlconfiguration.file.YamlConfiguration.loadConfiguration(file)); }
	public static YamlConfiguration loadConfiguration(File file){ return new YamlConfiguration(file); }
}
