/* Stand-in for the Bukkit server API: the one effect the plugin plays. */
package org.bukkit;

public enum Effect {
	STEP_SOUND
}
