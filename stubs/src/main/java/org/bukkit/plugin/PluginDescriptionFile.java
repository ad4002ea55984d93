/* Stand-in for the Bukkit server API: a plugin's plugin.yml. */
package org.bukkit.plugin;

import java.io.InputStream;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class PluginDescriptionFile {
	
	private final Map<String, Object> yaml;
	
	public PluginDescriptionFile(InputStream in){
		yaml = new Yaml().load(in);
	}
	
	public String getName(){
		return String.valueOf(yaml.get("name"));
	}
	
	public String getVersion(){
		return String.valueOf(yaml.get("version"));
	}
	
	public String getMain(){
		return String.valueOf(yaml.get("main"));
	}
	
	// each command's name and its keys (description, usage)
	@SuppressWarnings("unchecked")
	public Map<String, Map<String, Object>> getCommands(){
		return (Map<String, Map<String, Object>>) yaml.getOrDefault("commands", Map.of());
	}
}
