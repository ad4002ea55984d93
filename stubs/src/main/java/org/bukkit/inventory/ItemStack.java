/* Stand-in for the Bukkit server API: a stack of one item, with its damage and its name and lore. */
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack {
	
	private final Material type;
	private short durability;
	private ItemMeta meta;
	
	public ItemStack(Material type){
		this.type = type;
	}
	
	public ItemStack(ItemStack item){
		this(item.type);
		durability = item.durability;
		setItemMeta(item.meta);
	}
	
	public Material getType(){
		return type;
	}
	
	public short getDurability(){
		return durability;
	}
	
	public void setDurability(short durability){
		this.durability = durability;
	}
	
	public boolean hasItemMeta(){
		return meta != null && (meta.getDisplayName() != null || meta.getLore() != null);
	}
	
	public ItemMeta getItemMeta(){
		return meta == null ? new ItemMeta() : new ItemMeta(meta);
	}
	
	public void setItemMeta(ItemMeta meta){
		this.meta = meta == null ? null : new ItemMeta(meta);
	}
}
