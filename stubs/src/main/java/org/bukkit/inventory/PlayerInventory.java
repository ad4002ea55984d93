/* Stand-in for the Bukkit server API: the items a player carries, without slots or stack sizes; an item added while the hand is empty goes into the hand. */
package org.bukkit.inventory;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Material;
import org.bukkit.entity.Player;

public class PlayerInventory {
	
	private final Player holder;
	private final List<ItemStack> items = new ArrayList<ItemStack>();
	
	public PlayerInventory(Player holder){
		this.holder = holder;
	}
	
	public void addItem(ItemStack... stacks){
		for(ItemStack stack : stacks){
			if(holder.getItemInHand().getType() == Material.AIR) holder.setItemInHand(stack);
			else items.add(new ItemStack(stack));
		}
	}
	
	// the items beside the one in the hand
	public ItemStack[] getContents(){
		return items.toArray(new ItemStack[0]);
	}
}
