/*
 * Runs the plug-in end to end. Each test gets a new plugins folder under target/ and a Server
 * whose output stream collects every line a player is shown, and the plug-in is loaded through the
 * test's class loader. play passes console lines to Server.handle and then empties the collected
 * output, so each call returns only what was shown since the last call. restart builds a new
 * Server over the same folder, so saved player files outlive it.
 */
package Pulse.ChatColor;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;

import org.bukkit.Server;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * Starts the plug-in as the stand-in server does, from its plugin.yml with a new data folder under
 * target/, and plays console lines as joined players, reading what each player is shown.
 */
class ChatColorTest {

	static final String NO_PERMISSION = "§cYou do not have permission to do that!";
	static final String USAGE = "§cCorrect Usage§8 : §7§o/ChatColor (Color Code)";
	/**
	 * These are the help lines in order; the to helper puts the player's name in front of each.
	 */
	static final List<String> HELP = List.of("§8§m====================================================", "",
			"§3§l/ChatColor (Code) || Select A ChatColor", "§f§l/CC || Open The ChatColor GUI",
			"§3§l/ChatClear || Clears The Chat", "", "§8§m====================================================");

	final ByteArrayOutputStream shown = new ByteArrayOutputStream();
	/**
	 * Runs on each line before it is printed; one test swaps it to start another player's chat in
	 * the middle of a command.
	 */
	Consumer<String> beforeShown = line -> {};
	Server server;
	File plugins;

	@BeforeEach
	void start() throws IOException {
		// A new folder for each test keeps config.yml and player files from carrying over between
		// tests.
		plugins = Files.createTempDirectory(Path.of("target"), "plugins").toFile();
		restart();
	}

	void restart() throws IOException {
		// Player.sendMessage prints with println, so overriding println catches every message, and
		// the hook runs before the line reaches shown.
		server = new Server(new PrintStream(shown, true, StandardCharsets.UTF_8) {
			@Override
			public void println(String line) {
				beforeShown.accept(line);
				super.println(line);
			}
		});
		server.loadPlugin(getClass().getClassLoader(), plugins);
	}

	/**
	 * Plays the lines and returns what the players were shown since the last call.
	 */
	List<String> play(String... lines) {
		for (String line : lines) {
			server.handle(line);
		}
		// Splitting by line terminators keeps empty messages as lines, so a blank message still
		// gives "[Ann] ".
		List<String> result = shown.toString(StandardCharsets.UTF_8).lines().toList();
		shown.reset();
		return result;
	}

	/**
	 * Builds a chat line as one player sees it; for example, chat("Ben", "Ann", "§eHi.") gives
	 * "[Ben] §7[world] Ann§8: §eHi.".
	 */
	static String chat(String to, String from, String text) {
		return "[" + to + "] §7[world] " + from + "§8: " + text;
	}

	static List<String> to(String name, List<String> messages) {
		return messages.stream().map(message -> "[" + name + "] " + message).toList();
	}

	@Test
	void colorCodeIsConfirmedAndColorsTheNextChatLine() {
		play("join Ann", "op Ann", "join Ben");
		assertEquals(List.of("[Ann] §e§lYou Have Set Your ChatColor To Yellow!"), play("Ann: /ChatColor &e"));
		// The expected text is trimmed, capitalised and ends in a period, with &l turned into §l
		// and the chosen §e in front.
		assertEquals(List.of(chat("Ann", "Ann", "§eHello §lthere."), chat("Ben", "Ann", "§eHello §lthere.")), play("Ann:   hello &lthere"));
	}

	@Test
	void guiOpensWithItsIconsAndHelpIsShown() {
		play("join Ann", "op Ann");
		List<String> gui = play("Ann: /CC");
		assertEquals("[Ann] == inventory: §9§lChatColor", gui.get(0));
		List<String> slots = new ArrayList<>();
		// There are three rows of seven slots starting at 10, 19 and 28, and the last row holds
		// only two icons.
		for (int slot : new int[] {10, 11, 12, 13, 14, 15, 16, 19, 20, 21, 22, 23, 24, 25, 28, 29}) {
			slots.add("[Ann] == slot " + slot + ": ");
		}
		// The regex cuts off everything after ": ", so only the slot numbers are compared. Index 7
		// is slot 16, whose full text is checked next.
		assertEquals(slots, gui.subList(1, gui.size()).stream().map(line -> line.replaceAll("(: ).*", "$1")).toList());
		assertEquals("[Ann] == slot 16: WOOL:13 §2§l&2", gui.get(7));
		assertEquals(to("Ann", HELP), play("Ann: /CC Help"));
		assertEquals(to("Ann", HELP), play("Ann: /ChatColor help"));
	}

