// Stand-in for the Bukkit API and a Minecraft server, not the real ones: a console server that
// loads plug-ins and plays their players from lines of standard input, as the README shows.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
	private final PrintStream out;
	private final World world = new World("world");
	private final Map<String, Player> players = new LinkedHashMap<>();
	private final Map<String, Command> commands = new HashMap<>();
	private final PluginManager pluginManager = new PluginManager();

	/**
	 * Everything that a player is shown is printed to out.
	 */
	public Server(PrintStream out) {
		this.out = out;
		Bukkit.setServer(this);
	}

	/**
	 * Loads each plug-in jar named in args, with its data folder under plugins/, then plays each
	 * line of standard input until it ends.
	 */
	public static void main(String[] args) throws IOException {
		Server server = new Server(new PrintStream(new FileOutputStream(FileDescriptor.out), true, StandardCharsets.UTF_8));
		for (String jar : args) {
			server.loadPlugin(new URLClassLoader(new URL[] {new File(jar).toURI().toURL()}), new File("plugins"));
		}
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		for (String line = in.readLine(); line != null; line = in.readLine()) {
			try {
				server.handle(line.trim());
			} catch (RuntimeException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Reads plugin.yml through the loader, declares its commands, creates the main class that it
	 * names and enables it with the data folder pluginsFolder/NAME.
	 */
	@SuppressWarnings("unchecked")
	public void loadPlugin(ClassLoader loader, File pluginsFolder) throws IOException {
		Map<String, Object> description;
		try (InputStream in = loader.getResourceAsStream("plugin.yml")) {
			description = new Yaml().load(in);
		}
		for (String name : ((Map<String, Object>) description.get("commands")).keySet()) {
			commands.put(name.toLowerCase(), new Command(name));
		}
		try {
			JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).getConstructor().newInstance();
			plugin.enable(this, new File(pluginsFolder, (String) description.get("name")));
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException("Could not create the main class that plugin.yml names", e);
		}
	}

	/**
	 * Plays one line: "join NAME", "op NAME", "deop NAME", "click NAME SLOT", "NAME: /COMMAND ARGS"
	 * or "NAME: TEXT".
	 */
	public void handle(String line) {
		String[] words = line.split(" ");
		if (words[0].equals("join")) {
			players.putIfAbsent(words[1], new Player(words[1], world, out));
		} else if (words[0].equals("op") || words[0].equals("deop")) {
			getPlayer(words[1]).setOp(words[0].equals("op"));
		} else if (words[0].equals("click")) {
			Player player = getPlayer(words[1]);
			Inventory inventory = player.getOpenInventory();
			if (inventory != null) {
				pluginManager.callEvent(new InventoryClickEvent(player, inventory, inventory.getItem(Integer.parseInt(words[2]))));
			}
		} else if (line.contains(": ")) {
			int colon = line.indexOf(": ");
			Player player = getPlayer(line.substring(0, colon));
			String text = line.substring(colon + 2);
			if (text.startsWith("/")) {
				String[] parts = text.substring(1).split(" ");
				Command command = getPluginCommand(parts[0]);
				if (command == null) {
					player.sendMessage("Unknown command.");
				} else {
					command.execute(player, parts[0], Arrays.copyOfRange(parts, 1, parts.length));
				}
			} else {
				AsyncPlayerChatEvent event = new AsyncPlayerChatEvent(player, text);
				pluginManager.callEvent(event);
				if (!event.isCancelled()) {
					players.values().forEach(each -> each.sendMessage("<" + player.getDisplayName() + "> " + text));
				}
			}
		}
	}

	public Player getPlayer(String name) {
		Player player = players.get(name);
		if (player == null) {
			throw new IllegalArgumentException("No player " + name + " has joined.");
		}
		return player;
	}

	public Collection<Player> getOnlinePlayers() {
		return players.values();
	}

	public Inventory createInventory(Object holder, int size, String title) {
		return new Inventory(size, title);
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public Command getPluginCommand(String name) {
		return commands.get(name.toLowerCase());
	}
}
