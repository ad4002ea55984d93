/* Stand-in for the Bukkit server API: holds the current server, which the host sets. */
package org.bukkit;

public final class Bukkit {
	
	private static Server server;
	
	private Bukkit(){
	}
	
	public static Server getServer(){
		return server;
	}
	
	// host side: the server that is running now
	public static void setServer(Server current){
		server = current;
	}
}
