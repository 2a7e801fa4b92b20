// Stand-in for the Bukkit API, not the real one: the item types that the plug-in uses.
package org.bukkit;

public enum Material {
	WOOL, LAPIS_BLOCK, RED_SANDSTONE, PRISMARINE
}
