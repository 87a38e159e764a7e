// Stand-in for the Bukkit API: hands its work on to org.bspfsystems' YamlConfiguration.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;

/**
 * Concrete here, unlike Bukkit's abstract FileConfiguration.
 */
public class FileConfiguration{
	private final org.bspfsystems.yamlconfiguration.file.YamlConfiguration yaml;

	FileConfiguration(org.bspfsystems.yamlconfiguration.file.YamlConfiguration yaml){ this.yaml = yaml; }
	public int getInt(String path){ return yaml.getInt(path); }
	public String getString(String path){ return yaml.getString(path); }
	public void set(String path, Object value){ yaml.set(path, value); }

	public void save(File file) throws IOException{
		file.getParentFile().mkdirs();
		yaml.save(file);
	}
}
