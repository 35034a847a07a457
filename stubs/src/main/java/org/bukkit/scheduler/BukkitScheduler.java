// Stand-in for the Minecraft 1.8.8 server, see README.
package org.bukkit.scheduler;

import org.bukkit.plugin.Plugin;

public interface BukkitScheduler {
	/** Runs the task on the main thread at the next tick. */
	BukkitTask runTask(Plugin plugin, Runnable task);
}
