// Stand-in for the Minecraft 1.8.8 server (see README): its start, with a console of test actions.
package org.bukkit.craftbukkit;

import io.netty.buffer.Unpooled;
import io.netty.channel.embedded.EmbeddedChannel;
import net.minecraft.server.v1_8_R3.Item;
import net.minecraft.server.v1_8_R3.PacketPlayInBlockPlace;
import net.minecraft.server.v1_8_R3.PacketPlayInCustomPayload;
import net.minecraft.server.v1_8_R3.PacketPlayInSetCreativeSlot;
import net.minecraft.server.v1_8_R3.PacketPlayInWindowClick;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.concurrent.FutureTask;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.command.PluginCommand;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.block.BlockRedstoneEvent;
import org.bukkit.event.block.SignChangeEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerPickupItemEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;

public class Main {
	private static JavaPlugin plugin;

	public static void main(String[] args) throws Exception {
		System.setOut(new PrintStream(new FileOutputStream(FileDescriptor.out), true, "UTF-8"));
		start(new File(args[0]));
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		for (String line; (line = in.readLine()) != null && !line.equals("stop");) {
			run(line);
		}
		run("stop");
	}

	public static void start(File file) throws Exception {
		Bukkit.primaryThread = Thread.currentThread();
		plugin = JavaPlugin.load(file);
		Bukkit.getPluginManager().enablePlugin(plugin);
	}

	private static void quit(Player player) {
		call(new PlayerQuitEvent(player));
		Bukkit.players.remove(player.getName());
		System.out.println(player.getName() + " left the game");
	}

	private static void call(Event event) {
		Bukkit.getPluginManager().callEvent(event);
	}

	private static net.minecraft.server.v1_8_R3.ItemStack stack(String material) {
		return material.equals("none") ? null : new net.minecraft.server.v1_8_R3.ItemStack(Item.of(Material.valueOf(material)));
	}

