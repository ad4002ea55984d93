/* Stand-in for the Bukkit server API: a plugin's config.yml, read by dotted paths, falling back to the bundled defaults for keys it lacks. */
package org.bukkit.configuration.file;

import java.io.InputStream;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {
	
	private final Object values, defaults;
	
	// either stream may be null: no file, no keys
	public FileConfiguration(InputStream values, InputStream defaults){
		this.values = values == null ? null : new Yaml().load(values);
		this.defaults = defaults == null ? null : new Yaml().load(defaults);
	}
	
	// false for a value of another type or a missing key
	public boolean getBoolean(String path){
		return get(path) instanceof Boolean value && value;
	}
	
	// any value as text
	public String getString(String path){
		Object value = get(path);
		return value == null ? null : value.toString();
	}
	
	// 0 for a value of another type or a missing key
	public int getInt(String path){
		return get(path) instanceof Number value ? value.intValue() : 0;
	}
	
	private Object get(String path){
		Object value = find(values, path);
		return value != null ? value : find(defaults, path);
	}
	
	private static Object find(Object node, String path){
		for(String key : path.split("\\.")){
			if(!(node instanceof Map<?, ?> map)) return null;
			node = map.get(key);
		}
		return node;
	}
}
