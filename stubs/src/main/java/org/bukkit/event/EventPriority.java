// Stand-in for the Bukkit API, not the real one: the one handler priority that the plug-in uses.
package org.bukkit.event;

public enum EventPriority {
	NORMAL
}
