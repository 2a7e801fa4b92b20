package Pulse.ChatColor;

import java.io.File;
import java.io.IOException;

import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

/**
 * Each player's data, in one YAML file per player in the plug-in's data folder, named by the
 * player's unique id. One player's data is loaded at a time, into config, and save() writes it back
 * to that player's file. Chat runs off the main thread, so each caller holds the PlayerConfig class
 * lock from load() until it has read or saved the player's data.
 */
public class PlayerConfig {

	static YamlConfiguration config;
	static File file;

	public static void load(Player pl) {
		file = new File(Main.instance.getDataFolder(), pl.getUniqueId() + ".yml");
		config = YamlConfiguration.loadConfiguration(file);
		// A player who has never chosen a color chats in white ("1").
		if (config.getString("stats.chatColor") == null) {
			config.set("stats.chatColor", "1");
		}
	}

	public static void save() {
		try {
			config.save(file);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
