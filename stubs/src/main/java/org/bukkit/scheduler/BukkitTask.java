// Stand-in for the Minecraft 1.8.8 server, see README.
package org.bukkit.scheduler;

public interface BukkitTask {
}
