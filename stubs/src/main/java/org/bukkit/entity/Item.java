// Stand-in for the Minecraft 1.8.8 server, see README.
package org.bukkit.entity;

import org.bukkit.inventory.ItemStack;

/** An item lying on the ground. */
public class Item {
	private final ItemStack stack;
	private boolean removed;

	public Item(ItemStack stack) {
		this.stack = stack;
	}

	public ItemStack getItemStack() {
		return stack;
	}

	public void remove() {
		removed = true;
	}

	@Override
	public String toString() {
		return stack.getType() + (removed ? " removed" : " on the ground");
	}
}
