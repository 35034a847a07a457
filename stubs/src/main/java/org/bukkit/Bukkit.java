// Stand-in for the Minecraft 1.8.8 server, see README.
package org.bukkit;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.scheduler.BukkitTask;

public final class Bukkit {
	public static final Map<String, Player> players = new LinkedHashMap<>();
	private static final PluginManager pluginManager = new PluginManager();
	private static final CommandSender console = message -> System.out.println("[Console] " + message);
	public static final Queue<Runnable> tasks = new ConcurrentLinkedQueue<>();
	private static final BukkitScheduler scheduler = (plugin, task) -> {
		tasks.add(task);
		return new BukkitTask() {
		};
	};
	public static Thread primaryThread;

	/** The players' state belongs to the main thread: where the real server races, this refuses. */
	public static void checkPrimaryThread() {
		if (Thread.currentThread() != primaryThread) {
			throw new IllegalStateException("Asynchronous access from " + Thread.currentThread().getName());
		}
	}

	public static Collection<Player> getOnlinePlayers() {
		// This stub throws off the main thread; Bukkit's getOnlinePlayers does not check the
		// thread.
		checkPrimaryThread();
		return new ArrayList<>(players.values());
	}

	/**
	 * Case-sensitive here; CraftBukkit matches the name ignoring case.
	 */
	public static Player getPlayerExact(String name) {
		return players.get(name);
	}

	public static PluginManager getPluginManager() {
		return pluginManager;
	}

	public static BukkitScheduler getScheduler() {
		return scheduler;
	}

	public static CommandSender getConsoleSender() {
		return console;
	}
}
