/* Stand-in for the Bukkit server API: one world, the players online, the recipes, one plugin, and the host's part that drives them. */
package org.bukkit;

import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.logging.Logger;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.CraftItemEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.Recipe;
import org.bukkit.inventory.ShapedRecipe;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Server {
	
	private final Logger logger = Logger.getLogger("Minecraft");
	private final File pluginsFolder;
	private final World world = new World();
	private final PluginManager pluginManager = new PluginManager();
	private final List<Recipe> recipes = new ArrayList<Recipe>();
	private final Map<String, Player> online = new LinkedHashMap<String, Player>();
	private final Set<String> banned = new HashSet<String>();
	private final ConsoleCommandSender console = new ConsoleCommandSender(this);
	private PrintStream chat;
	private JavaPlugin plugin;
	
	// becomes the current server
	public Server(File pluginsFolder){
		this.pluginsFolder = pluginsFolder;
		Bukkit.setServer(this);
	}
	
	public PluginManager getPluginManager(){
		return pluginManager;
	}
	
	public void addRecipe(Recipe recipe){
		recipes.add(recipe);
	}
	
	public Collection<Player> getOnlinePlayers(){
		return new ArrayList<Player>(online.values());
	}
	
	// host side from here on
	public Logger getLogger(){
		return logger;
	}
	
	public World getWorld(){
		return world;
	}
	
	public ConsoleCommandSender getConsoleSender(){
		return console;
	}
	
	public List<Recipe> getRecipes(){
		return recipes;
	}
	
	public Player getPlayer(String name){
		return online.get(name.toLowerCase());
	}
	
	// where what senders are told is printed, as [NAME] message; none by default
	public void setChat(PrintStream chat){
		this.chat = chat;
	}
	
	public void tell(CommandSender sender, String message){
		if(chat != null) chat.println("[" + sender.getName() + "] " + ChatColor.stripColor(message));
	}
	
	// loads the plugin from its plugin.yml and enables it
	public JavaPlugin loadPlugin() throws IOException, ReflectiveOperationException {
		plugin = JavaPlugin.load(this, pluginsFolder);
		plugin.onEnable();
		return plugin;
	}
	
	public void disablePlugin(){
		plugin.onDisable();
	}
	
	// null when the name is banned
	public Player join(String name, boolean op, UUID uuid){
		if(banned.contains(name.toLowerCase())){
			logger.info(name + " may not join: banned from this server");
			return null;
		}
		Player player = new Player(this, name, op, uuid);
		online.put(name.toLowerCase(), player);
		logger.info(name + " joined the game");
		pluginManager.callEvent(new PlayerJoinEvent(player));
		return player;
	}
	
	public void quit(Player player){
		if(online.remove(player.getName().toLowerCase()) == null) return;
		logger.info(player.getName() + " left the game");
		pluginManager.callEvent(new PlayerQuitEvent(player));
	}
	
	public void setBanned(String name, boolean ban){
		if(ban) banned.add(name.toLowerCase());
		else banned.remove(name.toLowerCase());
	}
	
	// a command that plugin.yml declares goes to the plugin, with its usage when onCommand returns false
	public void dispatchCommand(CommandSender sender, String line){
		String[] words = line.trim().replaceFirst("^/", "").split(" +");
		String label = words[0];
		if(plugin != null){
			for(Map.Entry<String, Map<String, Object>> declared : plugin.getDescription().getCommands().entrySet()){
				if(!declared.getKey().equalsIgnoreCase(label)) continue;
				if(!plugin.onCommand(sender, new Command(declared.getKey()), label, Arrays.copyOfRange(words, 1, words.length))){
					Object usage = declared.getValue() == null ? null : declared.getValue().get("usage");
					if(usage != null) for(String usageLine : usage.toString().replace("<command>", label).split("\n")) sender.sendMessage(usageLine);
				}
				return;
			}
		}
		sender.sendMessage("Unknown command. Type \"/help\" for help.");
	}
	
	// crafts from a 3x3 grid, row by row: the first matching recipe, unless its CraftItemEvent is cancelled
	public void craft(Player player, Material... grid){
		for(Recipe recipe : recipes){
			if(!(recipe instanceof ShapedRecipe shaped) || !shaped.matches(grid)) continue;
			CraftItemEvent event = new CraftItemEvent(recipe, player);
			pluginManager.callEvent(event);
			if(!event.isCancelled()) player.getInventory().addItem(recipe.getResult());
			return;
		}
	}
}
