/* Stand-in for the Bukkit server API: the chat colours the plugin uses, as '§' codes. */
package org.bukkit;

public enum ChatColor {
	DARK_AQUA('3'), DARK_GREEN('2'), GOLD('6'), GRAY('7'), GREEN('a'), AQUA('b'), RED('c'),
	LIGHT_PURPLE('d'), YELLOW('e'), RESET('r');
	
	private final char code;
	
	ChatColor(char code){
		this.code = code;
	}
	
	@Override
	public String toString(){
		return "\u00a7" + code;
	}
	
	// host side: the text without its colour codes
	public static String stripColor(String text){
		return text == null ? null : text.replaceAll("\u00a7.", "");
	}
}
