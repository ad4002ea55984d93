/* Stand-in for the Bukkit server API: whoever runs a command. */
package org.bukkit.command;

public interface CommandSender {
	
	void sendMessage(String message);
	
	String getName();
	
	boolean hasPermission(String node);
	
	boolean isOp();
}
