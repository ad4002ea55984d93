/* Stand-in for the Bukkit server API: a command that a plugin declares in its plugin.yml. */
package org.bukkit.command;

public class Command {
	
	private final String name;
	
	public Command(String name){
		this.name = name;
	}
	
	public String getName(){
		return name;
	}
}
