// Stand-in for the Minecraft 1.8.8 server, see README.
package net.minecraft.server.v1_8_R3;

import java.util.EnumMap;
import java.util.Map;

import org.bukkit.Material;

/** One instance a material, so items compare by identity. */
public class Item {
	private static final Map<Material, Item> ITEMS = new EnumMap<>(Material.class);
	public final Material type;

	private Item(Material type) {
		this.type = type;
	}

	public static Item of(Material type) {
		return ITEMS.computeIfAbsent(type, Item::new);
	}
}
