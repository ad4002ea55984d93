/* Stand-in for the Bukkit server API: what a block was at one moment. */
package org.bukkit.block;

import org.bukkit.Material;

public class BlockState {
	
	private final Material type;
	
	public BlockState(Material type){
		this.type = type;
	}
}