	/** One console action; see README. */
	public static void run(String line) {
		String[] a = line.split(" ", 3);
		CraftPlayer p = a.length > 1 ? (CraftPlayer) Bukkit.getPlayerExact(a[1]) : null;
		// Only join and redstone go ahead without an online player: join creates one, and redstone
		// reads a count, not a name, as its second word.
		if (p == null && a.length > 1 && !a[0].matches("join|redstone")) {
			System.out.println(a[1] + " is not online");
			return;
		}
		try {
			switch (a[0]) {
			case "join":
				p = new CraftPlayer(a[1], new EmbeddedChannel());
				Bukkit.players.put(a[1], p);
				System.out.println(a[1] + " joined the game");
				call(new PlayerJoinEvent(p));
				break;
			case "quit":
				// The server disconnects the player: it quits while the connection is still open.
				quit(p);
				p.getHandle().playerConnection.networkManager.channel.close();
				break;
			case "op":
				p.op = true;
				break;
			case "perm":
				p.permissions.add(a[2]);
				break;
			case "gamemode":
				p.gameMode = GameMode.valueOf(a[2]);
				break;
			case "give":
				p.getInventory().addItem(new ItemStack(Material.valueOf(a[2])));
				break;
			case "inv":
				System.out.println(a[1] + ":" + p.getInventory());
				break;
			case "interact":
				call(new PlayerInteractEvent(p, p.getInventory().getItemInHand()));
				break;
			case "drop":
				org.bukkit.entity.Item drop = new org.bukkit.entity.Item(p.getInventory().getItemInHand());
				p.getInventory().setItemInHand(null);
				PlayerDropItemEvent dropped = new PlayerDropItemEvent(p, drop);
				call(dropped);
				if (dropped.isCancelled()) {
					p.getInventory().setItemInHand(drop.getItemStack());
				}
				System.out.println(drop);
				break;
			case "pickup":
				org.bukkit.entity.Item item = new org.bukkit.entity.Item(new ItemStack(Material.valueOf(a[2])));
				PlayerPickupItemEvent pickup = new PlayerPickupItemEvent(p, item);
				call(pickup);
				if (!pickup.isCancelled()) {
					p.getInventory().addItem(item.getItemStack());
					item.remove();
				}
				System.out.println(item);
				break;
			case "click":
				call(new InventoryClickEvent(p, p.getInventory().getItem(Integer.parseInt(a[2]))));
				break;
			case "chat":
				if (a[2].startsWith("/")) {
					String[] words = a[2].substring(1).split(" ");
					PluginCommand command = plugin.getCommand(words[0]);
					if (command == null) {
						p.sendMessage("Unknown command. Type \"/help\" for help.");
					} else if (!command.getExecutor().onCommand(p, command, words[0], Arrays.copyOfRange(words, 1, words.length))) {
						p.sendMessage(command.getUsage().replace("<command>", words[0]));
					}
					break;
				}
				AsyncPlayerChatEvent chat = new AsyncPlayerChatEvent(p, a[2]);
				call(chat);
				if (!chat.isCancelled()) {
					for (Player all : Bukkit.getOnlinePlayers()) {
						all.sendMessage("<" + a[1] + "> " + a[2]);
					}
				}
				break;
			case "sign":
				SignChangeEvent sign = new SignChangeEvent(p, Arrays.copyOf((a[2] + "|||").split("\\|", -1), 4));
				call(sign);
				System.out.println(sign.isCancelled() ? "sign change cancelled" : "sign: " + String.join("|", sign.getLines()));
				break;
			case "redstone":
				Block wire = new Block(Material.REDSTONE_WIRE);
				// Each pass proposes 15 minus the current power, so an untouched wire goes 15, 0,
				// 15, until the count runs out or a listener changes the block type.
				for (int i = Integer.parseInt(a[1]); i > 0 && wire.getType() == Material.REDSTONE_WIRE; i--) {
					BlockRedstoneEvent redstone = new BlockRedstoneEvent(wire, 15 - wire.current);
					call(redstone);
					wire.current = redstone.getNewCurrent();
				}
				System.out.println("block: " + wire);
				break;
			case "packet":
				String[] k = a[2].split(" ");
				Object packet;
				switch (k[0]) {
				case "windowclick":
					packet = new PacketPlayInWindowClick(stack(k[1]));
					break;
				case "blockplace":
					packet = new PacketPlayInBlockPlace(stack(k[1]));
					break;
				case "creativeslot":
					packet = new PacketPlayInSetCreativeSlot(stack(k[1]));
					break;
				case "payload":
					packet = new PacketPlayInCustomPayload(k[1], Unpooled.buffer().writeZero(Integer.parseInt(k[2])));
					break;
				default:
					throw new IllegalArgumentException(k[0]);
				}
				// Packets are read on the network thread, as on the real server.
				EmbeddedChannel channel = (EmbeddedChannel) p.getHandle().playerConnection.networkManager.channel;
				FutureTask<Boolean> read = new FutureTask<>(() -> channel.writeInbound(packet));
				new Thread(read, "Netty Server IO").start();
				// get blocks until the read on the other thread ends and rethrows any failure
				// wrapped, which the catch below prints as Failed.
				read.get();
				break;
			case "reload":
				Bukkit.getPluginManager().disablePlugin(plugin);
				Bukkit.getPluginManager().enablePlugin(plugin);
				break;
			case "stop":
				Bukkit.getPluginManager().disablePlugin(plugin);
				Bukkit.players.clear();
				break;
			default:
				System.out.println("Unknown action: " + line);
			}
		} catch (Exception e) {
			System.out.println("Failed: " + line + ": " + e);
		}
		// The tick: scheduled tasks first, then the quits of closed connections.
		for (Runnable task; (task = Bukkit.tasks.poll()) != null;) {
			task.run();
		}
		// Closed channels quit only here, after the tasks, so their quit lines follow the action's
		// own output.
		for (Player player : Bukkit.getOnlinePlayers()) {
			if (!((CraftPlayer) player).getHandle().playerConnection.networkManager.channel.isOpen()) {
				quit(player);
			}
		}
	}
}
