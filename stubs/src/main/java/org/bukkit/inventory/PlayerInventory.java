/* Stand-in for the Bukkit server API: the items a player carries, without slots or stack sizes. */
package org.bukkit.inventory;

import java.util.ArrayList;
import java.util.List;

public class PlayerInventory {
	
	private final List<ItemStack> items = new ArrayList<ItemStack>();
	
	public void addItem(ItemStack... stacks){
		for(ItemStack stack : stacks) items.add(new ItemStack(stack));
	}
	
	public ItemStack[] getContents(){
		return items.toArray(new ItemStack[0]);
	}
}
