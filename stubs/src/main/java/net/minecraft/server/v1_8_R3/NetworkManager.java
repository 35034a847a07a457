// Stand-in for the Minecraft 1.8.8 server, see README.
package net.minecraft.server.v1_8_R3;

import io.netty.channel.Channel;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelInboundHandlerAdapter;

import org.bukkit.entity.Player;

/** The server's packet_handler in the player's channel: handles what reaches it while the channel is open. */
public class NetworkManager extends ChannelInboundHandlerAdapter {
	private final Player player;
	public final Channel channel;

	NetworkManager(Player player, Channel channel) {
		this.player = player;
		this.channel = channel;
		channel.pipeline().addLast("packet_handler", this);
	}

	@Override
	public void channelRead(ChannelHandlerContext ctx, Object packet) {
		if (channel.isOpen()) {
			System.out.println("[Server] " + player.getName() + ": " + packet.getClass().getSimpleName());
		}
	}
}
