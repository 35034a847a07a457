// Stand-in for the Minecraft 1.8.8 server, see README.
package net.minecraft.server.v1_8_R3;

import io.netty.channel.Channel;

import org.bukkit.entity.Player;

public class EntityPlayer {
	public final PlayerConnection playerConnection;

	public EntityPlayer(Player player, Channel channel) {
		// Builds its connection here; the server sets playerConnection only at login.
		playerConnection = new PlayerConnection(player, new NetworkManager(player, channel));
	}
}
