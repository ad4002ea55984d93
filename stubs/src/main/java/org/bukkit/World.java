/* Stand-in for the Bukkit server API: a world of blocks by position, each AIR until set. */
package org.bukkit;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.block.Block;

public class World {
	
	private final Map<String, Material> blocks = new HashMap<String, Material>();
	
	public Block getBlockAt(int x, int y, int z){
		return new Block(this, x, y, z);
	}
	
	// A renderer is not rebuilt: effects are not shown.
	public void playEffect(Location location, Effect effect, Object data){
	}
	
	// host side: what Block reads and writes
	public Material getType(int x, int y, int z){
		return blocks.getOrDefault(x + "," + y + "," + z, Material.AIR);
	}
	
	public void setType(int x, int y, int z, Material type){
		if(type == Material.AIR) blocks.remove(x + "," + y + "," + z);
		else blocks.put(x + "," + y + "," + z, type);
	}
}
