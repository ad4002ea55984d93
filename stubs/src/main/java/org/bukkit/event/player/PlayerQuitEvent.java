/* Stand-in for the Bukkit server API: a player has left. */
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public class PlayerQuitEvent extends PlayerEvent {
	
	public PlayerQuitEvent(Player player){
		super(player);
	}
}
