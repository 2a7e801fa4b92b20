/*
 * Handles three player commands: ChatClear floods every online player's chat with blank lines, CC
 * opens the shared colour picker inventory or shows help, and ChatColor turns an '&' colour code
 * into a numeric id string saved under stats.chatColor. The ids written here are the same ones
 * Events writes from picker clicks and reads when it rebuilds each chat line, so all three tables
 * must stay in step. Saving goes through the static PlayerConfig: load the player, set the key,
 * then save, all under the PlayerConfig.class lock.
 */
package Pulse.ChatColor;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Commands implements CommandExecutor{
	/**
	 * Copied from ConfigVariables when this executor is constructed, so ConfigVariables must
	 * already be initialised; reassigning its statics later does not change these copies.
	 */
	String ColorPerm = ConfigVariables.ColorPerm;
	String ClearPerm = ConfigVariables.ClearPerm;
	String InventoryGUIPerm = ConfigVariables.InventoryGUIPerm;
	String ErrorMsg = ConfigVariables.ErrorMsg;
	/**
	 * Sends the command summary to one player; the '&' codes become section-sign colour codes
	 * through translateAlternateColorCodes, and the empty lines space the block out.
	 */
	public void helpMsg(Player pl) {
		//Help Message
		   	pl.sendMessage(ChatColor.translateAlternateColorCodes('&',"&8&m===================================================="));
			pl.sendMessage("");
			pl.sendMessage(ChatColor.translateAlternateColorCodes('&',"&3&l/ChatColor (Code) || Select A ChatColor"));
			pl.sendMessage(ChatColor.translateAlternateColorCodes('&',"&f&l/CC || Open The ChatColor GUI"));
			pl.sendMessage(ChatColor.translateAlternateColorCodes('&',"&3&l/ChatClear || Clears The Chat"));
			pl.sendMessage("");
			pl.sendMessage(ChatColor.translateAlternateColorCodes('&',"&8&m===================================================="));
	}
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		// Console and command blocks get a plain refusal; returning true keeps Bukkit from also
		// printing the usage text.
		if (!(sender instanceof Player)) {
			sender.sendMessage(ChatColor.RED+"Only players can use this command.");
			return true;
		}
		Player pl = (Player) sender;
		//ChatClear
		if (cmd.getName().equalsIgnoreCase("ChatClear")) {
			// Without ClearPerm only ErrorMsg is sent, and control falls through to the final
			// return true.
			if(!(pl.hasPermission(ClearPerm)))
			{
				pl.sendMessage(ErrorMsg);
			}
			else if(pl.hasPermission(ClearPerm))
			{
				// Each online player, the sender included, gets 100 empty lines, which scrolls
				// earlier messages up out of the visible chat area.
				for(Player player : Bukkit.getOnlinePlayers()) {
				    for(int i = 0; i < 100; i++) {
				        player.sendMessage("");
				        
				    }
				}
				// Returning true tells Bukkit that the command was handled, so no usage text follows.
				return true;
			}
		//InventoryGUI
		}
		else if(cmd.getName().equalsIgnoreCase("CC"))
		{
			// Bare /CC and /CC with any first argument other than Help (any case) both open the
			// picker after the InventoryGUIPerm check; only Help skips the permission check.
			if(args.length == 0)
			{
				if(pl.hasPermission(InventoryGUIPerm))
				{
					// Every player is shown the one shared Inventorys.colorInv; Events recognises
					// clicks in it by comparing inventory names.
					pl.openInventory(Inventorys.colorInv);
				}
				else
				{
					pl.sendMessage(ErrorMsg);
				}
			}
			else if(args.length>0)
			{
				if (args[0].equalsIgnoreCase("Help")) {
					helpMsg(pl);
				}
				else
				{
					if(pl.hasPermission(InventoryGUIPerm))
					{
						pl.openInventory(Inventorys.colorInv);
					}
				else
					{
						pl.sendMessage(ErrorMsg);
					}
				}

			}
		}
		//Normal
		else if (cmd.getName().equalsIgnoreCase("ChatColor")) {

			// The permission check comes first, so a player without ColorPerm gets ErrorMsg even
			// for /ChatColor Help.
			if(!(pl.hasPermission(ColorPerm))) {
				pl.sendMessage(ErrorMsg);
			}

			else if(args.length == 1) synchronized (PlayerConfig.class)
			{
				// PlayerConfig.config is a single static object, so loading this player, setting
				// the key and saving must stay together inside this lock; the chat listener in
				// Events, which may run off the main thread, takes the same lock before reading.
				PlayerConfig.load(pl);
				// Codes are matched case-sensitively, so "&F" gets the usage message while Help is
				// matched in any case; the ids run from "1" for &f to "16" for &1 and must equal
				// the ids onPlayerChat tests.
				if (args[0].equals("&f")) {
					pl.sendMessage(ChatColor.WHITE.toString()+ChatColor.BOLD+("You Have Set Your ChatColor To White!"));
					 PlayerConfig.config.set("stats.chatColor", "1");
					 PlayerConfig.save();
				} else if (args[0].equalsIgnoreCase("Help")) {
					helpMsg(pl);
				}else if (args[0].equals("&e")) {
						pl.sendMessage(ChatColor.YELLOW.toString()+ChatColor.BOLD+("You Have Set Your ChatColor To Yellow!"));
						 PlayerConfig.config.set("stats.chatColor", "2");
						 PlayerConfig.save();
				}else if (args[0].equals("&d")) {
						
						pl.sendMessage(ChatColor.LIGHT_PURPLE.toString()+ChatColor.BOLD+("You Have Set Your ChatColor To Pink!"));
						 PlayerConfig.config.set("stats.chatColor", "3");
						 PlayerConfig.save();
				}else if (args[0].equals("&c")) {
						pl.sendMessage(ChatColor.RED.toString()+ChatColor.BOLD+("You Have Set Your ChatColor To Light Red!"));
						 PlayerConfig.config.set("stats.chatColor", "4");
						 PlayerConfig.save();
				}else if (args[0].equals("&b")) {
						pl.sendMessage(ChatColor.AQUA.toString()+ChatColor.BOLD+("You Have Set Your ChatColor To Light Blue!"));
						 PlayerConfig.config.set("stats.chatColor", "5");
						 PlayerConfig.save();
				}else if (args[0].equals("&a")) {
						pl.sendMessage(ChatColor.GREEN.toString()+ChatColor.BOLD+("You Have Set Your ChatColor To Light Green!"));
						 PlayerConfig.config.set("stats.chatColor", "6");
						 PlayerConfig.save();
				}else if (args[0].equals("&0")) {
						pl.sendMessage(ChatColor.BLACK.toString()+ChatColor.BOLD+("You Have Set Your ChatColor To Black!"));
						 PlayerConfig.config.set("stats.chatColor", "7");
						 PlayerConfig.save();
				}else if (args[0].equals("&9")) {
					pl.sendMessage(ChatColor.BLUE.toString()+ChatColor.BOLD+("You Have Set Your ChatColor To Blue!"));
					 PlayerConfig.config.set("stats.chatColor", "8");
					 PlayerConfig.save();
				}else if (args[0].equals("&8")) {
					pl.sendMessage(ChatColor.DARK_GRAY.toString()+ChatColor.BOLD+("You Have Set Your ChatColor To Dark Gray!"));
					 PlayerConfig.config.set("stats.chatColor", "9");
					 PlayerConfig.save();
				}else if (args[0].equals("&7")) {
					pl.sendMessage(ChatColor.GRAY.toString()+ChatColor.BOLD+("You Have Set Your ChatColor To Light Gray!"));
					 PlayerConfig.config.set("stats.chatColor", "10");
					 PlayerConfig.save();
				}else if (args[0].equals("&6")) {
					pl.sendMessage(ChatColor.GOLD.toString()+ChatColor.BOLD+("You Have Set Your ChatColor To Gold!"));
					 PlayerConfig.config.set("stats.chatColor", "11");
					 PlayerConfig.save();
				}else if (args[0].equals("&5")) {
					pl.sendMessage(ChatColor.DARK_PURPLE.toString()+ChatColor.BOLD+("You Have Set Your ChatColor To Dark Purple!"));
					 PlayerConfig.config.set("stats.chatColor", "12");
					 PlayerConfig.save();
				}else if (args[0].equals("&4")) {
					pl.sendMessage(ChatColor.DARK_RED.toString()+ChatColor.BOLD+("You Have Set Your ChatColor To Dark Red!"));
					 PlayerConfig.config.set("stats.chatColor", "13");
					 PlayerConfig.save();
				}else if (args[0].equals("&3")) {
					pl.sendMessage(ChatColor.DARK_AQUA.toString()+ChatColor.BOLD+("You Have Set Your ChatColor To Dark Aqua!"));
					 PlayerConfig.config.set("stats.chatColor", "14");
					 PlayerConfig.save();
				}else if (args[0].equals("&2")) {
					pl.sendMessage(ChatColor.DARK_GREEN.toString()+ChatColor.BOLD+("You Have Set Your ChatColor To Dark Green!"));
					 PlayerConfig.config.set("stats.chatColor", "15");
					 PlayerConfig.save();
				}else if (args[0].equals("&1")) {
					pl.sendMessage(ChatColor.DARK_BLUE.toString()+ChatColor.BOLD+("You Have Set Your ChatColor To Dark Blue!"));
					 PlayerConfig.config.set("stats.chatColor", "16");
					 PlayerConfig.save();
				}
				else
				{
					// An unknown code only prints the usage line; the player's data was loaded but
					// nothing is set or saved.
					pl.sendMessage(ChatColor.RED+"Correct Usage"+ChatColor.DARK_GRAY+" : "+ChatColor.GRAY.toString()+ChatColor.ITALIC+"/ChatColor (Color Code)");
				}
			}

			else
			{
				// Zero arguments, or two or more, print the usage line without touching
				// PlayerConfig.
				pl.sendMessage(ChatColor.RED+"Correct Usage"+ChatColor.DARK_GRAY+" : "+ChatColor.GRAY.toString()+ChatColor.ITALIC+"/ChatColor (Color Code)");
				
			}
				
		}
		// Every other path also returns true, as each has sent its own reply.
		return true;
	}

}
