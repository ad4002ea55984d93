/* Stand-in for the Bukkit server API: a player online on the stand-in server, with the host's player actions. */
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.command.CommandSender;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

public class Player extends HumanEntity implements CommandSender {
	
	private final Server server;
	private final String name;
	private final UUID uuid;
	private final boolean op;
	private final Set<String> permissions = new HashSet<String>();
	private final List<String> messages = new ArrayList<String>();
	private final PlayerInventory inventory = new PlayerInventory(this);
	private ItemStack itemInHand = new ItemStack(Material.AIR);
	private boolean sneaking;
	
	public Player(Server server, String name, boolean op, UUID uuid){
		this.server = server;
		this.name = name;
		this.op = op;
		this.uuid = uuid;
	}
	
	@Override
	public String getName(){
		return name;
	}
	
	@Override
	public void sendMessage(String message){
		messages.add(message);
		server.tell(this, message);
	}
	
	// A node granted to the player; an operator holds every node, as a permission's default is op.
	@Override
	public boolean hasPermission(String node){
		return op || permissions.contains(node);
	}
	
	@Override
	public boolean isOp(){
		return op;
	}
	
	public boolean isSneaking(){
		return sneaking;
	}
	
	// the held stack itself, so a change to it wears the held tool
	public ItemStack getItemInHand(){
		return itemInHand;
	}
	
	public void setItemInHand(ItemStack item){
		itemInHand = item == null ? new ItemStack(Material.AIR) : new ItemStack(item);
	}
	
	public PlayerInventory getInventory(){
		return inventory;
	}
	
	// Players do not move here: each stands at the world's origin.
	public Location getLocation(){
		return new Location(server.getWorld(), 0, 0, 0);
	}
	
	public UUID getUniqueId(){
		return uuid;
	}
	
	public void kickPlayer(String reason){
		server.getLogger().info(name + " was kicked: " + reason);
		server.quit(this);
	}
	
	public void setBanned(boolean banned){
		server.setBanned(name, banned);
	}
	
	// host side: what the player has been told, a granted node, sneaking
	public List<String> getMessages(){
		return messages;
	}
	
	public void grant(String node){
		permissions.add(node);
	}
	
	public void setSneaking(boolean sneaking){
		this.sneaking = sneaking;
	}
	
	// host side: the player hits a face of the block, then breaks it unless that is cancelled
	public void breakBlock(Block block, BlockFace face){
		server.getPluginManager().callEvent(new PlayerInteractEvent(this, Action.LEFT_CLICK_BLOCK, block, face));
		BlockBreakEvent event = new BlockBreakEvent(block, this);
		server.getPluginManager().callEvent(event);
		if(!event.isCancelled()) block.breakNaturally();
	}
	
	// host side: a right-click on a face of the block, or on the air when block is null; a hoe tills grass and dirt
	public void rightClick(Block block, BlockFace face){
		PlayerInteractEvent event = new PlayerInteractEvent(this, block == null ? Action.RIGHT_CLICK_AIR : Action.RIGHT_CLICK_BLOCK, block, face);
		server.getPluginManager().callEvent(event);
		if(!event.isCancelled() && block != null && itemInHand.getType().name().endsWith("_HOE")
				&& (block.getType() == Material.GRASS || block.getType() == Material.DIRT)){
			block.setType(Material.SOIL);
		}
	}
	
	// host side: the player hits another; the target takes the hit unless that is cancelled
	public void hit(Player target){
		EntityDamageByEntityEvent event = new EntityDamageByEntityEvent(this, target);
		server.getPluginManager().callEvent(event);
		if(!event.isCancelled()) server.getLogger().info(target.getName() + " was hit by " + name);
	}
}
