/* Stand-in for the Bukkit server API: an item's display name and lore. */
package org.bukkit.inventory.meta;

import java.util.ArrayList;
import java.util.List;

/**
 * A plain class with public constructors here, whereas in Bukkit ItemMeta is an interface.
 */
public class ItemMeta {
	
	private String displayName;
	private List<String> lore;
	
	public ItemMeta(){
	}
	
	public ItemMeta(ItemMeta meta){
		displayName = meta.displayName;
		setLore(meta.lore);
	}
	
	public String getDisplayName(){
		return displayName;
	}
	
	public void setDisplayName(String name){
		displayName = name;
	}
	
	public List<String> getLore(){
		return lore == null ? null : new ArrayList<String>(lore);
	}
	
	public void setLore(List<String> lore){
		this.lore = lore == null ? null : new ArrayList<String>(lore);
	}
}
