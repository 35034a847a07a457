// Stand-in for the Minecraft 1.8.8 server, see README.
package net.minecraft.server.v1_8_R3;

import org.bukkit.Material;

public class Items {
	public static final Item WRITTEN_BOOK = Item.of(Material.WRITTEN_BOOK);
	public static final Item WRITABLE_BOOK = Item.of(Material.BOOK_AND_QUILL);
}
