/*
 * Stand-in for the Minecraft server's console, the host that loads the plugin: it sets up the
 * stand-in server and its world with plugins/ under the current folder, loads and enables the
 * plugin from its plugin.yml, and turns each line of standard input into a console command or a
 * player action through the stand-in's host-side calls, until "stop" or the end of input. What
 * senders are told is printed as [NAME] message, and the log as it is, colour codes stripped.
 */
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Map;
import java.util.UUID;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.block.BlockFace;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public final class Console {
	
	private static final Map<String, String> USAGE = Map.ofEntries(
			Map.entry("join", "join NAME [op] [UUID]"), Map.entry("quit", "quit NAME"),
			Map.entry("perm", "perm NAME NODE"), Map.entry("hold", "hold NAME MATERIAL [DAMAGE]"),
			Map.entry("sneak", "sneak NAME on|off"), Map.entry("set", "set X Y Z MATERIAL"),
			Map.entry("fill", "fill X1 Y1 Z1 X2 Y2 Z2 MATERIAL"), Map.entry("show", "show X1 Y1 Z1 X2 Y2 Z2"),
			Map.entry("break", "break NAME X Y Z FACE"), Map.entry("click", "click NAME X Y Z FACE | click NAME air"),
			Map.entry("craft", "craft NAME M1 M2 M3 M4 M5 M6 M7 M8 M9"), Map.entry("hit", "hit NAME TARGET"),
			Map.entry("inv", "inv NAME"));
	
	private final Server server;
	
	private Console(Server server){
		this.server = server;
	}
	
	public static void main(String[] args) throws Exception {
		Logger root = Logger.getLogger("");
		for(Handler handler : root.getHandlers()) root.removeHandler(handler);
		root.addHandler(new Handler(){
			@Override
			public void publish(LogRecord record){
				System.out.println(ChatColor.stripColor(record.getMessage()) + (record.getThrown() == null ? "" : ": " + record.getThrown()));
			}
			
			@Override
			public void flush(){
			}
			
			@Override
			public void close(){
			}
		});
		Server server = new Server(new File("plugins"));
		server.setChat(System.out);
		server.loadPlugin();
		Console console = new Console(server);
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		for(String line = in.readLine(); line != null && !line.trim().equalsIgnoreCase("stop"); line = in.readLine()){
			if(!line.isBlank()) console.run(line.trim());
		}
		server.disablePlugin();
	}
	
	/**
	 * A real server console runs commands only as the console, but here a line of the form NAME
	 * /command runs that command as the named online player, and a line starting with a slash runs
	 * as the console; any other first word must be a host verb, and a bad argument prints that
	 * verb's usage from USAGE.
	 */
	private void run(String line){
		String[] w = line.split(" +");
		String verb = w[0].toLowerCase();
		try{
			if(w[0].startsWith("/")){
				server.dispatchCommand(server.getConsoleSender(), line);
			}else if(w.length > 1 && w[1].startsWith("/")){
				server.dispatchCommand(player(w[0]), line.substring(line.indexOf('/')));
			}else if(verb.equals("join")){
				boolean op = w.length > 2 && w[2].equalsIgnoreCase("op");
				String uuid = w.length > (op ? 3 : 2) ? w[op ? 3 : 2] : null;
				server.join(w[1], op, uuid != null ? UUID.fromString(uuid)
						: UUID.nameUUIDFromBytes(("OfflinePlayer:" + w[1]).getBytes(StandardCharsets.UTF_8)));
			}else if(verb.equals("quit")){
				server.quit(player(w[1]));
			}else if(verb.equals("perm")){
				player(w[1]).grant(w[2]);
			}else if(verb.equals("hold")){
				ItemStack item = new ItemStack(material(w[2]));
				if(w.length > 3) item.setDurability(Short.parseShort(w[3]));
				player(w[1]).setItemInHand(item);
			}else if(verb.equals("sneak")){
				if(!w[2].equalsIgnoreCase("on") && !w[2].equalsIgnoreCase("off")) throw new IllegalArgumentException();
				player(w[1]).setSneaking(w[2].equalsIgnoreCase("on"));
			}else if(verb.equals("set")){
				server.getWorld().getBlockAt(i(w[1]), i(w[2]), i(w[3])).setType(material(w[4]));
			}else if(verb.equals("fill") || verb.equals("show")){
				Material fill = verb.equals("fill") ? material(w[7]) : null;
				for(int y = Math.min(i(w[2]), i(w[5])); y <= Math.max(i(w[2]), i(w[5])); y++)
					for(int z = Math.min(i(w[3]), i(w[6])); z <= Math.max(i(w[3]), i(w[6])); z++)
						for(int x = Math.min(i(w[1]), i(w[4])); x <= Math.max(i(w[1]), i(w[4])); x++){
							if(fill != null) server.getWorld().getBlockAt(x, y, z).setType(fill);
							else if(server.getWorld().getType(x, y, z) != Material.AIR)
								System.out.println(x + " " + y + " " + z + " " + server.getWorld().getType(x, y, z));
						}
			}else if(verb.equals("break")){
				player(w[1]).breakBlock(server.getWorld().getBlockAt(i(w[2]), i(w[3]), i(w[4])), face(w[5]));
			}else if(verb.equals("click") && w.length == 3 && w[2].equalsIgnoreCase("air")){
				player(w[1]).rightClick(null, null);
			}else if(verb.equals("click")){
				player(w[1]).rightClick(server.getWorld().getBlockAt(i(w[2]), i(w[3]), i(w[4])), face(w[5]));
			}else if(verb.equals("craft")){
				if(w.length != 11) throw new IllegalArgumentException();
				server.craft(player(w[1]), Arrays.stream(w, 2, 11).map(Console::material).toArray(Material[]::new));
			}else if(verb.equals("hit")){
				player(w[1]).hit(player(w[2]));
			}else if(verb.equals("inv")){
				Player player = player(w[1]);
				System.out.println("hand: " + describe(player.getItemInHand()));
				for(ItemStack item : player.getInventory().getContents()) System.out.println("item: " + describe(item));
			}else{
				System.out.println("Cannot read: " + line);
			}
		}catch(NotOnline e){
			System.out.println(e.getMessage());
		}catch(RuntimeException e){
			System.out.println("Cannot read: " + line + (USAGE.containsKey(verb) ? " (usage: " + USAGE.get(verb) + ")" : " (" + e + ")"));
		}
	}
	
	private static final class NotOnline extends RuntimeException {
		NotOnline(String name){
			super("Player " + name + " is not online");
		}
	}
	
	private Player player(String name){
		Player player = server.getPlayer(name);
		if(player == null) throw new NotOnline(name);
		return player;
	}
	
	private static int i(String word){
		return Integer.parseInt(word);
	}
	
	private static Material material(String word){
		return Material.valueOf(word.toUpperCase());
	}
	
	private static BlockFace face(String word){
		return BlockFace.valueOf(word.toUpperCase());
	}
	
	private static String describe(ItemStack item){
		ItemMeta meta = item.getItemMeta();
		return item.getType() + ", damage " + item.getDurability()
				+ (meta.getDisplayName() == null ? "" : ", " + ChatColor.stripColor(meta.getDisplayName()))
				+ (meta.getLore() == null ? "" : ", lore " + ChatColor.stripColor(String.join(" | ", meta.getLore())));
	}
}
