/* Stand-in for the Bukkit server API: a crafting recipe of up to three rows of letters, each bound to a material. */
package org.bukkit.inventory;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.Material;

public class ShapedRecipe implements Recipe {
	
	private final ItemStack result;
	private String[] rows = new String[0];
	private final Map<Character, Material> ingredients = new HashMap<Character, Material>();
	
	public ShapedRecipe(ItemStack result){
		this.result = new ItemStack(result);
	}
	
	public ShapedRecipe shape(String... rows){
		this.rows = rows.clone();
		return this;
	}
	
	public ShapedRecipe setIngredient(char key, Material ingredient){
		ingredients.put(key, ingredient);
		return this;
	}
	
	@Override
	public ItemStack getResult(){
		return new ItemStack(result);
	}
	
	// host side: a letter with an ingredient needs that material in its cell, any other cell must be empty
	public boolean matches(Material[] grid){
		for(int cell = 0; cell < 9; cell++){
			int row = cell / 3, column = cell % 3;
			Character key = row < rows.length && column < rows[row].length() ? rows[row].charAt(column) : null;
			Material wanted = key == null ? null : ingredients.get(key);
			Material found = grid[cell] == Material.AIR ? null : grid[cell];
			if(wanted != found) return false;
		}
		return true;
	}
}
