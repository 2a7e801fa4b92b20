package Pulse.ChatColor;

import org.bukkit.plugin.java.JavaPlugin;

/**
 * The plug-in's main class, named in plugin.yml. ConfigVariables and Inventorys read the config and
 * the server when they are first used, so the config is saved before anything uses them.
 */
public class Main extends JavaPlugin{

	static Main instance;

	@Override
	public void onEnable() {
		instance = this;
		saveDefaultConfig();
		// One executor serves all three commands; it copies ConfigVariables when it is built.
		Commands commands = new Commands();
		getCommand("ChatClear").setExecutor(commands);
		getCommand("CC").setExecutor(commands);
		getCommand("ChatColor").setExecutor(commands);
		getServer().getPluginManager().registerEvents(new Events(), this);
	}
}
