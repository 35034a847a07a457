// Stand-in for the Minecraft 1.8.8 server, see README.
package org.bukkit.event;

/** In the order the handlers are called. */
public enum EventPriority {
	LOWEST, LOW, NORMAL, HIGH, HIGHEST, MONITOR
}
