package de.GarveLia.AntiCrasher;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.GarveLia.anticrasher.utils.NBTType;

import io.netty.channel.Channel;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.craftbukkit.Main;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.java.JavaPlugin;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** The plug-in as the stand-in server loads it from plugin.yml, driven by console actions. */
class AntiCrashTest {
	/**
	 * Main.start also records the calling test thread as the primary thread, so actions run from
	 * the test count as main-thread calls.
	 */
	@BeforeEach
	void start() throws Exception {
		Main.start(new File("target/classes"));
	}

	@AfterEach
	void stop() {
		// Stop disables the plug-in and clears the online players, so a player from one test is
		// not online in the next.
		Main.run("stop");
	}

	/** Runs the actions and returns what the server printed. */
	static String run(String... actions) throws Exception {
		// Output is captured as UTF-8 because messages carry § and other non-ASCII characters; the
		// finally puts the console back even if an action throws.
		PrintStream console = System.out;
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		System.setOut(new PrintStream(out, true, "UTF-8"));
		try {
			for (String action : actions) {
				Main.run(action);
			}
		} finally {
			System.setOut(console);
		}
		return out.toString("UTF-8");
	}

	static Channel channel(String player) {
		// Same path NettyInjection takes to reach a player's channel, so tests see the pipeline
		// the plug-in changed.
		return ((CraftPlayer) Bukkit.getPlayerExact(player)).getHandle().playerConnection.networkManager.channel;
	}

	@Test
	void commandSendsCreditWithoutUsage() throws Exception {
		// endsWith requires the credit to be the last line printed, so no usage text followed it;
		// Main prints usage only when the executor returns false.
		assertTrue(run("join Bob", "chat Bob /anticrasher").endsWith("[Bob] §7AntiCrasher by StoneWarden\n"));
	}

	@Test
	void joinHooksThePlayerAndQuitUnhooksIt() throws Exception {
		// A MONITOR listener on a throwaway plug-in records the pipeline names at quit time, while
		// the channel is still open, because Main quits before closing.
		List<String> atQuit = new ArrayList<>();
		JavaPlugin watcher = new JavaPlugin() {
		};
		Bukkit.getPluginManager().registerEvents(new Listener() {
			@EventHandler(priority = EventPriority.MONITOR)
			public void onQuit(PlayerQuitEvent e) {
				atQuit.addAll(channel(e.getPlayer().getName()).pipeline().names());
			}
		}, watcher);
		String out = run("join Bob", "packet Bob windowclick STONE");
		// The plug-in's handler must sit directly ahead of packet_handler.
		assertEquals("[RZ-AntiBookCrash, packet_handler]", channel("Bob").pipeline().names().subList(0, 2).toString());
		assertTrue(out.contains("[Server] Bob: PacketPlayInWindowClick"));
		run("quit Bob");
		Bukkit.getPluginManager().disablePlugin(watcher);
		// By the quit event the handler is already gone, so packet_handler is first again.
		assertEquals("packet_handler", atQuit.get(0));
	}

	@Test
	void reloadHooksPlayersAlreadyOnline() throws Exception {
		// A kick after reload shows that Bob's channel is hooked again, even though he joined
		// before the plug-in was re-enabled.
		assertTrue(run("join Bob", "reload", "packet Bob windowclick WRITTEN_BOOK").contains("[Bob] Kick: "));
	}

	@Test
	void exploitPacketsKickTheSenderAndReportIt() throws Exception {
		// Each case pairs a packet action with the packet text the staff report must show;
		// allowedPacketsReachTheServerUntouched lets the payload and creative-slot packets through
		// once Bob is op and in creative mode.
		String[][] cases = {{"windowclick WRITTEN_BOOK", "PacketPlayInWindowClick §8➜ §7WRITTEN_BOOK"},
				{"blockplace BOOK_AND_QUILL", "PacketPlayInBlockPlace §8➜ §7BOOK_AND_QUILL"},
				{"payload MC|BSign 8", "PacketPlayInCustomPayload§8: §3MC|BSign"},
				{"payload MC|AdvCdm 8", "PacketPlayInCustomPayload§8: §3MC|AdvCdm"},
				{"creativeslot STONE", "PacketPlayInSetCreativeSlot §8➜ §7STONE"}};
		// Mod holds the team permission and must see the report; Eve holds none and must not.
		run("join Mod", "perm Mod team", "join Eve");
		for (String[] c : cases) {
			// Bob rejoins every round because the previous case kicked him, and the new
			// CraftPlayer starts with an empty inventory.
			run("join Bob", "give Bob WRITTEN_BOOK", "give Bob BOOK_AND_QUILL", "give Bob STONE");
			// Kept so his inventory can still be read after the kick removes him from Bukkit's
			// players.
			Player bob = Bukkit.getPlayerExact("Bob");
			// Read on the network thread: the stand-in refuses the books' removal and the staff loop there.
			String out = run("packet Bob " + c[0]);
			assertTrue(out.contains("[Bob] Kick: §cDu wurdest vom §cNetzwerk gekickt"), c[0]);
			assertTrue(out.contains("[Mod] §5AntiCrasher §8┃ §3" + c[1]), c[0]);
			assertTrue(out.contains("[Console] §5AntiCrasher §8>> §7Der Spieler §cBob§7 wollte einen §eExploit nutzen"), c[0]);
			// The console names the same packet in its own format.
			assertTrue(out.contains("[Console] §5AntiCrasher §8>> §3" + c[1].replace(" §8➜", "§8:")), c[0]);
			// No [Server] line means the packet never reached packet_handler.
			assertFalse(out.contains("[Eve]") || out.contains("[Server]"), c[0]);
			assertNull(Bukkit.getPlayerExact("Bob"), c[0]);
			if (c[0].contains("BOOK")) {
				// Only the books are taken; the STONE stays in slot 2.
				assertEquals(" 2=STONE", bob.getInventory().toString());
			}
		}
	}

