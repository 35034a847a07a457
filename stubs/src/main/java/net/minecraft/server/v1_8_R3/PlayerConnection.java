// Stand-in for the Minecraft 1.8.8 server, see README.
package net.minecraft.server.v1_8_R3;

import org.bukkit.entity.Player;

public class PlayerConnection {
	private final Player player;
	public final NetworkManager networkManager;

	PlayerConnection(Player player, NetworkManager networkManager) {
		this.player = player;
		this.networkManager = networkManager;
	}

	/** The player's kick screen, one line a line. */
	public void sendPacket(PacketPlayOutKickDisconnect packet) {
		System.out.println("[" + player.getName() + "] Kick: " + packet.reason.text.replace("\n", "\n[" + player.getName() + "] Kick: "));
	}
}
