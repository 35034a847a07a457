// Stand-in for the Minecraft 1.8.8 server, see README.
package org.bukkit.inventory;

import org.bukkit.Bukkit;
import org.bukkit.Material;

/** One item a slot; slot 0 is the hand. */
public class PlayerInventory {
	private final ItemStack[] items = new ItemStack[36];

	public ItemStack getItem(int slot) {
		return items[slot];
	}

	/**
	 * Always slot 0; Bukkit's uses the selected hotbar slot.
	 */
	public ItemStack getItemInHand() {
		return items[0];
	}

	public void setItemInHand(ItemStack item) {
		items[0] = item;
	}

	public void addItem(ItemStack item) {
		for (int i = 0; i < items.length; i++) {
			if (items[i] == null) {
				items[i] = item;
				return;
			}
		}
	}

	/**
	 * Removes by type; Bukkit's matches the whole stack.
	 */
	public void remove(ItemStack item) {
		remove(item.getType());
	}

	public void remove(Material type) {
		Bukkit.checkPrimaryThread();
		for (int i = 0; i < items.length; i++) {
			if (items[i] != null && items[i].getType() == type) {
				items[i] = null;
			}
		}
	}

	@Override
	public String toString() {
		StringBuilder text = new StringBuilder();
		for (int i = 0; i < items.length; i++) {
			if (items[i] != null) {
				text.append(" ").append(i).append("=").append(items[i].getType());
			}
		}
		return text.toString();
	}
}
