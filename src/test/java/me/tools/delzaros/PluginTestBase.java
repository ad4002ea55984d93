package me.tools.delzaros;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.bukkit.ChatColor;
import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.io.TempDir;

/**
 * Runs DelzTools as the stand-in server loads it, from its own plugin.yml and config.yml, with a
 * temporary plugins folder, and collects the log.
 */
abstract class PluginTestBase {
	
	@TempDir
	Path plugins;
	Server server;
	DelzTools plugin;
	final List<String> log = new ArrayList<String>();
	private final Handler logHandler = new Handler(){
		@Override
		public void publish(LogRecord record){ log.add(record.getMessage()); }
		@Override
		public void flush(){ }
		@Override
		public void close(){ }
	};
	
	@BeforeEach
	void startServer(){
		server = new Server(plugins.toFile());
		Logger.getLogger("Minecraft").addHandler(logHandler);
	}
	
	@AfterEach
	void stopServer(){
		Logger.getLogger("Minecraft").removeHandler(logHandler);
		DelzTools.debugMode = 0;
	}
	
	/** Enables the plugin, with a user's config.yml in its data folder when one is given. */
	DelzTools enable(String... userConfig) throws Exception {
		if(userConfig.length > 0){
			Files.createDirectories(plugins.resolve("DelzTools"));
			Files.writeString(plugins.resolve("DelzTools/config.yml"), userConfig[0]);
		}
		plugin = (DelzTools) server.loadPlugin();
		return plugin;
	}
	
	Player join(String name, String... nodes){
		Player player = server.join(name, false, UUID.randomUUID());
		for(String node : nodes) player.grant(node);
		return player;
	}
	
	Player joinOp(String name){
		return server.join(name, true, UUID.randomUUID());
	}
	
	/** What the sender was told, colour codes stripped. */
	static List<String> told(List<String> messages){
		return messages.stream().map(ChatColor::stripColor).toList();
	}
	
	static String name(ItemStack item){
		return ChatColor.stripColor(item.getItemMeta().getDisplayName());
	}
	
	/** Gives a Heavy tool by /delt give to a player with an empty hand, who then holds it. */
	ItemStack giveAndHold(Player player, String item){
		server.dispatchCommand(server.getConsoleSender(), "/delt give " + player.getName() + " " + item);
		player.getMessages().clear();
		return player.getItemInHand();
	}
}
