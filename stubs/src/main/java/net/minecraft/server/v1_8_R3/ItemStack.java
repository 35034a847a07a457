// Stand-in for the Minecraft 1.8.8 server, see README.
package net.minecraft.server.v1_8_R3;

public class ItemStack {
	private final Item item;

	public ItemStack(Item item) {
		this.item = item;
	}

	public Item getItem() {
		return item;
	}
}
