// Stand-in for the Minecraft 1.8.8 server, see README.
package net.minecraft.server.v1_8_R3;

import io.netty.buffer.ByteBuf;

public class PacketPlayInCustomPayload {
	private final String channel;
	private final ByteBuf data;

	/**
	 * Takes any payload size, unlike the server's decoder, which rejects payloads over 32767
	 * bytes.
	 */
	public PacketPlayInCustomPayload(String channel, ByteBuf data) {
		this.channel = channel;
		this.data = data;
	}

	public String a() {
		return channel;
	}

	public ByteBuf b() {
		return data;
	}
}
