// Stand-in for the Minecraft 1.8.8 server, see README.
package org.bukkit.craftbukkit.v1_8_R3.entity;

import io.netty.channel.Channel;
import net.minecraft.server.v1_8_R3.EntityPlayer;

import org.bukkit.entity.Player;

public class CraftPlayer extends Player {
	private final EntityPlayer handle;

	public CraftPlayer(String name, Channel channel) {
		super(name);
		// Creates its own handle, where the server's CraftPlayer wraps an existing EntityPlayer.
		handle = new EntityPlayer(this, channel);
	}

	public EntityPlayer getHandle() {
		return handle;
	}
}
