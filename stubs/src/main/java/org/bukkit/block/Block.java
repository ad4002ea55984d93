/* Stand-in for the Bukkit server API: one position of a world, read and written through it. */
package org.bukkit.block;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;

public class Block {
	
	private final World world;
	private final int x, y, z;
	
	public Block(World world, int x, int y, int z){
		this.world = world;
		this.x = x;
		this.y = y;
		this.z = z;
	}
	
	public Material getType(){
		return world.getType(x, y, z);
	}
	
	public void setType(Material type){
		world.setType(x, y, z, type);
	}
	
	public Block getRelative(BlockFace face){
		return world.getBlockAt(x + face.modX, y + face.modY, z + face.modZ);
	}
	
	// Drops are not modelled: the block becomes AIR.
	public boolean breakNaturally(){
		boolean wasBlock = getType() != Material.AIR;
		setType(Material.AIR);
		return wasBlock;
	}
	
	public Location getLocation(){
		return new Location(world, x, y, z);
	}
	
	public BlockState getState(){
		return new BlockState(getType());
	}
}
