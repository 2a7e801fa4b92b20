/*
 * Reads the no-permission message, with its '&' codes translated, and three permission nodes from
 * Main.instance's config once, when the class first loads; Main.instance must be set by then.
 */
package Pulse.ChatColor;

import org.bukkit.ChatColor;

public class ConfigVariables {

	static String ErrorMsgRaw = Main.instance.getConfig().getString("No-Permission-Message");
	static String ErrorMsg = ChatColor.translateAlternateColorCodes('&',ErrorMsgRaw);
	static String ColorPerm = Main.instance.getConfig().getString("Chat-Color-Permission");
	static String ClearPerm = Main.instance.getConfig().getString("Chat-Clear-Permission");
	static String InventoryGUIPerm = Main.instance.getConfig().getString("Inventory-GUI-Permission");
	
}
