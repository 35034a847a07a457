// Stand-in for the Minecraft 1.8.8 server, see README.
package org.bukkit.command;

public class Command {
}