	@Test
	void oversizedPayloadIsDropped() throws Exception {
		// A 32768-byte payload is dropped without a kick: nothing reaches the server and Bob stays
		// online.
		String out = run("join Bob", "packet Bob payload MC|BEdit 32768");
		assertFalse(out.contains("[Server]") || out.contains("Kick"));
		assertNotNull(Bukkit.getPlayerExact("Bob"));
	}

	@Test
	void allowedPacketsReachTheServerUntouched() throws Exception {
		String out = run("join Bob", "op Bob", "packet Bob payload MC|AdvCdm 8", "packet Bob payload MC|Brand 8",
				"packet Bob windowclick STONE", "packet Bob blockplace STONE", "packet Bob blockplace none",
				"gamemode Bob CREATIVE", "packet Bob creativeslot WRITTEN_BOOK");
		assertFalse(out.contains("Kick"));
		// Splitting on the prefix and subtracting one counts its occurrences, so all six packets
		// must have reached packet_handler.
		assertEquals(6, out.split("\\[Server\\] Bob: ").length - 1);
	}

	@Test
	void booksInEventsBecomePlainBooks() throws Exception {
		String out = run("join Ann", "give Ann WRITTEN_BOOK", "interact Ann", "inv Ann",
				"join Ben", "give Ben BOOK_AND_QUILL", "drop Ben", "inv Ben",
				"join Cid", "pickup Cid WRITTEN_BOOK", "inv Cid",
				"join Dan", "give Dan STONE", "give Dan WRITTEN_BOOK", "give Dan WRITTEN_BOOK", "click Dan 1", "inv Dan");
		// Each player takes a different path (interact, drop, pickup, click on slot 1), and each
		// must end with a plain BOOK; the notice is expected once per player, four times in all.
		assertTrue(out.contains("Ann: 0=BOOK\n"));
		assertTrue(out.contains("BOOK_AND_QUILL removed\nBen: 0=BOOK\n"));
		assertTrue(out.contains("Cid: 0=BOOK\n"));
		assertTrue(out.contains("Dan: 0=STONE 1=BOOK\n"));
		assertEquals(4, out.split("Bücher sind leider auf dem Server deaktiviert").length - 1);
	}

	@Test
	void chatKeywordIsAnsweredOnlyToItsSender() throws Exception {
		// #aC is matched in any case and answered only to Bob, with its chat line withheld;
		// followed by more words, it is broadcast as usual.
		String out = run("join Ann", "join Bob", "chat Bob #aC", "chat Bob #AC ja");
		assertTrue(out.contains("[Bob] §4Der AntiCrasher wurde von StoneWarden programmiert"));
		assertFalse(out.contains("[Ann] §4Der AntiCrasher") || out.contains("<Bob> #aC"));
		assertTrue(out.contains("[Ann] <Bob> #AC ja\n[Bob] <Bob> #AC ja\n"));
	}

	@Test
	void authorJoiningIsAnnouncedToEveryone() throws Exception {
		String out = run("join Ann", "join StoneWarden", "join Bob");
		String notice = "§5Info §8- §7§4StoneWarden §7der §cAuthor §7des §3AntiCrashers §7hat den Server betreten";
		assertTrue(out.contains("[Ann] " + notice) && out.contains("[StoneWarden] " + notice));
		// Two matches mean the notice went only to the two players online when the author joined;
		// Bob, who joined later, got none.
		assertEquals(2, out.split("hat den Server betreten").length - 1);
	}

	@Test
	void redstoneChangesAreLimited() throws Exception {
		// In this order, 2000 changes in one call leave a wire, the single change after it turns
		// the block into a sign with current 0, and a later call of 1999 leaves a wire again.
		assertTrue(run("redstone 2000").contains("block: REDSTONE_WIRE"));
		assertTrue(run("redstone 1").contains("block: SIGN_POST, current 0, §4Anti|§4Redstone|§4Crasher|§4by StoneWarden\n"));
		assertTrue(run("redstone 1999").contains("block: REDSTONE_WIRE"));
	}

	@Test
	void longSignLinesAreRejected() throws Exception {
		// The 50-character line is refused as the first sign line (lines rewritten) and as the
		// second (change cancelled), each time with a sound; its 49-character tail passes
		// unchanged.
		String line = "12345678901234567890123456789012345678901234567890";
		String out = run("join Bob", "sign Bob " + line + "|a|b|c", "sign Bob a|" + line + "||", "sign Bob " + line.substring(1) + "|||");
		assertTrue(out.contains("[Bob] (sound VILLAGER_NO)\nsign: §cBitte|§class|§cdas|§cjetzt\n"));
		assertTrue(out.contains("[Bob] (sound VILLAGER_NO)\nsign change cancelled\n"));
		assertTrue(out.contains("sign: " + line.substring(1) + "|||\n"));
	}

	@Test
	void nbtTypeIsFoundById() {
		// Id 10 maps to Compound, while 12 matches no type and gives null.
		assertEquals(NBTType.Compound, NBTType.getTypeById(10));
		assertNull(NBTType.getTypeById(12));
	}
}
