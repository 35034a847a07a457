// Stand-in for the Minecraft 1.8.8 server, see README.
package net.minecraft.server.v1_8_R3;

public class PacketPlayOutKickDisconnect {
	final IChatBaseComponent reason;

	public PacketPlayOutKickDisconnect(IChatBaseComponent reason) {
		this.reason = reason;
	}
}
