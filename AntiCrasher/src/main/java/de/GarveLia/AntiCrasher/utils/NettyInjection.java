package de.GarveLia.AntiCrasher.utils;

import io.netty.channel.Channel;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelInboundHandlerAdapter;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;

/**
 * Puts a handler under one name into each hooked player's channel, ahead of the server's
 * packet_handler, so every packet the player sends passes the PacketHandler first.
 */
public class NettyInjection {
	private final String handlerName;
	private final Map<String, Channel> channels = new HashMap<>();

	public NettyInjection(Plugin plugin, String handlerName) {
		this.handlerName = handlerName;
	}

	public void addHandler(String playerName, PacketHandler handler) {
		Player p = Bukkit.getPlayerExact(playerName);
		Channel channel = ((CraftPlayer) p).getHandle().playerConnection.networkManager.channel;
		channel.pipeline().addBefore("packet_handler", handlerName, new ChannelInboundHandlerAdapter() {
			@Override
			public void channelRead(ChannelHandlerContext ctx, Object msg) throws Exception {
				// What the handler returns goes on in the packet's place; null or false drops it.
				Object packet = handler.onPacketIn(p, ctx.channel(), msg);
				if (packet != null && !Boolean.FALSE.equals(packet)) {
					super.channelRead(ctx, packet);
				}
			}
		});
		channels.put(playerName, channel);
	}

	public void removeHandler(String playerName) {
		Channel channel = channels.remove(playerName);
		// A closed channel may have lost its handlers already.
		if (channel != null && channel.pipeline().get(handlerName) != null) {
			channel.pipeline().remove(handlerName);
		}
	}

	public void disable() {
		for (String name : channels.keySet().toArray(new String[0])) {
			removeHandler(name);
		}
	}

	public interface PacketHandler {
		default Object onPacketIn(Player sender, Channel channel, Object packet) {
			return packet;
		}
	}
}
