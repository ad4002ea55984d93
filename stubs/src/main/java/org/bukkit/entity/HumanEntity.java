/* Stand-in for the Bukkit server API: an entity that crafts. */
package org.bukkit.entity;

public abstract class HumanEntity extends Entity {
}
