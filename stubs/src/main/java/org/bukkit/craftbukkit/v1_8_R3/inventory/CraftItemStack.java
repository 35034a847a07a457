// Stand-in for the Minecraft 1.8.8 server, see README.
package org.bukkit.craftbukkit.v1_8_R3.inventory;

import net.minecraft.server.v1_8_R3.ItemStack;

import org.bukkit.Material;

public class CraftItemStack extends org.bukkit.inventory.ItemStack {
	private CraftItemStack(Material type) {
		super(type);
	}

	/**
	 * Copies only the type here; the real mirror wraps the given stack.
	 */
	public static CraftItemStack asCraftMirror(ItemStack stack) {
		return new CraftItemStack(stack == null ? Material.AIR : stack.getItem().type);
	}
}
