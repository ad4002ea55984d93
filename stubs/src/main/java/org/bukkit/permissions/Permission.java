/* Stand-in for the Bukkit server API: a permission node that a plugin registers. */
package org.bukkit.permissions;

public class Permission {
	
	private final String name;
	
	public Permission(String name){
		this.name = name;
	}
	
	public String getName(){
		return name;
	}
}
