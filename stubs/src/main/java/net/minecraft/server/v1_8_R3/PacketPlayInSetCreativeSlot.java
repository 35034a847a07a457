// Stand-in for the Minecraft 1.8.8 server, see README.
package net.minecraft.server.v1_8_R3;

public class PacketPlayInSetCreativeSlot {
	private final ItemStack item;

	public PacketPlayInSetCreativeSlot(ItemStack item) {
		this.item = item;
	}

	public ItemStack getItemStack() {
		return item;
	}
}
