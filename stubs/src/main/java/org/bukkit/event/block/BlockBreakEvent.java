/* Stand-in for the Bukkit server API: a player is about to break a block. */
package org.bukkit.event.block;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;

public class BlockBreakEvent extends Event {
	
	private final Block block;
	private final Player player;
	
	public BlockBreakEvent(Block block, Player player){
		this.block = block;
		this.player = player;
	}
	
	public Block getBlock(){
		return block;
	}
	
	public Player getPlayer(){
		return player;
	}
}
