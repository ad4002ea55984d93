/* Stand-in for the Bukkit server API: an event that the plugin manager hands to the listeners; a listener may cancel it. */
package org.bukkit.event;

public abstract class Event {
	
	public enum Result {
		DENY, DEFAULT, ALLOW
	}
	
	private boolean cancelled;
	
	public boolean isCancelled(){
		return cancelled;
	}
	
	public void setCancelled(boolean cancelled){
		this.cancelled = cancelled;
	}
}
