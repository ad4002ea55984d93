/* Stand-in for the Bukkit server API: a player takes a recipe's result; a DENY result cancels it. */
package org.bukkit.event.inventory;

import org.bukkit.entity.HumanEntity;
import org.bukkit.event.Event;
import org.bukkit.inventory.Recipe;

public class CraftItemEvent extends Event {
	
	private final Recipe recipe;
	private final HumanEntity whoClicked;
	
	public CraftItemEvent(Recipe recipe, HumanEntity whoClicked){
		this.recipe = recipe;
		this.whoClicked = whoClicked;
	}
	
	public HumanEntity getWhoClicked(){
		return whoClicked;
	}
	
	public Recipe getRecipe(){
		return recipe;
	}
	
	public void setResult(Event.Result result){
		setCancelled(result == Event.Result.DENY);
	}
}
