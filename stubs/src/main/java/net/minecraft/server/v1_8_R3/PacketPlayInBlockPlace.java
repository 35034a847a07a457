// Stand-in for the Minecraft 1.8.8 server, see README.
package net.minecraft.server.v1_8_R3;

public class PacketPlayInBlockPlace {
	private final ItemStack item;

	public PacketPlayInBlockPlace(ItemStack item) {
		this.item = item;
	}

	public ItemStack getItemStack() {
		return item;
	}
}