	@Test
	void clickOnAnIconSetsTheColorAndOtherClicksSetNothing() {
		play("join Ann", "op Ann", "join Ben", "Ann: /CC");
		Inventory gui = server.getPlayer("Ann").getOpenInventory();
		// A click with a null current item acts as a click on an empty slot. It must still be
		// cancelled and leave the color white.
		InventoryClickEvent empty = new InventoryClickEvent(server.getPlayer("Ann"), gui, null);
		server.getPluginManager().callEvent(empty);
		assertTrue(empty.isCancelled());
		// Ben's chat is shown as well, so only Ann's two lines are checked.
		assertEquals(List.of(chat("Ann", "Ann", "§fHi."), chat("Ben", "Ann", "§fHi.")), play("Ann: hi", "Ben: hi").subList(0, 2));
		InventoryClickEvent icon = new InventoryClickEvent(server.getPlayer("Ann"), gui, gui.getItem(16));
		server.getPluginManager().callEvent(icon);
		assertTrue(icon.isCancelled());
		assertEquals(List.of("[Ann] == inventory closed", "[Ann] §2§lYou Have Set Your ChatColor To Green!", chat("Ann", "Ann", "§2Hi.")),
				play("Ann: hi").subList(0, 3));
	}

	@Test
	void chatClearSendsBlankLinesToEveryOnlinePlayer() {
		play("join Ann", "op Ann", "join Ben");
		// Players are kept in join order, so Ann's 100 blank lines come before Ben's.
		List<String> expected = new ArrayList<>(Collections.nCopies(100, "[Ann] "));
		expected.addAll(Collections.nCopies(100, "[Ben] "));
		assertEquals(expected, play("Ann: /ChatClear"));
	}

	@Test
	void chatIsWhiteWithoutTheColorPermissionOrAChosenColor() {
		play("join Ann", "op Ann", "join Ben");
		// Ben is not an op, so his &a stays as typed; Ann's is translated, but her chat still
		// starts with white.
		assertEquals(List.of(chat("Ann", "Ben", "§f&ahi."), chat("Ben", "Ben", "§f&ahi.")), play("Ben: &ahi"));
		assertEquals(List.of(chat("Ann", "Ann", "§f§ahi."), chat("Ben", "Ann", "§f§ahi.")), play("Ann: &ahi"));
	}

	@Test
	void commandsWithoutTheirPermissionGiveTheConfiguredMessage() {
		play("join Ben");
		for (String command : new String[] {"Ben: /ChatClear", "Ben: /CC", "Ben: /CC Open", "Ben: /ChatColor Help"}) {
			assertEquals(List.of("[Ben] " + NO_PERMISSION), play(command));
		}
	}

	@Test
	void wrongColorArgumentsGiveTheUsageLine() {
		play("join Ann", "op Ann");
		for (String command : new String[] {"Ann: /ChatColor", "Ann: /ChatColor &e &c", "Ann: /ChatColor &F"}) {
			assertEquals(List.of("[Ann] " + USAGE), play(command));
		}
		// None of the rejected arguments changed Ann's color.
		assertEquals(List.of(chat("Ann", "Ann", "§fHi.")), play("Ann: hi"));
	}

	@Test
	void twoPlayersColorsStayApartAndLastAfterARestart() throws IOException {
		play("join Ann", "op Ann", "join Ben", "op Ben", "Ann: hi", "Ben: hi", "Ann: /ChatColor &e", "Ben: /ChatColor &c");
		List<String> expected = List.of(chat("Ann", "Ann", "§eHi."), chat("Ben", "Ann", "§eHi."), chat("Ann", "Ben", "§cHi."), chat("Ben", "Ben", "§cHi."));
		assertEquals(expected, play("Ann: hi", "Ben: hi"));
		restart();
		assertEquals(expected, play("join Ann", "op Ann", "join Ben", "op Ben", "Ann: hi", "Ben: hi"));
		// Ben chats on another thread while Ann's new color is loaded but not yet saved; he waits
		// for it, up to a fifth of a second.
		CompletableFuture<Void> chat = new CompletableFuture<>();
		// When Ann's confirmation is about to print, Ben's chat starts on a pool thread. The
		// printing thread waits on a copy, so after 200 ms it stops waiting while chat still
		// completes only when Ben's line is handled.
		beforeShown = line -> {
			if (line.endsWith("Light Blue!")) {
				chat.completeAsync(() -> { server.handle("Ben: hi"); return null; }).copy().completeOnTimeout(null, 200, TimeUnit.MILLISECONDS).join();
			}
		};
		server.handle("Ann: /ChatColor &b");
		chat.join();
		// containsAll is used because Ben's lines may land before or after Ann's confirmation.
		// Either way he keeps red.
		assertTrue(play().containsAll(List.of(chat("Ann", "Ben", "§cHi."), chat("Ben", "Ben", "§cHi."))));
		assertEquals(List.of(chat("Ann", "Ann", "§bHi."), chat("Ben", "Ann", "§bHi."), chat("Ann", "Ben", "§cHi."), chat("Ben", "Ben", "§cHi.")),
				play("Ann: hi", "Ben: hi"));
	}
}
