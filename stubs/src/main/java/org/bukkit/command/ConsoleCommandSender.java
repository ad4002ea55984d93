/* Stand-in for the Bukkit server API: the server console, an operator. */
package org.bukkit.command;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Server;

public class ConsoleCommandSender implements CommandSender {
	
	private final Server server;
	private final List<String> messages = new ArrayList<String>();
	
	public ConsoleCommandSender(Server server){
		this.server = server;
	}
	
	@Override
	public void sendMessage(String message){
		messages.add(message);
		server.tell(this, message);
	}
	
	@Override
	public String getName(){
		return "CONSOLE";
	}
	
	@Override
	public boolean hasPermission(String node){
		return true;
	}
	
	@Override
	public boolean isOp(){
		return true;
	}
	
	// host side: what the console has been told
	public List<String> getMessages(){
		return messages;
	}
}
