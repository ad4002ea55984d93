/* Stand-in for the Bukkit server API: a player has joined. */
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public class PlayerJoinEvent extends PlayerEvent {
	
	public PlayerJoinEvent(Player player){
		super(player);
	}
}
