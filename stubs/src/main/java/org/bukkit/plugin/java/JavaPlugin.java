/* Stand-in for the Bukkit server API: the base of a plugin's main class, and the host's loading of it from plugin.yml. */
package org.bukkit.plugin.java;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;

import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.PluginDescriptionFile;

public abstract class JavaPlugin {
	
	// set by the host while the main class is constructed, so field initialisers can read the description
	private static PluginDescriptionFile loading;
	
	private final PluginDescriptionFile description = loading;
	private Server server;
	private File dataFolder;
	private FileConfiguration config;
	
	public PluginDescriptionFile getDescription(){
		return description;
	}
	
	public Server getServer(){
		return server;
	}
	
	// copies the bundled config.yml into the data folder only when no file is there
	public void saveDefaultConfig(){
		File file = new File(dataFolder, "config.yml");
		if(file.exists()) return;
		dataFolder.mkdirs();
		try(InputStream in = getClass().getClassLoader().getResourceAsStream("config.yml")){
			Files.copy(in, file.toPath());
		}catch(IOException e){
			throw new UncheckedIOException(e);
		}
	}
	
	// the data folder's config.yml, read once, with the bundled config.yml for the keys it lacks
	public FileConfiguration getConfig(){
		if(config == null){
			File file = new File(dataFolder, "config.yml");
			try(InputStream values = file.exists() ? new FileInputStream(file) : null;
					InputStream defaults = getClass().getClassLoader().getResourceAsStream("config.yml")){
				config = new FileConfiguration(values, defaults);
			}catch(IOException e){
				throw new UncheckedIOException(e);
			}
		}
		return config;
	}
	
	public void onEnable(){
	}
	
	public void onDisable(){
	}
	
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args){
		return false;
	}
	
	// host side: reads plugin.yml from the class path, constructs its main class, gives it <plugins folder>/<name>
	public static JavaPlugin load(Server server, File pluginsFolder) throws IOException, ReflectiveOperationException {
		ClassLoader loader = JavaPlugin.class.getClassLoader();
		try(InputStream in = loader.getResourceAsStream("plugin.yml")){
			if(in == null) throw new IOException("No plugin.yml on the class path");
			loading = new PluginDescriptionFile(in);
		}
		try{
			JavaPlugin plugin = Class.forName(loading.getMain(), true, loader).asSubclass(JavaPlugin.class)
					.getDeclaredConstructor().newInstance();
			plugin.server = server;
			plugin.dataFolder = new File(pluginsFolder, loading.getName());
			return plugin;
		}finally{
			loading = null;
		}
	}
}
