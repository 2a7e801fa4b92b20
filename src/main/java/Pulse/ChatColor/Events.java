/*
 * Listens for two events that share the per-player stats.chatColor id with the commands in
 * Commands. A click inside the picker inventory is cancelled, and the clicked item is compared
 * with each Inventorys item in turn; a match closes the picker, confirms the choice and saves its
 * id. Each chat message is cancelled and rebuilt: the Chat-Format template gets the player's
 * display name and world, the text gets a capital first letter and a trailing period, and the
 * stored id picks the colour before the line is sent to every online player. Both handlers use
 * PlayerConfig under the PlayerConfig.class lock, since its one static config holds whichever
 * player was loaded last.
 */
package Pulse.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class Events implements Listener{
	
	@EventHandler
    public void onInventoryClick(InventoryClickEvent event) {
		
        Player player = (Player) event.getWhoClicked();
        // getCurrentItem can be null for an empty slot; each test calls equals on the Inventorys
        // item with clicked as the argument, so a null simply matches nothing.
        ItemStack clicked = event.getCurrentItem();
        Inventory inventory = event.getInventory();
        
        // The picker is recognised by title, not by identity, so any inventory named like
        // Inventorys.colorInv is handled here; the lock is held for the whole handler so load, set
        // and save are not interleaved with another locked handler's.
        if (inventory.getName().equals(Inventorys.colorInv.getName())) synchronized (PlayerConfig.class) {
            // Cancelled before any item is matched, so no click while the picker is open can take
            // or move an item, even one that sets no colour.
            event.setCancelled(true);
            // Loads the clicker's data into the shared PlayerConfig.config so the set and save
            // below edit this player's entry.
            PlayerConfig.load(player);
           // The first matching item wins; a click on anything else leaves the stored id
           // unchanged.
           if(Inventorys.greenwool.equals(clicked)) {
        	   player.closeInventory();
        		player.sendMessage(ChatColor.DARK_GREEN.toString()+ChatColor.BOLD+("You Have Set Your ChatColor To Green!"));
				// Every branch closes the picker, confirms in the matching colour and saves one id
				// that matches what /ChatColor writes: this "15" equals what /ChatColor &2 stores,
				// and chat shows it in DARK_GREEN.
				PlayerConfig.config.set("stats.chatColor", "15");
				PlayerConfig.save();
        	}
           else if(Inventorys.redwool.equals(clicked))
           {
        	   player.closeInventory();
         		player.sendMessage(ChatColor.DARK_RED.toString()+ChatColor.BOLD+("You Have Set Your ChatColor To Red!"));
    			// "13" is the id /ChatColor &4 writes; onPlayerChat shows it in DARK_RED.
    			PlayerConfig.config.set("stats.chatColor", "13");
    			PlayerConfig.save();
           }
           else if(Inventorys.whitewool.equals(clicked))
           {
        	   player.closeInventory();
        		player.sendMessage(ChatColor.WHITE.toString()+ChatColor.BOLD+("You Have Set Your ChatColor To White!"));
				 PlayerConfig.config.set("stats.chatColor", "1");
				 PlayerConfig.save();
           }
           else if(Inventorys.lightgraywool.equals(clicked))
           {
        	   player.closeInventory();
        		player.sendMessage(ChatColor.GRAY.toString()+ChatColor.BOLD+("You Have Set Your ChatColor To Light Gray!"));
				 PlayerConfig.config.set("stats.chatColor", "10");
				 PlayerConfig.save();
           }
           else if(Inventorys.darkgraywool.equals(clicked))
           {
        	   player.closeInventory();
        		player.sendMessage(ChatColor.DARK_GRAY.toString()+ChatColor.BOLD+("You Have Set Your ChatColor To Dark Gray!"));
				 PlayerConfig.config.set("stats.chatColor", "9");
				 PlayerConfig.save();
           }
           else if(Inventorys.lightred.equals(clicked))
           {
        	   player.closeInventory();
				player.sendMessage(ChatColor.RED.toString()+ChatColor.BOLD+("You Have Set Your ChatColor To Light Red!"));
				 // Light red wool stores "4", the same id as /ChatColor &c, so chat uses RED.
				 PlayerConfig.config.set("stats.chatColor", "4");
				 PlayerConfig.save();
           }
           else if(Inventorys.yellowwool.equals(clicked))
           {
        	   player.closeInventory();
        		player.sendMessage(ChatColor.YELLOW.toString()+ChatColor.BOLD+("You Have Set Your ChatColor To Yellow!"));
				 PlayerConfig.config.set("stats.chatColor", "2");
				 PlayerConfig.save();
           }
           else if(Inventorys.lightgreenwool.equals(clicked))
           {
        	   player.closeInventory();
        		player.sendMessage(ChatColor.GREEN.toString()+ChatColor.BOLD+("You Have Set Your ChatColor To Light Green!"));
				 PlayerConfig.config.set("stats.chatColor", "6");
				 PlayerConfig.save();
           }
           else if(Inventorys.pinkwool.equals(clicked))
           {
        	   player.closeInventory();
        		player.sendMessage(ChatColor.LIGHT_PURPLE.toString()+ChatColor.BOLD+("You Have Set Your ChatColor To Pink!"));
				 PlayerConfig.config.set("stats.chatColor", "3");
				 PlayerConfig.save();
           }
           else if(Inventorys.aquawool.equals(clicked))
           {
        	   player.closeInventory();
        		player.sendMessage(ChatColor.AQUA.toString()+ChatColor.BOLD+("You Have Set Your ChatColor To Light Blue!"));
				 PlayerConfig.config.set("stats.chatColor", "5");
				 PlayerConfig.save();
           }
           else if(Inventorys.bluewool.equals(clicked))
           {
        	   // This blue wool stores "16", shown as dark blue. lapisblock and prismarine below
        	   // store "8" (blue) and "14" (dark aqua), so an item's name does not tell its chat
        	   // color.
        	   player.closeInventory();
        		player.sendMessage(ChatColor.DARK_BLUE.toString()+ChatColor.BOLD+("You Have Set Your ChatColor To Dark Blue!"));
				 PlayerConfig.config.set("stats.chatColor", "16");
				 PlayerConfig.save();
           }
           else if(Inventorys.lapisblock.equals(clicked))
           {
        	   player.closeInventory();
        		player.sendMessage(ChatColor.BLUE.toString()+ChatColor.BOLD+("You Have Set Your ChatColor To Blue!"));
				 PlayerConfig.config.set("stats.chatColor", "8");
				 PlayerConfig.save();
           }
           else if(Inventorys.prismarine.equals(clicked))
           {
        	   player.closeInventory();
        		player.sendMessage(ChatColor.DARK_AQUA.toString()+ChatColor.BOLD+("You Have Set Your ChatColor To Dark Aqua!"));
				 PlayerConfig.config.set("stats.chatColor", "14");
				 PlayerConfig.save();
           }
           else if(Inventorys.magentawool.equals(clicked))
           {
        	   player.closeInventory();
        		player.sendMessage(ChatColor.DARK_PURPLE.toString()+ChatColor.BOLD+("You Have Set Your ChatColor To Dark Purple!"));
				 PlayerConfig.config.set("stats.chatColor", "12");
				 PlayerConfig.save();
           }
           else if(Inventorys.blackwool.equals(clicked))
           {
        	   player.closeInventory();
        		player.sendMessage(ChatColor.BLACK.toString()+ChatColor.BOLD+("You Have Set Your ChatColor To Black!"));
				 PlayerConfig.config.set("stats.chatColor", "7");
				 PlayerConfig.save();
           }
           else if(Inventorys.orangewool.equals(clicked))
           {
        	   player.closeInventory();
        		player.sendMessage(ChatColor.GOLD.toString()+ChatColor.BOLD+("You Have Set Your ChatColor To Gold!"));
				 // Orange wool maps to "11", which chat shows in GOLD, matching /ChatColor &6.
				 PlayerConfig.config.set("stats.chatColor", "11");
				 PlayerConfig.save();
           }
           
        }
    
	}
	
	@EventHandler (priority = EventPriority.NORMAL)
	public void onPlayerChat(AsyncPlayerChatEvent e){
		Player pl = e.getPlayer();
		// Read from the config on each message rather than from ConfigVariables, so it follows the
		// config object's current value.
		String ColorPerm = Main.instance.getConfig().getString("Chat-Color-Permission");
		// Trims, then upper-cases only the first character: "  hello &aworld " becomes "Hello
		// &aworld", and the branches below add a period.
		String noCapsmsg = e.getMessage().trim();
		String msg = String.valueOf(noCapsmsg.charAt(0)).toUpperCase()+ noCapsmsg.substring(1);
		String displayName = pl.getDisplayName();
		String world = pl.getWorld().getName();
		// Placeholders are filled before '&' codes are translated, so codes in the display name or
		// world name also take effect; e.g. "&7[%World%] %Player%: " with world "world" and name
		// "p1" becomes "&7[world] p1: " and then shows in grey.
		String format = Main.instance.getConfig().getString("Chat-Format").replace("%Player%", displayName);
		String formatWithWorld = format.replace("%World%", world);
		String chatFormatColor = ChatColor.translateAlternateColorCodes('&', formatWithWorld);
		// Cancelling stops the server's own broadcast of the message; the copies sent below to
		// each online player take its place.
		e.setCancelled(true);
		// Loads this player's data into the shared PlayerConfig.config before the id is read from
		// it, holding PlayerConfig's lock as commands and clicks on the main thread do.
		String color;
		synchronized (PlayerConfig.class) {
			PlayerConfig.load(pl);
			color = PlayerConfig.config.getString("stats.chatColor");
		}


    	
			// Without ColorPerm the text goes out in white with its '&' codes left untranslated,
			// so the stored id is ignored and these players cannot colour their own words.
			if(!(pl.hasPermission(ColorPerm)))
			{
				for ( Player player : Bukkit.getOnlinePlayers()){
					player.sendMessage( chatFormatColor+ChatColor.WHITE+msg+(".") );
				}
				return;
			}
			else if (color.equals("1")) {
		        // Each branch prefixes the text with the colour for its id and translates '&'
		        // codes in the text, so a later code overrides the chosen colour: id "4" with "Hi
		        // &ethere" shows "Hi " in RED and "there." in YELLOW. An id outside "1" to "16"
		        // matches no branch, and since the event is already cancelled nobody receives the
		        // message.
		        for ( Player player : Bukkit.getOnlinePlayers()){
		            player.sendMessage( chatFormatColor+ChatColor.WHITE+ChatColor.translateAlternateColorCodes('&',msg+(".") ));
				}
				return;
			}else if (color.equals("2")) {
				for ( Player player : Bukkit.getOnlinePlayers()){
					player.sendMessage( chatFormatColor+ChatColor.YELLOW+ChatColor.translateAlternateColorCodes('&',msg+(".") ));
				}
				return;
			}else if (color.equals("3")) {
				for ( Player player : Bukkit.getOnlinePlayers()){
					player.sendMessage( chatFormatColor+ChatColor.LIGHT_PURPLE+ChatColor.translateAlternateColorCodes('&',msg+(".") ));
				}
				return;
			}else if (color.equals("4")) {
				for ( Player player : Bukkit.getOnlinePlayers()){
					player.sendMessage( chatFormatColor+ChatColor.RED+ChatColor.translateAlternateColorCodes('&',msg+(".") ));
				}
				return;
			}else if (color.equals("5")) {
				for ( Player player : Bukkit.getOnlinePlayers()){
					player.sendMessage( chatFormatColor+ChatColor.AQUA+ChatColor.translateAlternateColorCodes('&',msg+(".") ));
				}
				return;
			}else if (color.equals("6")) {
				for ( Player player : Bukkit.getOnlinePlayers()){
					player.sendMessage( chatFormatColor+ChatColor.GREEN+ChatColor.translateAlternateColorCodes('&',msg+(".") ));
				}
				return;
			}else if (color.equals("7")) {
				for ( Player player : Bukkit.getOnlinePlayers()){
					player.sendMessage( chatFormatColor+ChatColor.BLACK+ChatColor.translateAlternateColorCodes('&',msg+(".") ));
				}
				return;
			}else if (color.equals("8")) {
				for ( Player player : Bukkit.getOnlinePlayers()){
					player.sendMessage( chatFormatColor+ChatColor.BLUE+ChatColor.translateAlternateColorCodes('&',msg+(".") ));
				}
				return;
			}else if (color.equals("9")) {
				for ( Player player : Bukkit.getOnlinePlayers()){
					player.sendMessage( chatFormatColor+ChatColor.DARK_GRAY+ChatColor.translateAlternateColorCodes('&',msg+(".") ));
				}
				return;
			}else if (color.equals("10")) {
				for ( Player player : Bukkit.getOnlinePlayers()){
					player.sendMessage( chatFormatColor+ChatColor.GRAY+ChatColor.translateAlternateColorCodes('&',msg+(".") ));
				}
				return;
			}else if (color.equals("11")) {
				for ( Player player : Bukkit.getOnlinePlayers()){
					player.sendMessage( chatFormatColor+ChatColor.GOLD+ChatColor.translateAlternateColorCodes('&',msg+(".") ));
				}
				return;
			}else if (color.equals("12")) {
				for ( Player player : Bukkit.getOnlinePlayers()){
					player.sendMessage( chatFormatColor+ChatColor.DARK_PURPLE+ChatColor.translateAlternateColorCodes('&',msg+(".") ));
				}
				return;
			}else if (color.equals("13")) {
				for ( Player player : Bukkit.getOnlinePlayers()){
					player.sendMessage( chatFormatColor+ChatColor.DARK_RED+ChatColor.translateAlternateColorCodes('&',msg+(".") ));
				}
				return;
			}else if (color.equals("14")) {
				for ( Player player : Bukkit.getOnlinePlayers()){
					player.sendMessage( chatFormatColor+ChatColor.DARK_AQUA+ChatColor.translateAlternateColorCodes('&',msg+(".") ));
				}
				return;
			}else if (color.equals("15")) {
				for ( Player player : Bukkit.getOnlinePlayers()){
					player.sendMessage( chatFormatColor+ChatColor.DARK_GREEN+ChatColor.translateAlternateColorCodes('&',msg+(".") ));
				}
				return;
			}else if (color.equals("16")) {
				for ( Player player : Bukkit.getOnlinePlayers()){
					// "16" comes from /ChatColor &1 or the blue wool in the picker, and shows in
					// DARK_BLUE.
					player.sendMessage( chatFormatColor+ChatColor.DARK_BLUE+ChatColor.translateAlternateColorCodes('&',msg+(".") ));
				}
				return;
			}
	}
}
